// Stand-in for the unserved library com.aspsine:irecyclerview: only the members this app calls.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.graphics.Color;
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
 * A RecyclerView that shows, around the adapter given to setIAdapter, a pull-to-refresh header,
 * a container for header views and a load-more footer.
 * <p>
 * Item positions: 0 is the refresh header, 1 the header container, then the items of the wrapped
 * adapter, and last the load-more footer.
 * <p>
 * The footer view is made once, in the constructor, from the layout attribute
 * {@code app:loadMoreFooterClass}: the full name of a View class with a (Context) constructor.
 * The app's res/values declares it: {@code <attr name="loadMoreFooterClass" format="string"/>}.
 * Without that attribute the footer is an empty View.
 * <p>
 * Pulling down at the top of the list stretches the refresh header; letting go once it is
 * {@value #REFRESH_TRIGGER_DP}dp high starts refreshing and calls the OnRefreshListener, until
 * setRefreshing(false). Whenever scrolling stops with the footer on screen while not refreshing,
 * the OnLoadMoreListener is called.
 */
public class IRecyclerView extends RecyclerView {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final String ATTR_FOOTER_CLASS = "loadMoreFooterClass";
    private static final int REFRESH_TRIGGER_DP = 60;

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    /** The refresh header and the header container come before the wrapped items. */
    private static final int HEAD_COUNT = 2;

    private final FrameLayout refreshHeader;
    private final TextView refreshText;
    private final LinearLayout headerContainer;
    private final View loadMoreFooterView;
    private final int refreshTriggerHeight;
    private final WrapperAdapter wrapperAdapter = new WrapperAdapter();

    private Adapter iAdapter;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private float lastY;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshTriggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                REFRESH_TRIGGER_DP, getResources().getDisplayMetrics());

        refreshHeader = new FrameLayout(context);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshText = new TextView(context);
        refreshText.setTextColor(Color.parseColor("#999999"));
        refreshText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        refreshText.setGravity(Gravity.CENTER);
        refreshHeader.addView(refreshText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshTriggerHeight, Gravity.BOTTOM));

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMoreFooterView = createFooter(context, attrs.getAttributeValue(APP_NAMESPACE, ATTR_FOOTER_CLASS));
        loadMoreFooterView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !refreshing && onLoadMoreListener != null && isFooterOnScreen()) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * A misspelt class name in a layout fails here, at inflation, rather than later at a cast.
     */
    private static View createFooter(Context context, String className) {
        if (className == null) {
            return new View(context);
        }
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create load-more footer " + className, e);
        }
    }

    /**
     * Shows the given adapter's items between the headers and the load-more footer. May be called
     * again to switch adapters.
     */
    public void setIAdapter(Adapter adapter) {
        if (iAdapter != null) {
            iAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        iAdapter = adapter;
        iAdapter.registerAdapterDataObserver(innerObserver);
        // Set anew each time, so that rows made by an earlier adapter (whose view types the new
        // one may share) are dropped rather than bound by the new adapter.
        setAdapter(wrapperAdapter);
    }

    /**
     * Adds a view below the earlier header views, above the adapter's items.
     */
    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    /**
     * The footer made from {@code app:loadMoreFooterClass}, or an empty View.
     */
    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * true shows the refreshing header and calls the OnRefreshListener; false hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else {
            this.refreshing = false;
            setRefreshHeaderHeight(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        setRefreshHeaderHeight(refreshTriggerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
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
        return loadMoreFooterView.getParent() == this
                && loadMoreFooterView.getTop() <= getHeight() - getPaddingBottom();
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
                if (onRefreshListener != null && !refreshing
                        && (headerHeight > 0 || dy > 0 && isAtTop())) {
                    setRefreshHeaderHeight(Math.max(0, headerHeight + (int) (dy / 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && headerHeight > 0) {
                    if (headerHeight >= refreshTriggerHeight) {
                        startRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Passes the wrapped adapter's changes on, shifted past the two head items. */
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
            return HEAD_COUNT + (iAdapter == null ? 0 : iAdapter.getItemCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return iAdapter.getItemViewType(position - HEAD_COUNT);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return new ViewHolder(refreshHeader) { };
                case TYPE_HEADER:
                    return new ViewHolder(headerContainer) { };
                case TYPE_LOAD_MORE_FOOTER:
                    return new ViewHolder(loadMoreFooterView) { };
                default:
                    return iAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isWrapped(position)) {
                iAdapter.onBindViewHolder(holder, position - HEAD_COUNT);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isWrapped(position)) {
                iAdapter.onBindViewHolder(holder, position - HEAD_COUNT, payloads);
            }
        }

        private boolean isWrapped(int position) {
            return position >= HEAD_COUNT && position < getItemCount() - 1;
        }
    }
}
