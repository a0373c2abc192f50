/*
 * Keeps the last bound list loader in a static field: bindList stores it, and loadYesterday
 * requests yesterday's goods and appends them through it, so bindList must run before
 * loadYesterday. On success the goods are added to the list and its total, and the footer's
 * yesterday layout is hidden; a failure is only logged.
 */
package com.ellatec.shoppingguide.presenter.apresenter;

import android.view.View;

import com.ellatec.shoppingguide.adapter.holder.XbtjFooterVH;
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.presenter.GoodsListLoader;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.util.List;

/**
 * Yesterday's new goods, appended to the new-arrivals list that was built last.
 */
public class YesterdayPresenter {

    /**
     * Static, so each bindList call replaces the loader bound before.
     */
    private static GoodsListLoader loader; // 上新列表

    /**
     * Called by NewsArrivalPresenter when it builds its list.
     */
    public static void bindList(GoodsListLoader goodsLoader) {
        loader = goodsLoader;
    }

    /**
     * 加载昨日上新：追加到列表并隐藏加载按钮
     */
    public static void loadYesterday() {
        ApiClient.get("goods?list=yesterday", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<GoodsNormalBean> goods = GoodsNormalBean.listFromJson(json);
                // Appends after the goods already listed and adds their count to the loader's
                // total.
                loader.addGoods(goods);
                XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                // On failure the list is left unchanged and the yesterday layout stays shown.
                Logger.log("YesterdayPresenter", "yesterday: " + message);
            }
        });
    }
}
