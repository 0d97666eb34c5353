/*
 * Turns a list of FaxianArticleBean items into ListView rows in one of four layouts. The layout is
 * picked per position from the adapter-wide format string and, for formats "1" and "4", from
 * whether the item has a second picture. getView asks getItemViewType for the layout, inflates it,
 * wraps it in the matching holder and hands it to onBindViewHolder. onBindViewHolder fills text,
 * counts and images, and sets a click listener that opens a detail screen with the item's id. The
 * hideHabit and imgId setters change how the label and the study-video icon are drawn, but only
 * for rows bound after the call.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.ui.faxian.HabitKnowledgeActivity;
import com.pritedor.teacher.ui.faxian.HabitSpecialActivity;
import com.pritedor.teacher.ui.faxian.HabitVideoActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.List;

public class FaxianBaseAdapter2 extends BaseAdapter {
   private Context ctx;
   /**
    * Adapter-wide format fixed at construction; getItemViewType compares it with "1" to "5", and
    * binding compares it with "1" to decide whether the habit label is shown.
    */
   private String format;
   /**
    * View-type codes returned by getItemViewType; TYPE_HABIT_ONE is 0, which is also BaseAdapter's
    * default view type.
    */
   private final int TYPE_HABIT_ONE = 0;
   private final int TYPE_HABIT_THREE = 1;
   private final int TYPE_WORK_SHOP = 2;
   private final int TYPE_STUDY_VIDEO = 3;
   /**
    * The caller's list is kept by reference, not copied, so getCount and getView read whatever the
    * caller's list holds at that moment.
    */
   private List<FaxianArticleBean> alldata;
   /**
    * When true, the habit-name label stays hidden even when format is "1".
    */
   private boolean hideHabit=false;
   /**
    * Resource id for the study-video count icon; 0 means none was set and the default like icon is
    * used.
    */
   private int imgId=0;

   public FaxianBaseAdapter2(Context ctx, List<FaxianArticleBean> alldata, String format) {
      this.ctx = ctx;
      this.format = format;
      this.alldata = alldata;
   }

   /**
    * Inflates the layout for one of the four view-type codes and wraps it in the matching holder;
    * any other code yields null. getView repeats the same choice with the same layouts.
    */
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == TYPE_HABIT_ONE) {
         View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, parent, false);
         return new HabitOneViewHolder(view);
      } else if (viewType == TYPE_HABIT_THREE) {
         View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, parent, false);
         return new HabitThreeViewHolder(view);
      } else if (viewType == TYPE_WORK_SHOP) {
         View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, parent, false);
         return new WorkShopViewHolder(view);
      } else if (viewType == TYPE_STUDY_VIDEO) {
         View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, parent, false);
         return new StudyVideoViewHolder(view);
      }
      return null;
   }





   /**
    * Fills a holder for alldata[position]. The holder must be the class that matches
    * getItemViewType(position), because each case casts it unchecked and a mismatch throws
    * ClassCastException. Every case installs a new click listener that captures this position's
    * bean.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final FaxianArticleBean faxianArticleBean = alldata.get(position);
      int type = getItemViewType(position);
      switch (type) {
         case TYPE_HABIT_ONE:
            HabitOneViewHolder oneViewHolder = (HabitOneViewHolder) holder;
            // The habit name is shown only when the adapter format is "1" and hideHabit is false;
            // otherwise the label gets the type name but stays hidden.
            if ("1".equals(format)&&!hideHabit) {
               oneViewHolder.type_name.setVisibility(View.VISIBLE);
               oneViewHolder.type_name.setText(faxianArticleBean.getHABIT_NAME());

            } else {
               oneViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
               oneViewHolder.type_name.setVisibility(View.GONE);
            }
            // An empty format matches none of "1" to "5" in setColor, so the label gets #666666
            // text on a transparent background.
            setColor(oneViewHolder.type_name,"");
            oneViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            // Counts are concatenated with "" to get a String, because TextView.setText(int) would
            // treat a bare int as a string resource id.
            oneViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            oneViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), oneViewHolder.iv_pic, 5);
            oneViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // An item with a non-empty ACTIVITY_ID opens the knowledge screen with type 6
                  // whatever its format. Otherwise the item's own FIND_TYPE_FORMAT (not the
                  // adapter's format) maps "1" to type 1 and "4" to type 4, and any other value
                  // makes the tap do nothing.
                  if(!TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())){
                     ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 6).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));

                  }else {
                     if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                     } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                     }
                  }


               }
            });
            break;
         case TYPE_HABIT_THREE:
            HabitThreeViewHolder threeViewHolder = (HabitThreeViewHolder) holder;

            if ("1".equals(format)&&!hideHabit) {
               threeViewHolder.type_name.setVisibility(View.VISIBLE);
               threeViewHolder.type_name.setText(faxianArticleBean.getHABIT_NAME());
            } else {
               threeViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
               threeViewHolder.type_name.setVisibility(View.GONE);
            }
            setColor(threeViewHolder.type_name,"");
            threeViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            threeViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            threeViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), threeViewHolder.iv_pic1, 5);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC2(), threeViewHolder.iv_pic2, 5);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC3(), threeViewHolder.iv_pic3, 5);
            // Unlike the one-picture case, ACTIVITY_ID is not checked here, so only item formats
            // "1" and "4" open a screen.
            threeViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                     ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                  } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                     ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                  }
               }
            });
            break;
         case TYPE_WORK_SHOP:
            WorkShopViewHolder workShopViewHolder = (WorkShopViewHolder) holder;
            workShopViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            setColor(workShopViewHolder.type_name,"");
            workShopViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            workShopViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            // Items whose FIND_TYPE is "3" show the view count beside a viewing icon; all others
            // show the like count beside the like icon. Each branch sets both the icon and the
            // number.
            if ("3".equals(faxianArticleBean.getFIND_TYPE())) {
               workShopViewHolder.dianzanlogo.setImageResource(R.drawable.guankan);
               workShopViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()) + "");
            } else {
               workShopViewHolder.dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
               workShopViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
            }
            GlideUtils.loadimgSmall400(ctx, faxianArticleBean.getFIND_PIC1(), workShopViewHolder.iv_pic, 5);
            workShopViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Workshop items open HabitSpecialActivity with only the item's format and id,
                  // no type extra.
                  ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
               }
            });
            break;
         case TYPE_STUDY_VIDEO:
            StudyVideoViewHolder studyVideoViewHolder = (StudyVideoViewHolder) holder;
            // Only the row at position 0 shows the notice text, so it appears once at the top of
            // the list.
            if (position == 0) {
               studyVideoViewHolder.tv_notice.setVisibility(View.VISIBLE);
            } else {
               studyVideoViewHolder.tv_notice.setVisibility(View.GONE);
            }

            // A caller-set icon replaces the default one; the number beside it is FIND_LOOK, not
            // FIND_LIKE.
            if(imgId!=0){
               studyVideoViewHolder.dianzanlogo.setImageResource(imgId);
            }else {
               studyVideoViewHolder.dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
            }
            studyVideoViewHolder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            setColor(studyVideoViewHolder.type_name,"");
            studyVideoViewHolder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            studyVideoViewHolder.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
            studyVideoViewHolder.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()) + "");
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), studyVideoViewHolder.iv_pic, 5);
            studyVideoViewHolder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));

               }
            });
            break;
      }
   }
   /**
    * Colors a label by a code "1" to "5", each with its own color and background resource; any
    * other value, null included, gives #666666 text on a transparent background. The parameter
    * shadows the format field, so the adapter's format is not consulted here.
    */
   private void setColor(TextView type_name,String format) {
      if("1".equals(format)){
         type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg1));
         type_name.setBackgroundResource(R.drawable.habit_text_bg1);
      }else if("2".equals(format)){
         type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg2));
         type_name.setBackgroundResource(R.drawable.habit_text_bg2);
      }else if("3".equals(format)){
         type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg3));
         type_name.setBackgroundResource(R.drawable.habit_text_bg3);
      }else if("4".equals(format)){
         type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg4));
         type_name.setBackgroundResource(R.drawable.habit_text_bg4);
      }else if("5".equals(format)){
         type_name.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg5));
         type_name.setBackgroundResource(R.drawable.habit_text_bg5);
      }else{
         type_name.setTextColor(Color.parseColor("#666666"));
         type_name.setBackgroundResource(R.color.transparent);
      }
   }

   /**
    * Same value as getCount; both read the current size of the shared list.
    */
   public int getItemCount() {
      return alldata.size();
   }

   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int position) {
      return 0;
   }

   @Override
   public int getCount() {
      return alldata.size();
   }

   /**
    * Builds a fresh row on every call. The passed convertView is replaced by a newly inflated
    * layout chosen from getItemViewType, and that row is then bound through onBindViewHolder.
    * getItemViewType returns only the four known codes, so the null branch is reached only if that
    * method changes.
    */
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      int type = getItemViewType(position);
      RecyclerView.ViewHolder holder;
      if (type == TYPE_HABIT_ONE) {
         convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, parent, false);
         holder = new HabitOneViewHolder(convertView);

      } else if (type == TYPE_HABIT_THREE) {
         convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, parent, false);
         holder = new HabitThreeViewHolder(convertView);

      } else if (type == TYPE_WORK_SHOP) {
         convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, parent, false);
         holder = new WorkShopViewHolder(convertView);

      } else if (type == TYPE_STUDY_VIDEO) {
         convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, parent, false);
         holder = new StudyVideoViewHolder(convertView);
      } else {
         holder = null;
      }
      if (holder != null) {
         onBindViewHolder(holder, position);
      }
      return convertView;
   }

   /**
    * Holder for the one-picture layout; it starts with the label hidden and unpadded, and sizes
    * the picture from the screen width.
    */
   class HabitOneViewHolder extends RecyclerView.ViewHolder {
      TextView tv_title;
      TextView tv_dianzan_num;
      TextView tv_pinglun_num;
      LinearLayout ll_zhishi;
      ImageView iv_pic;
      TextView type_name;

      public HabitOneViewHolder(View itemView) {
         super(itemView);
         tv_title = (TextView) itemView.findViewById(R.id.tv_title);
         tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
         tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
         ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
         iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
         type_name = (TextView) itemView.findViewById(R.id.type_name);
         type_name.setVisibility(View.GONE);
         type_name.setPadding(0, 0, 0, 0);
         // Picture is a 319 by 237 box scaled from a 1080-pixel-wide design; on a 720-pixel screen
         // that is 720*319/1080 = 212 by 720*237/1080 = 158 after integer division.
         iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080, ScreenUtils.widthPixels(ctx) * 237 / 1080));

      }
   }

   /**
    * Holder for the three-picture layout; the picture strip's height follows the screen width.
    */
   class HabitThreeViewHolder extends RecyclerView.ViewHolder {
      TextView tv_title;
      TextView tv_dianzan_num;
      TextView tv_pinglun_num;
      ImageView iv_pic1;
      ImageView iv_pic2;
      ImageView iv_pic3;
      LinearLayout ll_zhishi;
      TextView type_name;
      View imgline;

      public HabitThreeViewHolder(View itemView) {
         super(itemView);
         tv_title = (TextView) itemView.findViewById(R.id.tv_title);
         tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
         tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
         iv_pic1 = (ImageView) itemView.findViewById(R.id.iv_pic_1);
         iv_pic2 = (ImageView) itemView.findViewById(R.id.iv_pic_2);
         iv_pic3 = (ImageView) itemView.findViewById(R.id.iv_pic_3);
         ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
         type_name = (TextView) itemView.findViewById(R.id.type_name);
         type_name.setVisibility(View.GONE);
         type_name.setPadding(0, 0, 0, 0);
         imgline=itemView.findViewById(R.id.imgline);
         // Strip height is (screen width − 126) * 230 / 954; on a 1080-pixel screen that is
         // 954*230/954 = 230 pixels, with width matching the parent.
         int imgwidth=(ScreenUtils.widthPixels(ctx)- 126);
         imgline.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,imgwidth*230/954));

      }
   }

   /**
    * Holder for the workshop layout with one wide picture; its label is never made visible by
    * binding.
    */
   class WorkShopViewHolder extends RecyclerView.ViewHolder {
      TextView tv_title;
      TextView tv_dianzan_num;
      TextView tv_pinglun_num;
      ImageView iv_pic;
      LinearLayout ll_zhishi;
      ImageView dianzanlogo;
      TextView type_name;

      public WorkShopViewHolder(View itemView) {
         super(itemView);
         dianzanlogo = (ImageView) itemView.findViewById(R.id.dianzanlogo);
         tv_title = (TextView) itemView.findViewById(R.id.tv_title);
         tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
         tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
         iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
         ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
         type_name = (TextView) itemView.findViewById(R.id.type_name);
         type_name.setVisibility(View.GONE);
         type_name.setPadding(0, 0, 0, 0);
         // Wide picture is 1012/1080 of the screen width by 486/1080; on a 1080-pixel screen that
         // is 1012 by 486 pixels.
         iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 1012 / 1080, ScreenUtils.widthPixels(ctx) * 486 / 1080));

      }
   }

   /**
    * Holder for the study-video layout, which adds a notice line and a swappable count icon.
    */
   class StudyVideoViewHolder extends RecyclerView.ViewHolder {
      TextView tv_notice;
      TextView tv_title;
      TextView tv_dianzan_num;
      TextView tv_pinglun_num;
      ImageView iv_pic;
      LinearLayout ll_zhishi;
      ImageView dianzanlogo;
      TextView type_name;
      View picc;

      public StudyVideoViewHolder(View itemView) {
         super(itemView);
         tv_notice = (TextView) itemView.findViewById(R.id.tv_notice);
         tv_title = (TextView) itemView.findViewById(R.id.tv_title);
         tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
         tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
         iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
         ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
         type_name = (TextView) itemView.findViewById(R.id.type_name);
         dianzanlogo = (ImageView) itemView.findViewById(R.id.dianzanlogo);
         type_name.setVisibility(View.GONE);
         type_name.setPadding(0, 0, 0, 0);
         picc = itemView.findViewById(R.id.picc);
         // The picture container, not the image itself, gets the same 319 by 237 scaling as the
         // one-picture row.
         picc.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080, ScreenUtils.widthPixels(ctx) * 237 / 1080));
      }

   }

   /**
    * Formats "1" and "4" pick three pictures when FIND_PIC2 is non-empty and one picture
    * otherwise, "2" picks study video, "3" workshop and "5" one picture. Prefixing "" turns a null
    * format into "null", which matches nothing and falls through.
    */
   @Override
   public int getItemViewType(int position) {
      FaxianArticleBean faxianArticleBean = alldata.get(position);
      String f = "" + format;
      if ("1".equals(f)) {
         if (TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())) {
            return TYPE_HABIT_ONE;
         } else {
            return TYPE_HABIT_THREE;
         }

      } else if ("2".equals(f)) {
         //学习视频
         return TYPE_STUDY_VIDEO;

      } else if ("3".equals(f)) {
         //工作坊
         return TYPE_WORK_SHOP;
      } else if ("4".equals(f)) {
         if (TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())) {
            return TYPE_HABIT_ONE;
         } else {
            return TYPE_HABIT_THREE;
         }
      }
      else if ("5".equals(f)) {
         //显示为单图
         return TYPE_HABIT_ONE;
      }
      // BaseAdapter's default returns 0, the TYPE_HABIT_ONE code, so unknown formats render as
      // one-picture rows.
      return super.getItemViewType(position);
   }

   public boolean isHideHabit() {
      return hideHabit;
   }

   public void setHideHabit(boolean hideHabit) {
      this.hideHabit = hideHabit;
   }

   public int getImgId() {
      return imgId;
   }

   /**
    * Passing 0 brings back the default like icon on later binds.
    */
   public void setImgId(int imgId) {
      this.imgId = imgId;
   }
}
