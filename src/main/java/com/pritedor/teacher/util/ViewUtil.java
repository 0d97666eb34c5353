/*
 * Builds placeholder views for lists and footers. The blank, empty, partial-empty and error
 * helpers each inflate a layout without a parent and give it LinearLayout parameters. getBlankView
 * returns its view; the others install theirs on a MyAdapter through setEmptyView. The two
 * load-end helpers mark the end of paging on an IRecyclerView or an XRecyclerView.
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

/**
 * 界面操作的工具类
 * 布局的替换等
 */
public class ViewUtil {

    /**
     * 创建空内容占位View，并设置占位图片
     *
     * @param context
     * @return
     */
    public static View getBlankView(Context context, int imgResouceId) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent discards the layout's root parameters, which is why they
        // are set explicitly on the next line.
        View blankView = inflater.inflate(R.layout.zhuye_blank, null);
        blankView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView blankImg = (ImageView) blankView.findViewById(R.id.blank_img);
        blankImg.setImageResource(imgResouceId);

        return blankView;

    }

    public static void setEmptyView(Context context, MyAdapter adapter) {
        setEmptyView(context, adapter, null);
    }

    public static void setEmptyView(Context context, final MyAdapter adapter, View.OnClickListener listener) {
        //数据加载完成后，没有数据
        View emptyView = View.inflate(context, R.layout.zhuye_nodata, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // When a listener is given, it covers the whole placeholder, so any tap on the placeholder
        // reaches it.
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
    }

    public static void setPartEmptyView(Context context, final MyAdapter adapter, int picId) {
        //数据加载完成后，没有数据
        View emptyView = View.inflate(context, R.layout.zhuye_nodata_part, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(picId);
        // The height wraps its content here, unlike the full-height empty and error views.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.setEmptyView(emptyView);
    }

    public static void setErrorView(Context context, final MyAdapter adapter, View.OnClickListener listener) {
        //数据加载出错
        View emptyView = View.inflate(context, R.layout.zhuye_errordata, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Shares setEmptyView's shape and click handling but uses the error layout.
        adapter.setEmptyView(emptyView);
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
    }

    /**
     * The cast requires the view's footer to be a LoadMoreFooterView; setting THE_END puts it in
     * its end-of-list state.
     */
    public static void setRecyclerViewLoadEnd(IRecyclerView mXlv) {
        ((LoadMoreFooterView)mXlv.getLoadMoreFooterView()).setStatus(LoadMoreFooterView.Status.THE_END);
    }

    public static void setXRecyclerViewLoadEnd(Context context, XRecyclerView mXlv) {

        // Each call inflates and adds a new footer that is one screen wide and 50 dp tall.
        LinearLayout custom = (LinearLayout)View.inflate(context, R.layout.layout_irecyclerview_load_more_footer_view2,null);
        custom.setLayoutParams(
                new LinearLayout.LayoutParams(DensityUtil.getScreenWith(), DensityUtil.dip2px(context,50)));
        mXlv.addFootView(custom);
        custom.setVisibility(View.VISIBLE);

    }

}
