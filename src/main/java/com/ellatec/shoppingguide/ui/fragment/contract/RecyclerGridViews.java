/*
 * Lists what a grid screen built on a plain RecyclerView exposes: the list, its grid layout
 * manager and swipe layout, the float button views, a divider, the error layout and the host
 * activity.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerGridViews {

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    Activity getHostActivity();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    View getDividerView();

    LinearLayout getErrorReloadLayout();

    /**
     * Unlike the getters, this asks the screen to act rather than return a view.
     */
    void refreshData();

    GridLayoutManager getGridLayoutManager();

}
