// Stand-in for the unserved library PinnedSectionItemDecoration (com.oushangfeng): only the members this app calls.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws, over the top of a vertical list, a copy of the last item of the header view type at or
 * above the first visible item. The next header, when it scrolls up to it, pushes the copy out.
 * The copy is only drawn: taps go to the items under it.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    /** Adapter position bound into headerHolder, or NO_POSITION when it must be bound again. */
    private int boundPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            boundPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(int headerType) {
        this.headerType = headerType;
    }

    public static class Builder {
        private final int headerType;

        /**
         * @param headerType the adapter view type of the items to pin
         */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(headerType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter current = parent.getAdapter();
        if (current == null || parent.getChildCount() == 0) {
            return;
        }
        if (current != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(observer);
            }
            adapter = current;
            adapter.registerAdapterDataObserver(observer);
            headerHolder = null;
        }

        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = firstPosition;
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != headerType) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }

        if (headerHolder == null) {
            headerHolder = adapter.createViewHolder(parent, headerType);
            boundPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        if (boundPosition != headerPosition) {
            adapter.bindViewHolder(headerHolder, headerPosition);
            boundPosition = headerPosition;
        }
        int left = parent.getPaddingLeft();
        int width = parent.getWidth() - left - parent.getPaddingRight();
        measure(header, width, parent.getHeight());
        header.layout(left, 0, left + width, header.getMeasuredHeight());

        // The next visible header pushes the pinned one up once it reaches its bottom.
        int top = parent.getPaddingTop();
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headerType) {
                offset = Math.min(0, child.getTop() - top - header.getMeasuredHeight());
                break;
            }
        }

        int saveCount = c.save();
        c.translate(left, top + offset);
        header.draw(c);
        c.restoreToCount(saveCount);
    }

    private static void measure(View header, int width, int maxHeight) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
    }
}
