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
 * Widgets a linear list screen hands to whatever drives it, including the top, bottom and filter
 * areas around the list.
 */
public interface LinearListViews {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getTopLayout();

    RelativeLayout getBottomLayout();

    LinearLayout getFilterLayout();

    Activity getHostActivity();

    TextView getTitleText();

    TextView getCountText();

    LinearLayout getEmptyLayout();

    LinearLayout getFooterLayout();

    LinearLayout getErrorLayout();

    Button getRetryButton();

    /**
     * Sort position selected on the screen, passed as a plain int.
     */
    int getSortIndex();

}
