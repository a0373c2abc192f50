package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Widgets a linear list screen hands to whatever drives it, including the float button and the
 * state views around the list.
 */
public interface LinearListViews {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    Activity getHostActivity();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

    /**
     * Sort position selected on the screen, passed as a plain int.
     */
    int getSortIndex();

}
