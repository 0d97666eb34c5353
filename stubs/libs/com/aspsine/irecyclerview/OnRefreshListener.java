// Stand-in for the unserved library com.aspsine:irecyclerview: only the members this app calls.
package com.aspsine.irecyclerview;

/**
 * Called when the user pulls the top of an IRecyclerView far enough and lets go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
