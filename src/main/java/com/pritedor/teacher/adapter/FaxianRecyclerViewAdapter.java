/*
 * Adapter that feeds a RecyclerView a list of feed articles, with room for one optional header
 * view at position 0 and one optional footer view at the last position. getItemViewType sorts each
 * position into header, footer or normal. onCreateViewHolder wraps the stored header or footer
 * view, or inflates the item layout for normal rows. onBindViewHolder turns the position into a
 * data index and calls ViewHolder.bindData. bindData uses getType to choose one of four
 * arrangements inside the same item layout: it shows or hides sub-views and wires a click that
 * opens a detail screen. Header and footer presence is shared state that getItemCount, the
 * position checks and the grid span lookup all read.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.ui.faxian.HabitKnowledgeActivity;
import com.pritedor.teacher.ui.faxian.HabitSpecialActivity;
import com.pritedor.teacher.ui.faxian.HabitVideoActivity;
import com.pritedor.teacher.ui.faxian.ShopDetailActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FaxianRecyclerViewAdapter extends RecyclerView.Adapter<FaxianRecyclerViewAdapter.ViewHolder> {

    /**
     * Used only to inflate item rows; images and clicks go through HabitApplication.ctx instead.
     */
    private Context mContext;//上下文对象
    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller's
     * later edits show up once a notify call is made.
     */
    private List<FaxianArticleBean> mDataList = new ArrayList<>();

    /**
     * These four values are exactly what getType returns (0 to 3), and bindData switches on them;
     * they never reach getItemViewType, which gives every data row the same view type.
     */
    private final int TYPE_HABIT_ONE = 0;//图文1
    private final int TYPE_HABIT_THREE = 1;//图文3
    private final int TYPE_WORK_SHOP = 2;//专栏课程
    private final int TYPE_STUDY_VIDEO = 3;//学习视频

    public FaxianRecyclerViewAdapter(Context mContext, List<FaxianArticleBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * 普通item、HeadView、FootView 的 viewType
     */
    private int TYPE_NORMAL = 1000;
    /**
     * All data rows share TYPE_NORMAL, so any recycled item holder may be rebound to any of the
     * four arrangements; this is why bindData resets visibilities on every bind.
     */
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * HeadView和FootView
     */
    private View VIEW_HEADER;
    /**
     * A null value means absent; setting either view changes getItemCount and shifts which
     * positions map to data.
     */
    private View VIEW_FOOTER;


    /**
     * 返回这个item的viewType
     *
     * @param position 索引
     * @return viewType
     */
    @Override
    public int getItemViewType(int position) {

        // The header test runs first, so with an empty list plus both views, position 0 is the
        // header and position 1 the footer. With 3 items and both views, the count is 5: position
        // 0 is the header, 4 is the footer, and 1 to 3 are data.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }


    /**
     * 创建对应的ViewHolder
     * 如果viewType==TYPE_HEADER
     * 则返回HeadViewHolder对应的layout
     * 如果viewType ==TYPE_FOOTER 显示FooterViewHolder
     * 反之显示NormalViewHolder
     *
     * @param parent   parent（Recycler）
     * @param viewType viewType
     * @return view holder
     */

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer each reuse the single stored view instance, which works because only
        // one position ever has each type.
        if (viewType == TYPE_FOOTER) {
            return new ViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new ViewHolder(VIEW_HEADER);
        } else {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it twice.
            View view = LayoutInflater.from(mContext).inflate(R.layout.faxian_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

    }

    /**
     * 将数据绑定到HolderView对象中
     *
     * @param holder   holder 对象
     * @param position position
     */

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer rows carry no data, so nothing is bound for them.
        if (!isHeaderView(position) && !isFooterView(position)) {
            // With a header, position 1 maps to data index 0. The footer is excluded above, so no
            // index past the list end is read.
            int realPos = haveHeaderView() ? position - 1 : position;

            holder.bindData(mDataList.get(realPos));
        }
    }

    /**
     * Maps format "1" to "5" to matching text colour and background pairs. Any other value,
     * including null, falls to set 6, because the string literal is the receiver of equals.
     */
    private void setColor(TextView type_name, String type_format) {
        if ("1".equals(type_format)) {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg1));
            type_name.setBackgroundResource(R.drawable.habit_text_bg1);
        } else if ("2".equals(type_format)) {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg2));
            type_name.setBackgroundResource(R.drawable.habit_text_bg2);
        } else if ("3".equals(type_format)) {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg3));
            type_name.setBackgroundResource(R.drawable.habit_text_bg3);
        } else if ("4".equals(type_format)) {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg4));
            type_name.setBackgroundResource(R.drawable.habit_text_bg4);
        } else if ("5".equals(type_format)) {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg5));
            type_name.setBackgroundResource(R.drawable.habit_text_bg5);
        } else {
            type_name.setTextColor(HabitApplication.ctx.getResources().getColor(R.color.habit_text_bg6));
            type_name.setBackgroundResource(R.drawable.habit_text_bg6);
        }
    }

    /**
     * A non-empty ACTIVITY_ID always gives 0, whatever the format. Formats "1" and "4" give 1 when
     * FIND_PIC2 is non-empty and 0 otherwise; "2" gives 3, "3" and "5" give 2, and anything else
     * gives 0. Example: format "4", PIC2 "a.jpg", no activity gives 1, the three-image
     * arrangement.
     */
    public int getType(FaxianArticleBean datas) {//根据类型，布局
        String type = datas.getFIND_TYPE_FORMAT();
        if (!TextUtils.isEmpty(datas.getACTIVITY_ID())) {
            return 0;
        } else if ("1".equals(type)) {
            if (TextUtils.isEmpty(datas.getFIND_PIC2())) {
                return 0;
            } else {
                return 1;
            }
        } else if ("2".equals(type)) {
            return 3;
        } else if ("3".equals(type)) {
            return 2;
        } else if ("4".equals(type)) {
            if (TextUtils.isEmpty(datas.getFIND_PIC2())) {
                return 0;
            } else {
                return 1;
            }
        } else if ("5".equals(type)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 返回RecyclerView的Item个数
     *
     * @return item count
     */

    @Override
    public int getItemCount() {
        // Data size plus one for each present extra view, e.g. 3 items with header and footer
        // gives 5.
        int begin = mDataList.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        //若有HeadView
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    /**
     * add a headview to recyclerView
     * 添加头部信息 + 刷新
     * 通知item刷新
     *
     * @param headView view
     */
    public void addHeaderView(View headView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(params);
            VIEW_HEADER = headView;
            // Re-applies the span lookup so the new header takes a full grid row.
            ifGridLayoutManager();
            // The header goes in at 0, pushing every existing row down by one.
            notifyItemInserted(0);
        }
    }

    /**
     * add a footerView to recyclerView
     * 添加底部信息 + 刷新
     * 通知item刷新
     *
     * @param footerView view
     */
    public void addFooterView(View footerView) {
        // Only one footer is allowed; a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            // Assigned before the notify below, so getItemCount already includes the footer and
            // count minus 1 is its new position.
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridView类型
     * <p>
     * head 和Foot占一行
     */
    private RecyclerView mRecyclerView;

    /**
     * Does nothing unless mRecyclerView is non-null and uses a GridLayoutManager. In that case it
     * installs a lookup where header and footer span the whole row and every data row spans one
     * cell.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with spanCount 3, the header and footer get 3 and each article gets
                    // 1, so three articles share a row.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 确认是否有HeadView
     *
     * @return boolean
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 确认是否有FooterView
     *
     * @return boolean
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Tied to getItemCount, so the footer always follows the last data row and moves as the
        // list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * One holder class serves header, footer and items; bindData is only called for items, so the
     * view lookups never run against the header or footer view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        TextView tv_title;//标题
        ImageView iv_picpic;//大图
        View picc;//长条图布局
        ImageView iv_pic;//长条图
        ImageView iv_pic1;//三图之一
        ImageView iv_pic2;//三图之二
        ImageView iv_pic3;//三图之三
        TextView tv_dianzan_num;//点赞
        TextView tv_pinglun_num;//评论
        LinearLayout ll_zhishi;//知识瞬间
        TextView type_name;//标签
        ImageView dianzanlogo;
        View dianzanline;
        View pinglunline;
        View vediobg;//视频背景 小圆圈
        View imgline;

        /**
         * Views are looked up on every bind rather than once in the constructor.
         */
        public void bindData(final FaxianArticleBean faxianArticleBean) {

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_picpic = (ImageView) itemView.findViewById(R.id.iv_pic1);
            iv_pic1 = (ImageView) itemView.findViewById(R.id.iv_pic_1);
            iv_pic2 = (ImageView) itemView.findViewById(R.id.iv_pic_2);
            iv_pic3 = (ImageView) itemView.findViewById(R.id.iv_pic_3);
            vediobg = itemView.findViewById(R.id.vediobg);
            picc = itemView.findViewById(R.id.picc);
            dianzanline = itemView.findViewById(R.id.dianzanline);
            pinglunline = itemView.findViewById(R.id.pinglunline);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            dianzanlogo = (ImageView) itemView.findViewById(R.id.dianzanlogo);
            imgline = itemView.findViewById(R.id.imgline);

            // Sizes come from screen width. At 1080 px the strip height is (1080-126)*230/954 =
            // 230, the large image is 1012x486 and picc is 319x237. Integer division truncates, so
            // at 720 px picc is 212 wide.
            imgline.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.widthPixels(HabitApplication.ctx) - 126) * 230 / 954));
            iv_picpic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(HabitApplication.ctx) * 1012 / 1080, ScreenUtils.widthPixels(HabitApplication.ctx) * 486 / 1080));
            picc.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(HabitApplication.ctx) * 319 / 1080, ScreenUtils.widthPixels(HabitApplication.ctx) * 237 / 1080));

            // Resets state that the work-shop branch may change, since a recycled holder could
            // carry INVISIBLE lines or the view-count icon.
            dianzanline.setVisibility(View.VISIBLE);
            pinglunline.setVisibility(View.VISIBLE);
            dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
            // getType returns only 0 to 3, so one case always runs.
            switch (getType(faxianArticleBean)) {
                // One image in the picc strip, with tag, title, comment and like counts.
                case TYPE_HABIT_ONE:
                    imgline.setVisibility(View.GONE);
                    picc.setVisibility(View.VISIBLE);
                    vediobg.setVisibility(View.GONE);
                    iv_picpic.setVisibility(View.GONE);

                    type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());//标签名称
                    setColor(type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                    tv_title.setText(faxianArticleBean.getFIND_TITLE());
                    tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                    tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC1(), R.drawable.img_defalte_images, iv_pic);

                    // With no ACTIVITY_ID, only formats "1" and "4" open anything; a row that
                    // reached this case through the default branch of getType (e.g. format "6")
                    // does nothing on click. With an ACTIVITY_ID, the screen opens with type 6.
                    ll_zhishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())) {
                                //文章1

                                if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT()))
                                    HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                                else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                    HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                                }
                            } else {
                                HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitKnowledgeActivity.class).putExtra("type", 6).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                            }
                        }
                    });
                    break;
                // Reached only for formats "1" and "4" with FIND_PIC2 set; shows the imgline row
                // of three pictures.
                case TYPE_HABIT_THREE:
                    imgline.setVisibility(View.VISIBLE);
                    picc.setVisibility(View.GONE);
                    vediobg.setVisibility(View.GONE);
                    iv_picpic.setVisibility(View.GONE);
                    type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                    setColor(type_name, faxianArticleBean.getFIND_TYPE_FORMAT());

                    tv_title.setText(faxianArticleBean.getFIND_TITLE());
                    tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                    tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                    // The three images load independently into their own slots, each with the same
                    // placeholder.
                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC1(), R.drawable.img_defalte_images, iv_pic1);
                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC2(), R.drawable.img_defalte_images, iv_pic2);
                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC3(), R.drawable.img_defalte_images, iv_pic3);
                    ll_zhishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Formats other than "1" and "4" cannot reach this case, so the click
                            // always opens HabitKnowledgeActivity with type 1 or 4.
                            if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT()))
                                HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitKnowledgeActivity.class).putExtra("type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                            else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                Intent intent = new Intent(HabitApplication.ctx, HabitKnowledgeActivity.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT());
                                intent.putExtra("faxian_id", faxianArticleBean.getFIND_ID());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                HabitApplication.ctx.startActivity(intent);
                            }
                        }
                    });

                    break;
                // Reached for formats "3" and "5"; shows the single large picture sized above.
                case TYPE_WORK_SHOP:
                    imgline.setVisibility(View.GONE);
                    picc.setVisibility(View.GONE);
                    vediobg.setVisibility(View.GONE);
                    iv_picpic.setVisibility(View.VISIBLE);
                    type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                    setColor(type_name, faxianArticleBean.getFIND_TYPE_FORMAT());

                    tv_title.setText(faxianArticleBean.getFIND_TITLE());

                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC1(), R.drawable.img_defalte_images, iv_picpic);
                    // INVISIBLE hides the count lines for format "5" but keeps their space, so the
                    // row height stays the same.
                    if ("5".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        dianzanline.setVisibility(View.INVISIBLE);
                        pinglunline.setVisibility(View.INVISIBLE);
                    } else {
                        dianzanline.setVisibility(View.VISIBLE);
                        pinglunline.setVisibility(View.VISIBLE);
                    }
                    tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                    // This reads FIND_TYPE, not the format. When it is "3", the first counter
                    // shows views with a different icon instead of likes.
                    if ("3".equals(faxianArticleBean.getFIND_TYPE())) {
                        dianzanlogo.setImageResource(R.drawable.guankan);
                        tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()) + "");
                    } else {
                        dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
                        tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                    }
                    ll_zhishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Format "5" opens the shop detail screen keyed by PRODUCT_ID under
                            // "shpo_productid"; other formats open the special screen keyed by
                            // FIND_ID.
                            if ("5".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, ShopDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("shpo_productid", faxianArticleBean.getPRODUCT_ID()));
                            } else {
                                HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitSpecialActivity.class).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));

                            }
                        }
                    });
                    break;
                // Reached for format "2"; reuses the picc strip and shows the vediobg overlay on
                // it.
                case TYPE_STUDY_VIDEO:
                    imgline.setVisibility(View.GONE);
                    picc.setVisibility(View.VISIBLE);
                    vediobg.setVisibility(View.VISIBLE);
                    iv_picpic.setVisibility(View.GONE);
                    type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                    setColor(type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                    tv_title.setText(faxianArticleBean.getFIND_TITLE());
                    tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                    tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                    GlideUtils.loadNetImage(HabitApplication.ctx, faxianArticleBean.getFIND_PIC1(), R.drawable.img_defalte_images, iv_pic);
                    ll_zhishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Always opens the video screen with type 4 and the item's format and
                            // id.
                            HabitApplication.ctx.startActivity(new Intent(HabitApplication.ctx, HabitVideoActivity.class).putExtra("type", 4).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    });
                    break;
            }
        }
    }
}
