/*
 * Binds leaderboard entries to item_class_bangdan rows, showing photo, nickname, count and points,
 * and marking each rank either with a badge image or as plain text. The isWeek flag, fixed at
 * construction, chooses the weekly badges for ranks 1 to 3 or the monthly badges for ranks 1 to 5,
 * and any higher rank is written as a number. convert hands each row to update, which is public
 * and takes the flag as a parameter, so a caller can bind one row in either mode.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Context;
import android.support.annotation.Nullable;

import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MyAdapter;
import com.pritedor.teacher.adapter.MyViewHolder;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class BangdanListAdapter extends MyAdapter<BangdanBean.Item> {

    //true:周榜
    private boolean isWeek;
    /**
     * Context used for every Glide load of photos and badges.
     */
    private Context mContext;

    /**
     * The data list may be null; the row layout is always item_class_bangdan.
     */
    public BangdanListAdapter(@Nullable List<BangdanBean.Item> data, boolean isWeek, Context mContext) {
        super(R.layout.item_class_bangdan, data);
        this.isWeek = isWeek;
        this.mContext = mContext;
    }


    @Override
    protected void convert(MyViewHolder helper, BangdanBean.Item item) {
        update(helper, item, isWeek);
        // Divider and background are set visible on every bind, so each row shows them whatever
        // state its reused view was in.
        DisPlayUtils.setViewVisible(helper.getView(R.id.line_divide));
        DisPlayUtils.setViewVisible(helper.getView(R.id.iv_bg));
    }

    public void update(MyViewHolder helper, BangdanBean.Item item, boolean isWeek) {
        // A missing or failed photo falls back to ic_student_default, cropped to a circle.
        GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), helper.getIV(R.id.iv_class_bangdan_head),
                R.drawable.ic_student_default);
        helper.getTV(R.id.tv_class_bangdan_nickname).setText(item.getUSER_NICKNAME());
        helper.getTV(R.id.tv_class_bangdan_times).setText(item.getDEVELOP_NUM());
        helper.getTV(R.id.tv_class_bangdan_jifen).setText(item.getINTEGRAL_NUM());
        // Parses the rank for both branches; a null, empty or non-numeric RANKING_NUM throws
        // NumberFormatException here. For example "4" gives 4, which is a badge in monthly mode
        // but text in weekly mode.
        Integer itemRank = Integer.valueOf(item.getRANKING_NUM());
        //设置名次
        if (isWeek) {
            // Ranks up to 3 swap the text for a badge. A rank of 0 or below also enters this
            // branch but matches no case, so the image view stays visible with whatever drawable
            // it already held.
            if (itemRank <= 3) {
                DisPlayUtils.setViewVisible(helper.getIV(R.id.iv_class_bangdan_order));
                // Both views are toggled on every bind because a reused row may have shown the
                // other one for an earlier entry.
                DisPlayUtils.setViewGone(helper.getTV(R.id.tv_class_bangdan_order));
                switch (itemRank) {
                    case 1:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_zhoubang_1,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 2:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_zhoubang_2,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 3:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_zhoubang_3,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                }

            } else {
                // Ranks above 3 hide the badge and show the number, e.g. rank 7 displays "7".
                DisPlayUtils.setViewGone(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewVisible(helper.getTV(R.id.tv_class_bangdan_order));
                helper.getTV(R.id.tv_class_bangdan_order).setText(String.valueOf(itemRank));
            }
        } else {
            // Monthly mode has five badges, so ranks 4 and 5 get images here that weekly mode
            // shows as text.
            if (itemRank <= 5) {
                DisPlayUtils.setViewVisible(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewGone(helper.getTV(R.id.tv_class_bangdan_order));
                switch (itemRank) {
                    case 1:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_yuebang_1,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 2:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_yuebang_2,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 3:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_yuebang_3,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 4:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_yuebang_4,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 5:
                        GlideUtils.intoResource(mContext, R.drawable.student_class_yuebang_5,
                                helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                }
            } else {
                // Same text fallback as the weekly branch, here for ranks above 5.
                DisPlayUtils.setViewGone(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewVisible(helper.getTV(R.id.tv_class_bangdan_order));
                helper.getTV(R.id.tv_class_bangdan_order).setText(String.valueOf(itemRank));
            }
        }
    }

}
