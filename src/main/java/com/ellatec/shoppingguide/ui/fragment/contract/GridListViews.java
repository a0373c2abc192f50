/*
 * Lists the views a grid list screen hands to the object driving it: the recycler, swipe layout
 * and grid layout manager, the float button with its count texts, and the error layout with its
 * retry button. It also supplies the host activity and a category name.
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

public interface GridListViews {

    BetterRecyclerView getRecyclerView();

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

}
