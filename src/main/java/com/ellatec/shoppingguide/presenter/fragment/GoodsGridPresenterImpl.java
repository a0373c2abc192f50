/*
 * Drives one nine-nine goods grid page. initAdapter wires a grid adapter, the page's state views
 * and the float views into a GoodsListLoader, and requestData asks that loader for list=nine goods
 * of the page's category in the current sort order. The sort view's listener stores the chosen
 * index and reloads at once, so later pull refreshes keep that order. initAdapter must run before
 * requestData or setCurrentPosition uses the loader.
 */
package com.ellatec.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.fragment.contract.GoodsGridPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.GoodsGridViews;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Loads one nine-nine page (list=nine, cid = the page's tab name) in the chosen order. The float
 * views are IndexNineNineFragment's, as NineNineListFragment hands them out.
 */
public class GoodsGridPresenterImpl implements GoodsGridPresenter {

    private final GoodsGridViews views;
    private GoodsListLoader loader;
    /**
     * Index from the sort view; it stays 0 until the user picks another order and goes into every
     * request as sort.
     */
    private int sortIndex = 0;

    public GoodsGridPresenterImpl(GoodsGridViews views) {
        this.views = views;
    }

    @Override
    public void setCurrentPosition(int position) {
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }

    @Override
    public void initAdapter() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_GRID);
        // The empty view is looked up by id in the swipe layout's parent, so it must sit beside
        // the list in that layout.
        View root = (View) views.getSwipeLayout().getParent();
        loader = new GoodsListLoader(views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(views.getLoadingLayout(), views.getErrorReloadLayout(), views.getRetryButton(),
                        root.findViewById(R.id.relative_empty_base))
                .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                        views.getTotalNumText(), views.getFloatToTopLayout());
        views.getSortView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int index) {
                // A changed order is requested with code 70002, so it counts as a first load
                // rather than a pull refresh.
                sortIndex = index;
                requestData(70002);
            }
        });
    }

    @Override
    public void requestData(int requestCode) {
        // Only 70001 passes false. For example, category Shoes with sort 2 and code 70002 loads
        // goods?list=nine&cid=Shoes&sort=2 with true.
        loader.load("goods?list=nine&cid=" + views.getCategoryName() + "&sort=" + sortIndex, requestCode != 70001);
    }
}
