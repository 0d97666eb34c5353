// Stand-in for the unserved library com.jcodecraeer:xrecyclerview: only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A RecyclerView that shows, around the adapter given to setAdapter, a pull-to-refresh header,
 * a container for header views and a footer holding a "loading" line and any views added with
 * addFootView.
 * <p>
 * Item positions: 0 is the refresh header, 1 the header container, then the adapter's items, and
 * last the footer.
 * <p>
 * Pulling down at the top stretches the refresh header; letting go once it is
 * {@value #REFRESH_TRIGGER_DP}dp high calls LoadingListener.onRefresh until refreshComplete().
 * When scrolling stops with the footer on screen, LoadingListener.onLoadMore is called once and
 * the loading line shows until loadMoreComplete().
 */
public class XRecyclerView extends RecyclerView {

    private static final int REFRESH_TRIGGER_DP = 60;

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    /** The refresh header and the header container come before the adapter's items. */
    private static final int HEAD_COUNT = 2;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final FrameLayout refreshHeader;
    private final TextView refreshText;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final TextView loadingText;
    private final int refreshTriggerHeight;
    private final WrapperAdapter wrapperAdapter = new WrapperAdapter();

    private Adapter innerAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshTriggerHeight = dp(REFRESH_TRIGGER_DP);

        refreshHeader = new FrameLayout(context);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshText = createText(context);
        refreshHeader.addView(refreshText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshTriggerHeight, Gravity.BOTTOM));

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingText = createText(context);
        loadingText.setText("正在加载...");
        loadingText.setVisibility(View.GONE);
        footerContainer.addView(loadingText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && loadingListener != null && loadingMoreEnabled
                        && !loadingMore && !refreshing && isFooterOnScreen()) {
                    loadingMore = true;
                    loadingText.setVisibility(View.VISIBLE);
                    loadingListener.onLoadMore();
                }
            }
        });
    }

    private TextView createText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the adapter's items between the headers and the footer.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        innerAdapter = adapter;
        innerAdapter.registerAdapterDataObserver(innerObserver);
        if (getAdapter() != wrapperAdapter) {
            super.setAdapter(wrapperAdapter);
        } else {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a view below the earlier header views, above the adapter's items.
     */
    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    /**
     * Adds a view at the bottom of the footer, below the loading line and earlier foot views.
     */
    public void addFootView(View view) {
        footerContainer.addView(view);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Hides the refresh header.
     */
    public void refreshComplete() {
        refreshing = false;
        setRefreshHeaderHeight(0);
    }

    /**
     * Hides the loading line; the next stop at the footer may load again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        loadingText.setVisibility(View.GONE);
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
        if (refreshing) {
            refreshText.setText("正在刷新...");
        } else if (height >= refreshTriggerHeight) {
            refreshText.setText("释放立即刷新");
        } else {
            refreshText.setText("下拉刷新");
        }
    }

    /**
     * Checked on the views themselves: canScrollVertically only estimates when items differ in
     * height, and the footer may have no height at all.
     */
    private boolean isFooterOnScreen() {
        return footerContainer.getParent() == this
                && footerContainer.getTop() <= getHeight() - getPaddingBottom();
    }

    private boolean isAtTop() {
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A drag that starts on a child reaches onTouchEvent without its ACTION_DOWN.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int headerHeight = refreshHeader.getLayoutParams().height;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                // Pulls down past the top, or moves a header that is already pulled out.
                if (pullRefreshEnabled && loadingListener != null && !refreshing && !loadingMore
                        && (headerHeight > 0 || dy > 0 && isAtTop())) {
                    setRefreshHeaderHeight(Math.max(0, headerHeight + (int) (dy / 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && headerHeight > 0) {
                    if (headerHeight >= refreshTriggerHeight) {
                        refreshing = true;
                        setRefreshHeaderHeight(refreshTriggerHeight);
                        loadingListener.onRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Passes the adapter's changes on, shifted past the two head items. */
    private final AdapterDataObserver innerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + HEAD_COUNT, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + HEAD_COUNT, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeInserted(positionStart + HEAD_COUNT, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + HEAD_COUNT, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                wrapperAdapter.notifyItemMoved(fromPosition + HEAD_COUNT, toPosition + HEAD_COUNT);
            } else {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    };

    @SuppressWarnings("unchecked")
    private class WrapperAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return HEAD_COUNT + (innerAdapter == null ? 0 : innerAdapter.getItemCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - HEAD_COUNT);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return new ViewHolder(refreshHeader) { };
                case TYPE_HEADER:
                    return new ViewHolder(headerContainer) { };
                case TYPE_FOOTER:
                    return new ViewHolder(footerContainer) { };
                default:
                    return innerAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isWrapped(position)) {
                innerAdapter.onBindViewHolder(holder, position - HEAD_COUNT);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isWrapped(position)) {
                innerAdapter.onBindViewHolder(holder, position - HEAD_COUNT, payloads);
            }
        }

        private boolean isWrapped(int position) {
            return position >= HEAD_COUNT && position < getItemCount() - 1;
        }
    }
}
