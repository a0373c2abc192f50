/*
 * Builds the new-arrivals list. initHeader creates the grid adapter with a banner header and a
 * yesterday footer, builds the GoodsListLoader around it, hands that loader to YesterdayPresenter
 * and requests the banners. loadGoods then reloads list=xbtj through the same loader, so
 * initHeader must run first. The header is kept so the banner callback, which arrives later, can
 * bind its images.
 */
package com.ellatec.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.adapter.holder.XbtjFooterVH;
import com.ellatec.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.presenter.apresenter.YesterdayPresenter;
import com.ellatec.shoppingguide.presenter.fragment.contract.INewsArrivalPresenter;
import com.ellatec.shoppingguide.ui.fragment.contract.RecyclerGridViews;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * New arrivals (xbtj): banner header, goods grid and the footer whose button appends yesterday's
 * goods. The state views are the page's own error row (whose retry asks the page for new data
 * through refreshData), loading and empty views; the float button views are
 * IndexTodayNewsFragment's.
 */
public class NewsArrivalPresenter implements INewsArrivalPresenter {

    private RecyclerGridViews views;
    private RecGoodsListAdapter adapter;
    private GoodsListLoader loader;
    /**
     * Kept as a field because the banner callback binds images to it after initHeader has
     * returned.
     */
    private XbtjHeaderVH header;

    public NewsArrivalPresenter(RecyclerGridViews views) {
        this.views = views;
    }

    @Override
    public void initHeader() {
        Activity activity = views.getHostActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        adapter = new RecGoodsListAdapter(activity, RecGoodsListAdapter.TYPE_GRID);
        header = new XbtjHeaderVH(inflater.inflate(R.layout.item_xbtj_header, views.getRecyclerView(), false), activity);
        adapter.addHeader(header);
        XbtjFooterVH footer = new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, views.getRecyclerView(), false), activity);
        footer.bindLoadListener();
        adapter.addFooter(footer);

        // 状态布局在列表的父布局中
        View root = (View) views.getSwipeLayout().getParent();
        Button retryButton = (Button) views.getErrorReloadLayout().findViewById(R.id.btn_error_reload);
        // The loader gets null for the retry button; the listener set just after asks the page for
        // new data instead.
        loader = new GoodsListLoader(views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout(), adapter)
                .setStateViews(root.findViewById(R.id.linear_loading), views.getErrorReloadLayout(), null,
                        root.findViewById(R.id.relative_empty_base))
                .setFloatViews(views.getFloatButtonLayout(), views.getFloatNumLayout(), views.getCurrentNumText(),
                        views.getTotalNumText(), views.getFloatToTopLayout());
        // 重新加载：页面请求新数据
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.refreshData();
            }
        });
        // This call follows the loader's construction because bindList receives the finished
        // loader.
        YesterdayPresenter.bindList(loader);

        ApiClient.get("banners?list=xbtj", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<String> imageUrls = new ArrayList<>();
                JSONArray data = json.optJSONArray("data");
                // A missing data array binds an empty list; otherwise each entry adds its image
                // field, in server order.
                for (int i = 0; data != null && i < data.length(); i++) {
                    imageUrls.add(data.optJSONObject(i).optString("image"));
                }
                header.bindImages(imageUrls);
            }

            @Override
            public void onFailure(String message) {
                // A banner failure is only logged; the goods list is requested separately through
                // loadGoods.
                Logger.log("NewsArrivalPresenter", "banners: " + message);
            }
        });
    }

    @Override
    public void loadGoods() {
        // 新列表不含昨日商品，重新显示加载昨日按钮
        XbtjFooterVH.yesterdayLayout.setVisibility(View.VISIBLE);
        // The flag is true only while the adapter holds no goods, so the first load passes true
        // and a pull refresh after goods have arrived passes false.
        loader.load("goods?list=xbtj", adapter.getGoodsCount() == 0);
    }

    @Override
    public void setCurrentPosition(int position) {
        GoodsListLoader.showPosition(loader, views.getCurrentNumText(), position);
    }
}
