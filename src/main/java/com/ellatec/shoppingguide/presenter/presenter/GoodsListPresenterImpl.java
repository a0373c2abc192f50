package com.ellatec.shoppingguide.presenter.presenter;

import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.presenter.contract.GoodsListPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.LinearListViews;

/**
 * Flash-sale goods list: list=ddq in the page's sort order. The contract's names differ from its
 * views: the error layout is the loading view, the footer the error row and the top layout the
 * empty view; bottom, filter, title, count and empty layouts are the float button's.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private LinearListViews views;
    private GoodsListLoader loader;
    public GoodsListPresenterImpl(LinearListViews views) {
        this.views = views;
    }

    @Override
    public void updatePosition(int position) {
        GoodsListLoader.showPosition(loader, views.getTitleText(), position);
    }

    @Override
    public void prepare() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_LINEAR);
        loader = new GoodsListLoader(views.getRecyclerView(), views.getLinearLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(views.getErrorLayout(), views.getFooterLayout(), views.getRetryButton(), views.getTopLayout())
                .setFloatViews(views.getBottomLayout(), views.getFilterLayout(), views.getTitleText(),
                        views.getCountText(), views.getEmptyLayout());
    }

    @Override
    public void loadGoodsList(int requestCode) {
        loader.load("goods?list=ddq&sort=" + views.getSortIndex(), requestCode != 70001);
    }
}
