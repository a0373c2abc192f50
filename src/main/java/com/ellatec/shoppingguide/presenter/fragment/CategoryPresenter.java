/*
 * Builds and feeds the goods grid of one Today category. initLayout must run before initAdapter:
 * it makes the adapter and both header holders, which initAdapter hands to a GoodsListLoader and
 * connects to the order listener. loadGoods needs the loader made in initAdapter. The category
 * image comes from a separate categories request that runs alongside the goods request.
 */
package com.ellatec.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.ellatec.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.SortedGoodsViews;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * One Today category (views.getCategoryId()): the category image and the order view
 * as headers, then the category's goods in the chosen order. The state views are the page's own;
 * the float button views are IndexTodayNewsFragment's.
 */
public class CategoryPresenter implements ICategoryPresenter {

    private SortedGoodsViews views;
    private RecGoodsListAdapter adapter;
    private GoodsListLoader loader;
    private TodayCategoryListHeader1VH imageHeader;
    private TodayCategoryListHeader2VH orderHeader;
    /**
     * Goes straight into the sort query parameter; both order views update it.
     */
    private int sortIndex = 0; // 排序：0默认 1最新 2销量 3价格

    public CategoryPresenter(SortedGoodsViews views) {
        this.views = views;
    }

    @Override
    public void initLayout() {
        Activity activity = views.getHostActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        adapter = new RecGoodsListAdapter(activity, RecGoodsListAdapter.TYPE_GRID);
        // Inflated against the recycler view for its layout params but not attached (false), since
        // the adapter hands the holder to the list.
        imageHeader = new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1, views.getRecyclerView(), false), activity);
        adapter.addHeader(imageHeader);
        orderHeader = new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2, views.getRecyclerView(), false), activity);
        orderHeader.showOrderView();
        adapter.addHeader(orderHeader);

        // 分类图片：取自分类列表中本分类的image
        ApiClient.get("categories", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Scans every category and shows the image of any whose id matches; a missing data
                // array leaves the header empty.
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject category = data.optJSONObject(i);
                    // optString gives an empty string for a category without an id.
                    if (category.optString("id").equals(views.getCategoryId())) {
                        imageHeader.showImage(category.optString("image"));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.log("CategoryPresenter", "categories: " + message);
            }
        });
    }

    @Override
    public void initAdapter() {
        // 空布局在列表的父布局中
        View root = (View) views.getSwipeLayout().getParent();
        // With the grid manager, the loader sets a span lookup so both headers take a full row.
        loader = new GoodsListLoader(views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(views.getLoadingLayout(), views.getErrorReloadLayout(), views.getRetryButton(),
                        root.findViewById(R.id.relative_empty_base))
                .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                        views.getTotalNumText(), views.getFloatToTopLayout());

        // 选择排序后按新排序重新加载
        GoodsListOrderByView.OnOrderChangeListener orderListener = new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int index) {
                sortIndex = index;
                // Any code other than 70001 shows the loading view while reloading; 70004 does so.
                loadGoods(70004);
            }
        };
        // The same listener is set on the header's order view and on the page's sort view, so
        // either one changes sortIndex and reloads.
        orderHeader.orderView.setOnOrderChangeListener(orderListener);
        views.getSortView().setOnOrderChangeListener(orderListener);
    }

    @Override
    public void loadGoods(int code) {
        // Example: category id "5" with sortIndex 2 requests goods?list=today&cid=5&sort=2. The
        // loading view shows unless code is 70001.
        loader.load("goods?list=today&cid=" + views.getCategoryId() + "&sort=" + sortIndex, code != 70001);
    }

    @Override
    public void setCurrentPosition(int position) {
        // Before initAdapter the loader is null, and showPosition then only writes the current
        // number text.
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }
}
