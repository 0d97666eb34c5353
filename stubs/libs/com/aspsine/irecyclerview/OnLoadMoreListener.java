// Stand-in for the unserved library com.aspsine:irecyclerview: only the members this app calls.
package com.aspsine.irecyclerview;

/**
 * Called when the list stops scrolling with its load-more footer on screen. The listener decides
 * itself whether another page may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
