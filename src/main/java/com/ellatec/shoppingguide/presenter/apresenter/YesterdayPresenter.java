package com.ellatec.shoppingguide.presenter.apresenter;

import android.view.View;
import android.widget.TextView;

import com.ellatec.shoppingguide.adapter.RecGoodsListAdapter;
import com.ellatec.shoppingguide.adapter.holder.XbtjFooterVH;
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.util.log.Logger;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.util.List;

/**
 * Yesterday's new goods, appended to the new-arrivals list that was built last.
 */
public class YesterdayPresenter {

    private static RecGoodsListAdapter adapter; // 上新列表
    private static TextView totalNumText; // 悬浮按钮-商品总数

    /**
     * Called by NewsArrivalPresenter when it builds its list.
     */
    public static void bindList(RecGoodsListAdapter goodsAdapter, TextView totalText) {
        adapter = goodsAdapter;
        totalNumText = totalText;
    }

    /**
     * 加载昨日上新：追加到列表并隐藏加载按钮
     */
    public static void loadYesterday() {
        ApiClient.get("goods?list=yesterday", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<GoodsNormalBean> goods = GoodsNormalBean.listFromJson(json);
                adapter.addGoods(goods);
                totalNumText.setText(String.valueOf(adapter.getGoodsCount()));
                XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                Logger.log("YesterdayPresenter", "yesterday: " + message);
            }
        });
    }
}
