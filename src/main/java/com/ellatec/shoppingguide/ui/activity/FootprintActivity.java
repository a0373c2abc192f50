package com.ellatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.ellatec.shoppingguide.data.BrowseStoreImpl;
import com.ellatec.shoppingguide.data.browse.BrowseStore;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;
import com.ellatec.shoppingguide.ui.activity.base.BaseActivity;
import com.ellatec.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 足迹: the browsed goods, newest first. The server's goods?ids= answer tells which are still
 * on sale; the others (overdue 0) come after the clear row, which removes them.
 */
public class FootprintActivity extends BaseActivity implements RecBrowseGoodsListAdapter.ClearClickListener {

    private BrowseStore browseStore;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView backText;
    private RecBrowseGoodsListAdapter adapter;

    @Override
    protected void initFields() {
        browseStore = new BrowseStoreImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public void initViews() {
        backText = (TextView) findViewById(R.id.tv_footprint_back);
        emptyText = (TextView) findViewById(R.id.tv_footprint_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_footprint);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecBrowseGoodsListAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks each stored goods on sale (1) or not (0) from the server's answer, then shows them.
     * Without an answer the stored goods are shown as they are.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        final List<Foot_Goods_Local> goodsList = browseStore.getAll();
        if (goodsList.isEmpty()) {
            showGoods(goodsList);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Foot_Goods_Local goods : goodsList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(goods.getId());
        }
        ApiClient.get("goods?ids=" + ids, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Set<String> onSaleIds = new HashSet<>();
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    onSaleIds.add(data.optJSONObject(i).optString("id"));
                }
                for (Foot_Goods_Local goods : goodsList) {
                    browseStore.setOverdue(goods.getId(), onSaleIds.contains(goods.getId()) ? 1 : 0);
                }
                showGoods(browseStore.getAll());
            }

            @Override
            public void onFailure(String message) {
                showGoods(goodsList);
            }
        });
    }

    @Override
    protected void initListeners() {
        backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_footprint_back) {
            finish();
        }
    }

    /**
     * Removes the goods no longer on sale from the store and the list.
     */
    @Override
    public void onClearClick(View view, int position) {
        for (Foot_Goods_Local goods : browseStore.getAll()) {
            if (goods.getOverdue() == 0) {
                browseStore.delete(goods.getId());
            }
        }
        showGoods(browseStore.getAll());
    }

    private void showGoods(List<Foot_Goods_Local> goodsList) {
        adapter.setData(goodsList);
        emptyText.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
