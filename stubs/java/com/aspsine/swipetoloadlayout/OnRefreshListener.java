// Stand-in for the SwipeToLoadLayout library (com.aspsine): the listener told of a pull-to-refresh.
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user pulls a SwipeToLoadLayout down far enough to refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
