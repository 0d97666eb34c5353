package com.pritedor.teacher.util;

import android.graphics.Color;
import android.support.design.internal.FlowLayout;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Fills a FlowLayout with one small text label per string.
 */
public class FlowLayoutUtil {

    /**
     * Replaces every child of flowLayout with a label for each entry of data, in order.
     */
    public static void setNewData(FlowLayout flowLayout, List<String> data) {
        flowLayout.removeAllViews();
        int margin = DensityUtil.dip2px(flowLayout.getContext(), 4);
        int padH = DensityUtil.dip2px(flowLayout.getContext(), 8);
        int padV = DensityUtil.dip2px(flowLayout.getContext(), 2);
        for (String text : data) {
            TextView tv = new TextView(flowLayout.getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setPadding(padH, padV, padH, padV);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, margin, margin);
            flowLayout.addView(tv, lp);
        }
    }
}
