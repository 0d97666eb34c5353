/*
 * Feeds a list of FaxianArticleBean entries into an AbsListView as four row layouts, chosen per
 * entry from its activity id, its format code and whether it has a second picture. getView asks
 * getItemViewType for the layout, inflates it and wraps it in the matching holder, whose
 * constructor sizes images from the screen width. It then fills the holder through
 * onBindViewHolder, which also attaches a click handler that opens a detail screen with the
 * entry's id and format. setColor styles the category label per format code. As a scroll listener,
 * the adapter redraws its rows once scrolling stops.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Implements OnScrollListener so a list can register this adapter and have rows rebuilt when
 * scrolling settles; registering it is left to the caller.
 */
public class FaxianAdapter1 extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Row type codes returned by getItemViewType and switched on in getView, onCreateViewHolder
     * and onBindViewHolder; they span 0 to 3, and BaseAdapter's default type 0 coincides with
     * TYPE_HABIT_ONE.
     */
    private final int TYPE_HABIT_ONE = 0;
    private final int TYPE_HABIT_THREE = 1;
    private final int TYPE_WORK_SHOP = 2;
    private final int TYPE_STUDY_VIDEO = 3;
    /**
     * Read directly by position in every method, so it is the caller's own list: changing it and
     * calling notifyDataSetChanged changes the rows.
     */
    private List<FaxianArticleBean> alldata;
    private View contentView1;
    private View contentView2;
    private View contentView3;
    private View contentView4;
    /**
     * First and last visible positions, rewritten in onScrollStateChanged on every scroll state
     * change.
     */
    private int firstvisable;
    private int lastVisable;
    private Context ctx;

    /**
     * The empty list created first is replaced by mlist, so alldata ends up as the caller's list;
     * a null mlist makes getCount throw on its first call.
     */
    public FaxianAdapter1(Context ctx, List<FaxianArticleBean> mlist) {
        alldata = new ArrayList<>();
        firstvisable = 0;
        lastVisable = 0;
        this.ctx = ctx;
        alldata = mlist;
    }


    /**
     * Builds a holder for a row type the same way getView does, though getView inflates and wraps
     * rows itself without calling this; a type outside 0 to 3 yields null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HABIT_ONE) {
            View contentView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, parent, false);
            return new HabitOneViewHolder(contentView);
        } else if (viewType == TYPE_HABIT_THREE) {
            View contentView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, parent, false);
            return new HabitThreeViewHolder(contentView);
        } else if (viewType == TYPE_WORK_SHOP) {
            View contentView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, parent, false);
            return new WorkShopViewHolder(contentView);
        } else if (viewType == TYPE_STUDY_VIDEO) {
            View contentView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, parent, false);
            return new StudyVideoViewHolder(contentView);
        }
        return null;
    }

    /**
     * Each cast below relies on the holder having been built for the type getItemViewType returns
     * for this same position, which getView ensures by choosing layout and holder from one call.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listeners created below read this entry when tapped.
        final FaxianArticleBean faxianArticleBean = alldata.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HABIT_ONE:
                HabitOneViewHolder vh0 = (HabitOneViewHolder) holder;
                vh0.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(vh0.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                vh0.tv_title.setText(faxianArticleBean.getFIND_TITLE());
                // The count goes through StrUtil.nullToInt and is turned into text by appending an
                // empty string, since setText with a bare int would be read as a resource id.
                vh0.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                vh0.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), vh0.iv_pic, R.drawable.img_defalte_images);
                vh0.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Entries with an ACTIVITY_ID always reach this layout, because
                        // getItemViewType checks that field first; they open the knowledge screen
                        // with type 6 whatever their format. Without one, format "1" sends type 1
                        // and "4" sends type 4, and any other format, such as an unknown one that
                        // fell back to this layout, leaves the tap with no effect.
                        if (TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())) {

                            if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                        .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                            } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                                ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                        .putExtra("type", 4)
                                        .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                        .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                            }
                        } else {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                    .putExtra("type", 6)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    }
                });
                break;
            case TYPE_HABIT_THREE:
                HabitThreeViewHolder vh1 = (HabitThreeViewHolder) holder;
                vh1.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(vh1.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                vh1.tv_title.setText(faxianArticleBean.getFIND_TITLE());
                vh1.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                vh1.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), vh1.iv_pic1, R.drawable.img_defalte_images);
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC2(), vh1.iv_pic2, R.drawable.img_defalte_images);
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC3(), vh1.iv_pic3, R.drawable.img_defalte_images);
                vh1.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // No ACTIVITY_ID branch is needed here because entries carrying one never
                        // get the three-picture layout; formats "1" and "4" map straight to the
                        // knowledge screen's type value.
                        if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                    .putExtra("type", 1)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class)
                                    .putExtra("type", 4)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    }
                });

                break;
            case TYPE_WORK_SHOP:
                WorkShopViewHolder vh2 = (WorkShopViewHolder) holder;
                vh2.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(vh2.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                vh2.tv_title.setText(faxianArticleBean.getFIND_TITLE());
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), vh2.iv_pic, R.drawable.img_defalte_images);
                // Format "5", which shares this layout with "3", hides the like and comment
                // groups; INVISIBLE keeps their space so the row height stays the same. Both
                // branches set visibility so the result never depends on the layout's default.
                if ("5".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                    vh2.dianzanline.setVisibility(View.INVISIBLE);
                    vh2.pinglunline.setVisibility(View.INVISIBLE);
                } else {
                    vh2.dianzanline.setVisibility(View.VISIBLE);
                    vh2.pinglunline.setVisibility(View.VISIBLE);
                }
                vh2.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                // Tests FIND_TYPE, a field separate from the format code: when it is "3" the
                // second counter shows FIND_LOOK with a viewing icon, otherwise FIND_LIKE with the
                // like icon.
                if ("3".equals(faxianArticleBean.getFIND_TYPE())) {
                    vh2.dianzanlogo.setImageResource(R.drawable.guankan);
                    vh2.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()) + "");
                } else {
                    vh2.dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
                    vh2.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                }
                vh2.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Format "5" opens the shop detail screen keyed by PRODUCT_ID; any other
                        // format reaching this layout, which per getItemViewType is "3", opens the
                        // special screen with format and FIND_ID.
                        if ("5".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, ShopDetailActivity.class)
                                    .putExtra("shpo_productid", faxianArticleBean.getPRODUCT_ID()));
                        } else {
                            ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class)
                                    .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                    .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    }
                });
                break;
            case TYPE_STUDY_VIDEO:
                StudyVideoViewHolder vh3 = (StudyVideoViewHolder) holder;
                vh3.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
                setColor(vh3.type_name, faxianArticleBean.getFIND_TYPE_FORMAT());
                vh3.tv_title.setText(faxianArticleBean.getFIND_TITLE());
                vh3.tv_pinglun_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()) + "");
                vh3.tv_dianzan_num.setText(StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()) + "");
                GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), vh3.iv_pic, R.drawable.img_defalte_images);
                vh3.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every video row opens the video screen with a fixed type of 4, whatever
                        // the entry's own format.
                        ctx.startActivity(new Intent(ctx, HabitVideoActivity.class)
                                .putExtra("type", 4)
                                .putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT())
                                .putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    }
                });
                break;
        }
    }

    /**
     * Maps format codes "1" to "5" to matching color and background resources; null, empty or any
     * other code gets the sixth pair, so the label is always styled. It runs on every bind, so a
     * label's look always follows its current entry.
     */
    private void setColor(TextView view, String type) {

        if ("1".equals(type)) {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg1));
            view.setBackgroundResource(R.drawable.habit_text_bg1);
        } else if ("2".equals(type)) {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg2));
            view.setBackgroundResource(R.drawable.habit_text_bg2);
        } else if ("3".equals(type)) {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg3));
            view.setBackgroundResource(R.drawable.habit_text_bg3);

        } else if ("4".equals(type)) {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg4));
            view.setBackgroundResource(R.drawable.habit_text_bg4);
        } else if ("5".equals(type)) {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg5));
            view.setBackgroundResource(R.drawable.habit_text_bg5);
        } else {
            view.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg6));
            view.setBackgroundResource(R.drawable.habit_text_bg6);
        }

    }


    @Override
    public int getCount() {
        // Row count is the current size of the shared list.
        return alldata.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; rows read alldata by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh layout is inflated on each call and the passed convertView is replaced, so each
        // bind starts from the layout's defaults, with the holder constructor applying
        // screen-based image sizes first. Since getItemViewType only returns 0 to 3, exactly one
        // branch always runs.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HABIT_ONE) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, parent, false);
            HabitOneViewHolder vh0 = new HabitOneViewHolder(convertView);
            onBindViewHolder(vh0, position);
        } else if (viewType == TYPE_HABIT_THREE) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, parent, false);
            HabitThreeViewHolder vh1 = new HabitThreeViewHolder(convertView);
            onBindViewHolder(vh1, position);
        } else if (viewType == TYPE_WORK_SHOP) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, parent, false);
            WorkShopViewHolder vh2 = new WorkShopViewHolder(convertView);
            onBindViewHolder(vh2, position);
        } else if (viewType == TYPE_STUDY_VIDEO) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, parent, false);
            StudyVideoViewHolder vh3 = new StudyVideoViewHolder(convertView);
            onBindViewHolder(vh3, position);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: a non-empty ACTIVITY_ID wins over the format. Otherwise format "1" or "4"
        // picks the three-picture row only when FIND_PIC2 is non-empty (format "1" with PIC2 empty
        // gives 0, with PIC2 set gives 1), "2" gives the video row and "3" or "5" the work-shop
        // row.
        FaxianArticleBean faxianArticleBean = alldata.get(position);

        String find_type_typefornat = faxianArticleBean.getFIND_TYPE_FORMAT();
        String find_pic2 = faxianArticleBean.getFIND_PIC2();
        if (!TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())) {
            return TYPE_HABIT_ONE;
        }
        if ("1".equals(find_type_typefornat)) {
            if (TextUtils.isEmpty(find_pic2)) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }

        } else if ("2".equals(find_type_typefornat)) {
            return TYPE_STUDY_VIDEO;
        } else if ("3".equals(find_type_typefornat)) {
            return TYPE_WORK_SHOP;
        } else if ("4".equals(find_type_typefornat)) {
            if (TextUtils.isEmpty(find_pic2)) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }
        } else if ("5".equals(find_type_typefornat)) {
            return TYPE_WORK_SHOP;
        }
        // Null or unrecognised formats fall through to BaseAdapter's default of 0, so they render
        // as TYPE_HABIT_ONE.
        return super.getItemViewType(position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // When scrolling stops, the list redraws its rows, and getView re-inflates and rebinds
        // each visible one.
        if (scrollState == SCROLL_STATE_IDLE) {
            notifyDataSetChanged();
        }

        // Positions are read after the optional refresh and stored for every state change, not
        // only idle.
        firstvisable = view.getFirstVisiblePosition();
        lastVisable = view.getLastVisiblePosition();
    }

    /**
     * Left empty; only scroll state changes trigger work.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Holder for the one-picture row; as an inner class it reads ctx to size the picture.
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
            // Picture size scales with screen width at 319 by 237 of a 1080-wide design; integer
            // division truncates, so 1080 px gives 319×237 and 720 px gives 212×158. New
            // LinearLayout params replace those from the layout, margins included.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080,
                    ScreenUtils.widthPixels(ctx) * 237 / 1080));

        }
    }

    /**
     * Holder for the three-picture row; its constructor fixes the height of imgline from the
     * screen width.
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
            imgline = itemView.findViewById(R.id.imgline);
            // Only the height is fixed: screen width minus 126 px, scaled by 230/954, so 1080 px
            // gives 230 and 720 px gives 143; the width stays MATCH_PARENT.
            imgline.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.widthPixels(ctx) - 126) * 230 / 954));

        }
    }

    /**
     * Holder for the video row; the picc view is sized rather than the image inside it.
     */
    class StudyVideoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        ImageView iv_pic;
        LinearLayout ll_zhishi;
        TextView type_name;
        View picc;

        public StudyVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            picc = itemView.findViewById(R.id.picc);
            // Same 319 by 237 scaling as the one-picture row, so 1080 px gives 319×237.
            picc.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080,
                    ScreenUtils.widthPixels(ctx) * 237 / 1080));
        }
    }

    /**
     * Holder for the work-shop row, which also serves format "5" entries; it keeps the counter
     * groups and the counter icon so binding can hide or swap them.
     */
    class WorkShopViewHolder extends RecyclerView.ViewHolder {

        ImageView dianzanlogo;
        TextView tv_title;
        TextView tv_dianzan_num;
        TextView tv_pinglun_num;
        ImageView iv_pic;
        LinearLayout ll_zhishi;
        TextView type_name;
        View dianzanline;
        View pinglunline;

        public WorkShopViewHolder(View itemView) {
            super(itemView);
            dianzanlogo = (ImageView) itemView.findViewById(R.id.dianzanlogo);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = (TextView) itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ll_zhishi = (LinearLayout) itemView.findViewById(R.id.ll_zhishi);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            dianzanline = itemView.findViewById(R.id.dianzanline);
            pinglunline = itemView.findViewById(R.id.pinglunline);
            // Wide banner at 1012 by 486 of a 1080-wide design; 1080 px gives 1012×486 and 720 px
            // gives 674×324 after truncation.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 1012 / 1080,
                    ScreenUtils.widthPixels(ctx) * 486 / 1080));

        }
    }
}
