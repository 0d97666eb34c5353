/*
 * Renders a list of article beans as one of four card layouts in a RecyclerView and opens a detail
 * screen when a card is tapped. getItemViewType picks the layout from a list-wide format code (or,
 * if none was given, the format of the first item it is asked about) and from whether the item has
 * a second picture. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills in text, counts, images and the click target. The find_id, habitName and
 * hideHabit settings decide whether the type label shows and what it says; they are read at bind
 * time, so cards already on screen keep their old label until they are rebound.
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

public class FaxianAdapter2 extends RecyclerView.Adapter {
    private Context ctx;
    /**
     * List-wide layout code, "1" to "5". When null or empty, getItemViewType fills it from the
     * first item it sees, and every later position then uses that value.
     */
    private String format;
    private String habitName;
    /**
     * Only "1", "5" and "3" make the type label visible (for the one- and three-picture cards, and
     * "3" alone for the work-shop card); any other value, including null, hides it.
     */
    private String find_id;
    /**
     * When true, the type label is hidden whatever find_id says.
     */
    private boolean hideHabit = false;
    /**
     * Kept by reference, so later changes to this list show only after the usual RecyclerView
     * notify calls.
     */
    private List<FaxianArticleBean> alldata;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct. TYPE_HABIT_ONE is also 0, the adapter default.
     */
    private final int TYPE_HABIT_ONE = 0;
    private final int TYPE_HABIT_THREE = 1;
    private final int TYPE_WORK_SHOP = 2;
    private final int TYPE_STUDY_VIDEO = 3;

    /**
     * format may be null or empty; the list's layout is then taken from the data.
     */
    public FaxianAdapter2(Context ctx, List<FaxianArticleBean> alldata, String format) {
        this.ctx = ctx;
        this.format = format;
        this.alldata = alldata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type gets its own layout and holder class, and that holder class must match
        // the cast made for the same type in onBindViewHolder.
        if (viewType == TYPE_HABIT_ONE) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_one, viewGroup, false);
            return new HabitOneViewHolder(view);
        } else if (viewType == TYPE_HABIT_THREE) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_habit_three, viewGroup, false);
            return new HabitThreeViewHolder(view);
        } else if (viewType == TYPE_WORK_SHOP) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_work_shop, viewGroup, false);
            return new WorkShopViewHolder(view);
        } else if (viewType == TYPE_STUDY_VIDEO) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.faxian_item_study_video, viewGroup, false);
            return new StudyVideoViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions index alldata directly, with no header or footer offset.
        FaxianArticleBean faxianArticleBean = alldata.get(position);

        // The type is recomputed with the same rule used when the holder was created, so the cast
        // in each branch matches the holder.
        int type = getItemViewType(position);
        if (type == TYPE_HABIT_ONE) {
            HabitOneViewHolder holder = (HabitOneViewHolder) viewHolder;
            // Label rule: find_id "1" shows habitName if set, else the item's own habit name; "5"
            // shows the item's source; "3" shows fixed text. For example, find_id "1" with
            // habitName null shows getHABIT_NAME(); hideHabit true hides the label in every case.
            if ("1".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText(TextUtils.isEmpty(habitName) ? faxianArticleBean.getHABIT_NAME() : habitName);
            } else if ("5".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText(faxianArticleBean.getFIND_SOURCE());
            } else if ("3".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText("生长热点");
            } else {
                holder.type_name.setVisibility(View.GONE);
            }
            // Passing "" always falls to setColor's default branch, resetting recycled labels to
            // gray text on a transparent background.
            setColor(holder.type_name, "");
            holder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            // Counts are joined to "" to pass a String, because TextView.setText(int) would treat
            // the number as a resource id.
            holder.tv_pinglun_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()));
            holder.tv_dianzan_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()));
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), holder.iv_pic, 5);
            // The listener is set again on each bind so that it captures the bean now at this
            // position, not the one a recycled holder showed before.
            holder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no ACTIVITY_ID, format "1" opens the knowledge screen with type 1 and
                    // format "4" with type 4, while other formats do nothing on tap. Any non-empty
                    // ACTIVITY_ID opens it with type 6 whatever the format.
                    if (TextUtils.isEmpty(faxianArticleBean.getACTIVITY_ID())) {
                        if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                            ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                        }
                    } else {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 6).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    }
                }
            });
        } else if (type == TYPE_HABIT_THREE) {
            // The label logic is the same as for the one-picture card.
            HabitThreeViewHolder holder = (HabitThreeViewHolder) viewHolder;
            if ("1".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText(TextUtils.isEmpty(habitName) ? faxianArticleBean.getHABIT_NAME() : habitName);
            } else if ("5".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText(faxianArticleBean.getFIND_SOURCE());
            } else if ("3".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText("生长热点");
            } else {
                holder.type_name.setVisibility(View.GONE);
            }
            setColor(holder.type_name, "");
            holder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            holder.tv_pinglun_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()));
            holder.tv_dianzan_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()));

            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), holder.iv_pic1, 5);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC2(), holder.iv_pic2, 5);
            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC3(), holder.iv_pic3, 5);

            holder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the one-picture card, ACTIVITY_ID is not checked here, so only
                    // formats "1" and "4" react to taps.
                    if ("1".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    } else if ("4".equals(faxianArticleBean.getFIND_TYPE_FORMAT())) {
                        ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                    }
                }
            });
        } else if (type == TYPE_WORK_SHOP) {
            WorkShopViewHolder holder = (WorkShopViewHolder) viewHolder;
            // This card shows a label only when find_id is "3", and then shows the item's source.
            // Otherwise the type name is still set, but the label stays hidden.
            if ("3".equals(find_id) && !hideHabit) {
                holder.type_name.setVisibility(View.VISIBLE);
                holder.type_name.setText(faxianArticleBean.getFIND_SOURCE());
            } else {
                holder.type_name.setVisibility(View.GONE);
                holder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            }
            holder.tv_pinglun_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()));
            // FIND_TYPE "3" swaps the like count for a view count with a viewing icon. The icon is
            // set in both branches because a recycled holder may still show the other one.
            if ("3".equals(faxianArticleBean.getFIND_TYPE())) {
                holder.dianzanlogo.setImageResource(R.drawable.guankan);
                holder.tv_dianzan_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_LOOK()));
            } else {
                holder.dianzanlogo.setImageResource(R.mipmap.quanzi_dianzan_wdz);
                holder.tv_dianzan_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()));
            }
            setColor(holder.type_name, "");
            holder.tv_title.setText(faxianArticleBean.getFIND_TITLE());

            GlideUtils.loadimgSmall400(ctx, faxianArticleBean.getFIND_PIC1(), holder.iv_pic, 5);

            holder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The special screen receives only format and id, with no "type" extra.
                    ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                }
            });
        } else if (type == TYPE_STUDY_VIDEO) {
            StudyVideoViewHolder holder = (StudyVideoViewHolder) viewHolder;
            // The text is set, but this holder's constructor hid the label and nothing in this
            // branch shows it again, so it stays GONE.
            holder.type_name.setText(faxianArticleBean.getFIND_TYPE_NAME());
            setColor(holder.type_name, "");
            holder.tv_title.setText(faxianArticleBean.getFIND_TITLE());
            holder.tv_pinglun_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_COMMENT()));
            holder.tv_dianzan_num.setText("" + StrUtil.nullToInt(faxianArticleBean.getFIND_LIKE()));

            GlideUtils.loadimgSmall(ctx, faxianArticleBean.getFIND_PIC1(), holder.iv_pic, 5);

            holder.ll_zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format", faxianArticleBean.getFIND_TYPE_FORMAT()).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
                }
            });
        }
    }

    /**
     * Video card holder; picc is the picture frame, sized from the screen width.
     */
    class StudyVideoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_dianzan_num, tv_pinglun_num, type_name;
        ImageView iv_pic;
        LinearLayout ll_zhishi;
        View picc;

        public StudyVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            ll_zhishi = itemView.findViewById(R.id.ll_zhishi);
            type_name = itemView.findViewById(R.id.type_name);
            // Hidden by default; only onBindViewHolder makes the label visible. Padding is cleared
            // so a hidden or plain label adds no space.
            type_name.setVisibility(View.GONE);
            type_name.setPadding(0, 0, 0, 0);

            picc = itemView.findViewById(R.id.picc);
            // The size is scaled from a 1080-pixel-wide reference, multiplying before dividing so
            // integer division only drops the fraction at the end. On a 720-pixel screen this
            // gives 720*319/1080 = 212 wide and 720*237/1080 = 158 high.
            picc.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080, ScreenUtils.widthPixels(ctx) * 237 / 1080));
        }
    }

    class WorkShopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_dianzan_num, tv_pinglun_num, type_name;
        ImageView iv_pic,dianzanlogo;
        LinearLayout ll_zhishi;

        public WorkShopViewHolder(View itemView) {
            super(itemView);
            dianzanlogo = itemView.findViewById(R.id.dianzanlogo);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            ll_zhishi = itemView.findViewById(R.id.ll_zhishi);
            type_name = itemView.findViewById(R.id.type_name);
            type_name.setVisibility(View.GONE);
            type_name.setPadding(0, 0, 0, 0);
            // The banner fills 1012 of every 1080 pixels of width at a fixed aspect ratio. On a
            // 1440-pixel screen that is 1349 by 648.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 1012 / 1080, ScreenUtils.widthPixels(ctx) * 486 / 1080));
        }
    }

    class HabitThreeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_dianzan_num, tv_pinglun_num, type_name;
        ImageView iv_pic1, iv_pic2, iv_pic3;
        LinearLayout ll_zhishi;
        View imgline;

        public HabitThreeViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = itemView.findViewById(R.id.tv_pinglun_num);
            iv_pic1 = itemView.findViewById(R.id.iv_pic_1);
            iv_pic2 = itemView.findViewById(R.id.iv_pic_2);
            iv_pic3 = itemView.findViewById(R.id.iv_pic_3);
            ll_zhishi = itemView.findViewById(R.id.ll_zhishi);
            type_name = itemView.findViewById(R.id.type_name);
            type_name.setVisibility(View.GONE);
            type_name.setPadding(0, 0, 0, 0);

            imgline = itemView.findViewById(R.id.imgline);
            // Width -1 is MATCH_PARENT. Height scales the width minus 126 by 230/954, so a
            // 1080-pixel screen gets (1080-126)*230/954 = 230 and a 1440-pixel screen gets 316.
            imgline.setLayoutParams(new LinearLayout.LayoutParams(-1, (ScreenUtils.widthPixels(ctx) - 126) * 230 / 954));
        }
    }

    class HabitOneViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_dianzan_num, tv_pinglun_num, type_name;
        LinearLayout ll_zhishi;
        ImageView iv_pic;

        public HabitOneViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_dianzan_num = itemView.findViewById(R.id.tv_dianzan_num);
            tv_pinglun_num = itemView.findViewById(R.id.tv_pinglun_num);
            ll_zhishi = itemView.findViewById(R.id.ll_zhishi);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            type_name = itemView.findViewById(R.id.type_name);
            type_name.setVisibility(View.GONE);
            type_name.setPadding(0, 0, 0, 0);
            // Same thumbnail sizing as the video card's picture frame: 319 by 237 on a 1080-pixel
            // screen.
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(ctx) * 319 / 1080, ScreenUtils.widthPixels(ctx) * 237 / 1080));
        }
    }

    /**
     * Maps item_type "1" to "5" to a matching text color and background drawable; any other value
     * gives gray on transparent. Every call in this adapter passes "", so only that default branch
     * runs.
     */
    private void setColor(TextView textview, String item_type) {
        if ("1".equals(item_type)) {
            textview.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg1));
            textview.setBackgroundResource(R.drawable.habit_text_bg1);
        } else if ("2".equals(item_type)) {
            textview.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg2));
            textview.setBackgroundResource(R.drawable.habit_text_bg2);
        } else if ("3".equals(item_type)) {
            textview.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg3));
            textview.setBackgroundResource(R.drawable.habit_text_bg3);
        } else if ("4".equals(item_type)) {
            textview.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg4));
            textview.setBackgroundResource(R.drawable.habit_text_bg4);
        } else if ("5".equals(item_type)) {
            textview.setTextColor(ctx.getResources().getColor(R.color.habit_text_bg5));
            textview.setBackgroundResource(R.drawable.habit_text_bg5);
        } else {
            textview.setTextColor(Color.parseColor("#666666"));
            textview.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {
        // One card per bean, with no extra rows.
        return alldata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is also the place where the format field may be filled in, so it has a side effect
        // on the whole list the first time it runs with no format.
        FaxianArticleBean faxianArticleBean = alldata.get(position);
        String mformat;
        // Without a fixed list format, the first bound item's format is taken for the whole list
        if (TextUtils.isEmpty(format)) {
            // Joining with "" turns a null format into the text "null". That value matches no
            // branch below, yet being non-empty it stays in place, so every item then gets the
            // default type.
            format = "" + faxianArticleBean.getFIND_TYPE_FORMAT();
            mformat = format;
        } else {
            mformat = "" + format;
        }

        // Formats "1" and "4" choose by picture count. An item with an empty FIND_PIC2 gets the
        // one-picture card, and one with FIND_PIC2 set gets the three-picture card.
        if ("1".equals(mformat)) {
            if (TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }
        } else if ("2".equals(mformat)) { //视频
            return TYPE_STUDY_VIDEO;
        } else if ("3".equals(mformat)) { //特刊
            return TYPE_WORK_SHOP;
        } else if ("4".equals(mformat)) {
            if (TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())) {
                return TYPE_HABIT_ONE;
            } else {
                return TYPE_HABIT_THREE;
            }
        } else if ("5".equals(mformat)) {
            // Format "5" always uses the one-picture card, even when more pictures are present.
            return TYPE_HABIT_ONE;
        }

        // The adapter default is 0, which equals TYPE_HABIT_ONE, so an unknown format is laid out
        // as a one-picture card.
        return super.getItemViewType(position);
    }

    public boolean isHideHabit() {
        return hideHabit;
    }

    public void setHideHabit(boolean hideHabit) {
        // Takes effect for cards bound from now on; visible cards need a refresh to change.
        this.hideHabit = hideHabit;
    }

    public String getHabitName() {
        return habitName;
    }

    public void setHabitName(String habitName) {
        // Used only when find_id is "1"; an empty value falls back to each item's own habit name.
        this.habitName = habitName;
    }

    public String getFind_id() {
        return find_id;
    }

    public void setFind_id(String find_id) {
        // Read during binding to choose the type label, so it should be set before the list is
        // shown or followed by a refresh.
        this.find_id = find_id;
    }
}
