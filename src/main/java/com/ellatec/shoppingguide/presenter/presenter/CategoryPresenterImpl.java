/*
 * Loads the category goods grid lazily. The first loadGoodsList builds the grid adapter and the
 * GoodsListLoader, and every call then asks that loader for list=category goods of the page's
 * category. A null loader field is what marks a first load, as opposed to a later pull refresh.
 */
package com.ellatec.shoppingguide.presenter.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.presenter.contract.CategoryPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.GridListViews;

/**
 * Category goods grid: list=category for the page's category. The loading and empty views are
 * found in the list's parent layout.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private GridListViews views;
    private GoodsListLoader loader;
    public CategoryPresenterImpl(GridListViews views) {
        this.views = views;
    }

    @Override
    public void updatePosition(int position) {
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }

    @Override
    public void loadGoodsList() {
        // On the first call the loader is null, so the flag is true; every later call reuses the
        // loader and passes false.
        boolean firstLoad = loader == null;
        if (firstLoad) {
            RecGoodsListAdapter adapter = new RecGoodsListAdapter(views.getHostActivity(), RecGoodsListAdapter.TYPE_GRID);
            View root = (View) views.getSwipeLayout().getParent();
            loader = new GoodsListLoader(views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout(), adapter)
                    .setStateViews(root.findViewById(R.id.linear_loading), views.getErrorReloadLayout(), views.getRetryButton(),
                            root.findViewById(R.id.relative_empty_base))
                    .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                            views.getTotalNumText(), views.getFloatToTopLayout());
        }
        // For example, category Shoes gives goods?list=category&cid=Shoes.
        loader.load("goods?list=category&cid=" + views.getCategoryName(), firstLoad);
    }
}
