/*
 * Lists the getters a goods grid screen exposes, so another object can drive it without knowing
 * the fragment. These cover the recycler with its grid layout manager and swipe layout, the float
 * button pieces, and the error, retry, sort and loading views, plus the host activity.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Widgets of a goods grid screen. Compared with GridListViews it adds a sort view and a loading
 * layout.
 */
public interface GoodsGridViews {

    BetterRecyclerView getRecyclerView();

    /**
     * The category name is the only value here that is not a view or the activity.
     */
    String getCategoryName();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    Activity getHostActivity();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getRetryButton();

    GoodsListOrderByView getSortView();

    LinearLayout getLoadingLayout();

}
