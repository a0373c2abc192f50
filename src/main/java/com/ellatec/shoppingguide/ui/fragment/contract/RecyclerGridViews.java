package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Grid screen contract that also lets the caller ask for new data.
 */
public interface RecyclerGridViews {

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Activity getHostActivity();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getEmptyLayout();

    View getDividerView();

    LinearLayout getFooterLayout();

    /**
     * The only action in these contracts; every other member is a getter.
     */
    void refreshData();

    GridLayoutManager getGridLayoutManager();

}
