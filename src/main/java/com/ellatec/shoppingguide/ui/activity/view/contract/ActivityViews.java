/*
 * Lists what a list screen hands to the code that drives it: the host activity and its intent, and
 * a RecyclerView with its GridLayoutManager inside a SwipeToLoadLayout. It also exposes the
 * filter, error, empty and footer layouts, the title and subtitle text, a retry button, and the
 * top and bottom spacing decorations.
 */
package com.ellatec.shoppingguide.ui.activity.view.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ellatec.shoppingguide.util.SpaceItemDecoration;

public interface ActivityViews {

    Activity getActivity();

    RecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    Intent getIntent();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getFilterLayout();

    RelativeLayout getErrorLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getEmptyLayout();

    Button getRetryButton();

    LinearLayout getFooterLayout();

    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();

}
