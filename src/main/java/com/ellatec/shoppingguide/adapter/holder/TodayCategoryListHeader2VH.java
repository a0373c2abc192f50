/*
 * Header row that holds a GoodsListOrderByView. The constructor finds that view by id in the item
 * view and keeps the activity and its application context. showOrderView makes the view visible
 * and does nothing else. orderView is public, so other code can work with it directly.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * @className: TodayCategoryListHeader2VH
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 今日上新-单品S分类
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    public GoodsListOrderByView orderView;

    private Activity activity;
    private Context context;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // The order view is looked up by hand with findViewById rather than through a @Bind field.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}
