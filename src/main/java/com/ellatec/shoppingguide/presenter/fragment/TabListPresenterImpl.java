/*
 * Drives one rush-buy session's goods list. initAdapter wires a linear adapter, the state views
 * and the float views into a GoodsListLoader, and requestData asks that loader for list=rushbuy
 * goods with the tab's title as cid. initAdapter must run before the other two methods use the
 * loader.
 */
package com.ellatec.shoppingguide.presenter.fragment;


import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.fragment.contract.TabListPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.TabListViews;

/**
 * One rush-buy session's goods list: list=rushbuy with the tab's title as the cid.
 */
public class TabListPresenterImpl implements TabListPresenter {

    private TabListViews views;
    private GoodsListLoader loader;
    public TabListPresenterImpl(TabListViews views) {
        this.views = views;
    }

    @Override
    public void setCurrentPosition(int position) {
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }

    @Override
    public void initAdapter() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_LINEAR);
        loader = new GoodsListLoader(views.getRecyclerView(), views.getLinearLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(views.getLoadingLayout(), views.getErrorReloadLayout(), views.getRetryButton(), views.getEmptyLayout())
                .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                        views.getTotalNumText(), views.getFloatToTopLayout());
    }

    @Override
    public void requestData(int requestCode) {
        // Only 70001 passes false; for example, a tab titled 10:00 with code 70004 loads
        // goods?list=rushbuy&cid=10:00 with true.
        loader.load("goods?list=rushbuy&cid=" + views.getTabItem().getTitle(), requestCode != 70001);
    }
}
