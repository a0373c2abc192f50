package com.ellatec.shoppingguide.presenter.presenter;


import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.presenter.contract.CategoryPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.GridListViews;

/**
 * Category goods grid: list=category for the page's category. The contract has no loading view,
 * so the swipe layout shows the first load; its empty layout is both the error row and the empty
 * view.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private GridListViews views;
    private GoodsListLoader loader;
    public CategoryPresenterImpl(GridListViews views) {
        this.views = views;
    }

    @Override
    public void updatePosition(int position) {
        views.getTitleText().setText(String.valueOf(position));
    }

    @Override
    public void loadGoodsList() {
        boolean firstLoad = loader == null;
        if (firstLoad) {
            RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_GRID);
            loader = new GoodsListLoader(views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout(), adapter)
                    .setStateViews(null, views.getEmptyLayout(), views.getRetryButton(), views.getEmptyLayout())
                    .setFloatViews(views.getErrorLayout(), views.getLoadingLayout(), views.getTitleText(),
                            views.getSubtitleText(), views.getFooterLayout());
                views.getSwipeLayout().setRefreshing(true);
        }
        loader.load("goods?list=category&cid=" + views.getCategoryName(), firstLoad);
    }
}
