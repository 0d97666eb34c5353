/*
 * Wraps the single XML child of a ScrollView in a vertical layout between a zero-height header and
 * an optional footer, then drives the header by touch. While the view is scrolled to the top, a
 * downward drag is intercepted, and its finger movement, damped by OFFSET_RADIO, becomes the
 * header's layout height. Releasing past mHeaderContentHeight sets mPullRefreshing, reports
 * onRefresh and keeps the header at that height until stopRefresh animates it to zero. Separately,
 * scrolling until the bottom of the wrapper is visible sets mPullLoading and reports onLoadMore
 * once, until stopLoadMore clears it. The header's height lives only in its LayoutParams, which
 * both drags and the ValueAnimator write.
 */
package com.pritedor.teacher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView with pull-to-refresh. The single child declared in XML is wrapped between a refresh
 * header (pulled out from the top) and a load-more footer (shown only when load more is enabled;
 * it fires when the view is scrolled to the bottom).
 */
public class XScrollView extends ScrollView {
    /**
     * A finger move of n pixels pulls the header out by n / OFFSET_RADIO pixels.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Serves as the release threshold, the resting header height while refreshing and the footer
     * height; the constructor converts it to pixels once, e.g. 180 px at density 3.
     */
    private static final int HEADER_HEIGHT_DP = 60;

    private LinearLayout mHeaderView;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint;
    private TextView mFooterView;
    private int mHeaderContentHeight;
    /**
     * Minimum downward travel from the down point before a move at the top is taken away from the
     * children.
     */
    private int mTouchSlop;

    /**
     * -1 means no gesture is in progress; both are reset on up and cancel, and mDownY is set only
     * in onInterceptTouchEvent.
     */
    private float mLastY = -1;
    private float mDownY = -1;
    /**
     * Each flag stops its event from being reported again until the matching stop call, or
     * disabling load more, clears it.
     */
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;
    private boolean mEnablePullLoad = false;
    private ValueAnimator mHeaderAnimator;
    private IXScrollViewListener mListener;

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContentHeight = dp(HEADER_HEIGHT_DP);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        mHeaderView = new LinearLayout(getContext());
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(GONE);
        mHeaderView.addView(mHeaderProgress);
        mHeaderHint = new TextView(getContext());
        mHeaderHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderHint.setTextColor(0xff999999);
        mHeaderHint.setPadding(dp(8), 0, 0, 0);
        mHeaderHint.setText("下拉刷新");
        mHeaderView.addView(mHeaderHint);
        // Height 0 keeps the header hidden until a drag or an animation sets its LayoutParams
        // height.
        layout.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The child declared in XML sits between the header and the footer.
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The child is removed before being re-added, because a view can have only one parent
            // and the ScrollView must end up with the wrapper as its one child.
            removeViewAt(0);
            ViewGroup.LayoutParams clp = content.getLayoutParams();
            // Margins are kept when the XML params carry them; otherwise only width and height are
            // copied.
            LinearLayout.LayoutParams lp = clp instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) clp)
                    : new LinearLayout.LayoutParams(clp);
            layout.addView(content, lp);
        }

        mFooterView = new TextView(getContext());
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterView.setTextColor(0xff999999);
        mFooterView.setText("上拉加载更多");
        mFooterView.setVisibility(mEnablePullLoad ? VISIBLE : GONE);
        layout.addView(mFooterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(HEADER_HEIGHT_DP)));

        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows or hides the load-more footer; onLoadMore is reported only while it is enabled.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Before onFinishInflate the footer does not exist yet, so only the flag is stored;
        // inflation then reads it to set the footer's visibility.
        if (mFooterView != null) {
            mFooterView.setVisibility(enable ? VISIBLE : GONE);
        }
        if (!enable) {
            // Dropping a pending load lets the next bottom reach report again once load more is
            // re-enabled.
            mPullLoading = false;
        }
    }

    public void setXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh: the header slides back in and is ready for the next pull.
     */
    public void stopRefresh() {
        // Only a refresh in progress resets the progress bar and hint; the collapse below runs
        // regardless, so it also retracts a header left partly out.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(false);
        }
        animateHeaderTo(0);
    }

    /**
     * Ends a load more, so reaching the bottom again reports onLoadMore again.
     */
    public void stopLoadMore() {
        // The footer text goes back to its idle hint only when a load was in progress.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText("上拉加载更多");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mLastY is seeded here as well, because when a child consumes the down event,
                // onTouchEvent never sees it.
                mLastY = ev.getRawY();
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag at the top belongs to the header, even when a child took the down
                // event or the content is too short to scroll.
                if (getScrollY() == 0 && mDownY != -1 && ev.getRawY() - mDownY > mTouchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After up or cancel reset it, the first event sets the baseline, giving a zero delta
        // instead of a jump measured from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int headerHeight = getHeaderHeight();
                // At the top, a downward move grows the header; once it is out, upward moves
                // shrink it instead of scrolling the content. A running animation is cancelled so
                // it cannot overwrite the drag.
                if (getScrollY() == 0 && (headerHeight > 0 || deltaY > 0)) {
                    if (mHeaderAnimator != null) {
                        mHeaderAnimator.cancel();
                    }
                    // E.g. a 90 px finger move adds 50 px; the cast truncates, and setHeaderHeight
                    // clamps any negative result to 0.
                    setHeaderHeight((int) (headerHeight + deltaY / OFFSET_RADIO));
                    if (!mPullRefreshing) {
                        // While refreshing, the hint keeps its refreshing text.
                        mHeaderHint.setText(getHeaderHeight() > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                mDownY = -1;
                if (getHeaderHeight() > 0) {
                    // Pulling again during a refresh does not report onRefresh twice. E.g. at
                    // density 3 the header must exceed 180 px, roughly 324 px of finger travel.
                    if (!mPullRefreshing && getHeaderHeight() > mHeaderContentHeight) {
                        mPullRefreshing = true;
                        setHeaderState(true);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    // While refreshing the header stays out at its full height until stopRefresh.
                    animateHeaderTo(mPullRefreshing ? mHeaderContentHeight : 0);
                    // Consuming the release keeps super.onTouchEvent from also handling it.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Returns early so a load in progress is not reported a second time.
        if (!mEnablePullLoad || mPullLoading || getChildCount() == 0) {
            return;
        }
        // Reaching the bottom starts a load more.
        if (t + getHeight() >= getChildAt(0).getHeight()) {
            mPullLoading = true;
            mFooterView.setText("正在加载...");
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    private void setHeaderState(boolean refreshing) {
        mHeaderProgress.setVisibility(refreshing ? VISIBLE : GONE);
        mHeaderHint.setText(refreshing ? "正在刷新..." : "下拉刷新");
    }

    private int getHeaderHeight() {
        // The LayoutParams height is the header's only height state; before inflation, the missing
        // header reads as 0.
        return mHeaderView == null ? 0 : mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height) {
        if (mHeaderAnimator != null) {
            // Cancelling first lets the newest target win; the start value is read after the
            // cancel, from wherever the last animation stopped.
            mHeaderAnimator.cancel();
        }
        int from = getHeaderHeight();
        // No animator is created when the header is already at the target, e.g. stopRefresh with
        // the header closed.
        if (from == height) {
            return;
        }
        mHeaderAnimator = ValueAnimator.ofInt(from, height);
        mHeaderAnimator.setDuration(250);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Receives the pull-to-refresh and load-more events.
     */
    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
