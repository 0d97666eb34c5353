/*
 * Builds placeholder views for lists: a blank view showing a chosen image, empty and error views
 * installed on a MyAdapter, and footers that mark paging as finished on IRecyclerView or
 * XRecyclerView. The views are inflated without a parent, so each one is given its own
 * MATCH_PARENT layout params.
 */
package com.pritedor.teacher.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MyAdapter;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BlankViewUtil {

    public static View getBlankView(Context context, int id) {
        View view = LayoutInflater.from(context).inflate(R.layout.zhuye_blank, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView ivBlank = (ImageView) view.findViewById(R.id.blank_img);
        // id is a drawable resource id, shown in the blank_img view.
        ivBlank.setImageResource(id);
        return view;
    }

    public static void setEmptyView(Context context, MyAdapter adapter) {
        // This is the three-argument form with no listener, so this call leaves the empty view
        // without a click handler.
        setEmptyView(context, adapter, null);
    }

    public static void setEmptyView(Context context, MyAdapter adapter, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.zhuye_nodata, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
    }


    public static void setErrorView(Context context, MyAdapter adapter, View.OnClickListener listener) {
        View viewError = View.inflate(context, R.layout.zhuye_errordata, null);
        viewError.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The error layout also goes through setEmptyView, so it replaces whatever empty view the
        // adapter had. A given listener fires on taps anywhere on that view.
        adapter.setEmptyView(viewError);
        if (listener != null) {
            viewError.setOnClickListener(listener);
        }
    }


    public static void setRecyclerViewLoadEnd(IRecyclerView iRecyclerView) {
        // The cast throws ClassCastException if this IRecyclerView's footer is not a
        // LoadMoreFooterView. THE_END switches the footer to its finished state.
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
    }

    /**
     * 设置滑动加载结束
     * @param context
     * @param mRecycleViewHis
     */
    public static void setXRecyclerViewLoadEnd(Context context, XRecyclerView mRecycleViewHis) {
        LinearLayout viewFooter = (LinearLayout) View.inflate(context, R.layout.layout_irecyclerview_load_more_footer_view2, null);
        // The footer is the full screen width and 50 dp high, converted to pixels through
        // DensityUtil. Each call adds another footer to the XRecyclerView.
        viewFooter.setLayoutParams(new LinearLayout.LayoutParams(
                DensityUtil.getScreenWith(),
                DensityUtil.dip2px(context,50)));
        mRecycleViewHis.addFootView(viewFooter);
        viewFooter.setVisibility(View.VISIBLE);
    }
}
