package com.pritedor.teacher.custom.view.IRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Load-more footer of an IRecyclerView. A layout gets it with
 * {@code app:loadMoreFooterClass="com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView"}
 * on the IRecyclerView, and the screen casts getLoadMoreFooterView() to this class.
 * It shows one line of text for its status and takes no room while GONE.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        /** Nothing shown; another page may be loaded. */
        GONE,
        /** A page is being loaded. */
        LOADING,
        /** There are no more pages. */
        THE_END
    }

    private final TextView tvStatus;
    private Status status;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvStatus = new TextView(context);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextColor(Color.parseColor("#999999"));
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        addView(tvStatus, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case GONE:
                tvStatus.setVisibility(View.GONE);
                break;
            case LOADING:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("正在加载...");
                break;
            case THE_END:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("没有更多了");
                break;
        }
    }

    /**
     * Only while GONE: not during a load, and not after the last page.
     */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }
}
