/*
 * Lists what a tab-backed list screen exposes: a linearly laid out recycler with its swipe layout,
 * the float button views, and the loading, empty and error layouts with a retry button. It also
 * supplies the host activity and the tab entry the list belongs to.
 */
package com.ellatec.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.ellatec.shoppingguide.ui.widget.tablayout.TabEntity;

public interface TabListViews {

    BetterRecyclerView getRecyclerView();

    /**
     * This is the only value here that is not a view or the activity; it ties the list to one tab
     * entry.
     */
    TabEntity getTabItem();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getLoadingLayout();

    RelativeLayout getEmptyLayout();

    Activity getHostActivity();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getRetryButton();

}
