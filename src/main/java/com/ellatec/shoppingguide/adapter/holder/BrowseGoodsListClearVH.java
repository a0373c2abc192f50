/*
 * Shows a bar for clearing expired goods in the browsing-history list only when there are goods,
 * and routes taps on its button to a listener the adapter supplies. The constructor finds the
 * button and the bar by id once; bindGoods runs on every bind and reads only the list's size.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.ellatec.shoppingguide.data.BrowseStoreImpl;
import com.ellatec.shoppingguide.data.browse.BrowseStore;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * Description: 足迹 - 清空营销失效商品
 *
 */
public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {
    private Context appContext;
    private Activity activity;
    private BrowseStore browseStore;
    /* 清空按钮 */
    private Button clearButton;
    /* 清空失效商品布局 */
    private LinearLayout failureLayout;

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        appContext = activity.getApplicationContext();
        this.activity = activity;
        browseStore = new BrowseStoreImpl();

        // Found by id rather than through @Bind, so a layout with a different view type under
        // either id fails here with a ClassCastException.
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        failureLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    public void bindGoods(List<Foot_Goods_Local> goodsLocalList, RecBrowseGoodsListAdapter.ClearClickListener clearClickListener) {
        // An empty list hides the bar, and a list of 3 shows it. Both branches set visibility
        // because a recycled holder keeps its last state.
        if( goodsLocalList.size() == 0) {
            failureLayout.setVisibility(View.GONE);
        } else {
            failureLayout.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the clicked view and its adapter position, not the list
                    // passed to bindGoods.
                    clearClickListener.onClearClick(v, getAdapterPosition());
                }
            });
        }
    }
}
