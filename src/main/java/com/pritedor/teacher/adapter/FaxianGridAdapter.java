/*
 * Feeds a grid of video items, each showing a picture, the title, a view count and a like count,
 * and opening HabitVideoActivity for that item's id on tap. setData copies the given list into the
 * adapter's own list. getView reuses rows through a holder kept as the view tag, then binds the
 * item at the position.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.ui.faxian.HabitVideoActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FaxianGridAdapter extends BaseAdapter {
   private Context ctx;
   /**
    * Owned list; setData replaces its contents, so later changes to the caller's list are not
    * seen.
    */
   private List<FaxianArticleBean> alldata = new ArrayList<>();

   public FaxianGridAdapter(Context ctx) {
      this.ctx = ctx;
   }

   /**
    * A null list makes addAll throw NullPointerException after the old contents are already
    * cleared.
    */
   public void setData(List<FaxianArticleBean> list) {
      alldata.clear();
      alldata.addAll(list);
   }

   @Override
   public int getCount() {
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
   public View getView(int position, View convertView, ViewGroup parent) {
      MyHabitViewHolder holder;
      // A holder is inflated and tagged only for a new row; a recycled row brings its holder back
      // through getTag.
      if (convertView == null) {
         convertView = LayoutInflater.from(ctx).inflate(R.layout.item_faxian_gv, parent, false);
         holder = new MyHabitViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (MyHabitViewHolder) convertView.getTag();
      }
      onBindViewHolder(holder, position);
      return convertView;
   }


   public void onBindViewHolder(MyHabitViewHolder holder, int position) {
      final FaxianArticleBean typeBean = alldata.get(position);
      GlideUtils.loadimgSmall400(ctx, typeBean.getFIND_PIC1(), holder.vedioImg, 5);
      holder.tv_name.setText(typeBean.getFIND_TITLE());
      // The view named for comments shows FIND_LOOK here.
      holder.tv_pinglun_num.setText(StrUtil.nullToInt(typeBean.getFIND_LOOK()) + "");
      holder.tv_dianzan_num.setText(StrUtil.nullToInt(typeBean.getFIND_LIKE()) + "");
      // The listener is replaced on every bind so a recycled row opens the item it now shows.
      holder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format", typeBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", typeBean.getFIND_ID()));

         }
      });
   }

   public class MyHabitViewHolder extends RecyclerView.ViewHolder {
      private ImageView vedioImg;
      private TextView tv_name;
      private TextView tv_pinglun_num;
      private TextView tv_dianzan_num;
      private View ll_zhishi;
      private View imgline;

      public MyHabitViewHolder(final View view) {
         super(view);
         vedioImg = (ImageView) view.findViewById(R.id.vedioImg);
         tv_name = (TextView) view.findViewById(R.id.tv_name);
         tv_pinglun_num = (TextView) view.findViewById(R.id.tv_pinglun_num);
         tv_dianzan_num = (TextView) view.findViewById(R.id.tv_dianzan_num);
         ll_zhishi=view.findViewById(R.id.ll_zhishi);
         imgline=view.findViewById(R.id.imgline);
         // The picture box starts as 378/1080 of the screen width on both sides, then its width is
         // multiplied by 1.338 and truncated; on a 1080-pixel screen that gives 505 by 378 pixels.
         int wd=(ScreenUtils.widthPixels(ctx)*378/1080);
         int hg=(ScreenUtils.widthPixels(ctx)*378/1080);
         wd=(int) (wd*1.338);

         imgline.setLayoutParams(new LinearLayout.LayoutParams(wd,hg));
      }


   }
}
