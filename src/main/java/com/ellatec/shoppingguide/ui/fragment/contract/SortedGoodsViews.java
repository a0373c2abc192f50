/*
 * Lists what a sorted goods screen exposes to the object driving it. This covers the recycler with
 * its grid layout manager and swipe layout, the float button views, the error, retry and loading
 * views, the sort view and a divider, plus the host activity.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;

public interface SortedGoodsViews {

    BetterRecyclerView getRecyclerView();

    /**
     * Identifies the category by id, where GoodsGridViews uses a name.
     */
    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    Activity getHostActivity();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getSortView();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

    View getDividerView();

}
