/*
 * Drives the flash-sale goods list. prepare wires a linear adapter, the state views and the float
 * views into a GoodsListLoader, and loadGoodsList asks that loader for list=ddq goods in the sort
 * order the page reports. prepare must run once before either other method uses the loader.
 */
package com.ellatec.shoppingguide.presenter.presenter;

import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.presenter.contract.GoodsListPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.LinearListViews;

/**
 * Flash-sale goods list: list=ddq in the page's sort order.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private LinearListViews views;
    private GoodsListLoader loader;
    public GoodsListPresenterImpl(LinearListViews views) {
        this.views = views;
    }

    @Override
    public void updatePosition(int position) {
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }

    @Override
    public void prepare() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_LINEAR);
        loader = new GoodsListLoader(views.getRecyclerView(), views.getLinearLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(views.getLoadingLayout(), views.getErrorReloadLayout(), views.getRetryButton(), views.getEmptyLayout())
                .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                        views.getTotalNumText(), views.getFloatToTopLayout());
    }

    @Override
    public void loadGoodsList(int requestCode) {
        // The sort index is read from the page on each call, and only code 70001 passes false; for
        // example, sort 1 with 70004 loads goods?list=ddq&sort=1 with true.
        loader.load("goods?list=ddq&sort=" + views.getSortIndex(), requestCode != 70001);
    }
}
