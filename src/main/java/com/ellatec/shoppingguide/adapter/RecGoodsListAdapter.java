/*
 * Lays out a list in three position ranges: headers, goods and footers. Header and footer
 * positions get their own view types, TYPE_HEADER plus the index and TYPE_FOOTER plus the index,
 * so onCreateViewHolder can hand back the holder prebuilt for that exact slot. Every goods
 * position uses rowType instead. Presenters add headers and footers, then feed goods through
 * setGoods and addGoods; the grid's span lookup reads isFullSpan.
 */
package com.ellatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.adapter.holder.CategoryListVH;
import com.ellatec.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.ellatec.shoppingguide.data.BrowseStoreImpl;
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list of every goods screen: the given header holders, then the goods (grid cells made
 * with CategoryListVH, or rows made with SnapUpGoodsListLinearVH), then the footer holders. A tap
 * on a goods item records it in the footprint store and opens its url.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed in as rowType; it becomes the view type of every goods position.
     */
    public static final int TYPE_GRID = 0;
    public static final int TYPE_LINEAR = 1;
    /**
     * Header types run 100+i and footer types 200+i, so the header types only stay below the
     * footer range while there are fewer than 100 headers.
     */
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 200;

    private final Activity activity;
    private final int rowType;
    /**
     * Each holder here serves exactly one slot and is returned as it is, never inflated again.
     */
    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> footers = new ArrayList<>();
    private final List<GoodsNormalBean> goods = new ArrayList<>();

    public RecGoodsListAdapter(Activity activity, int rowType) {
        this.activity = activity;
        this.rowType = rowType;
    }

    /**
     * Header and footer holders are made once by their presenter, with views inflated against the
     * list, and are handed out for their own view type.
     */
    public void addHeader(RecyclerView.ViewHolder holder) {
        headers.add(holder);
    }

    public void addFooter(RecyclerView.ViewHolder holder) {
        footers.add(holder);
    }

    public void setGoods(List<GoodsNormalBean> goodsList) {
        // Replaces the goods; addGoods below appends instead, keeping the goods already shown.
        goods.clear();
        goods.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodsNormalBean> goodsList) {
        goods.addAll(goodsList);
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * Headers and footers take a whole row of a grid.
     */
    public boolean isFullSpan(int position) {
        // Example: with 2 headers and 10 goods, positions 0-1 and 12 onward take a full row.
        return position < headers.size() || position >= headers.size() + goods.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + goods.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position >= headers.size() + goods.size()) {
            // Example: with 2 headers and 10 goods, position 12 is the first footer, so its type
            // is 200 + 0.
            return TYPE_FOOTER + position - headers.size() - goods.size();
        }
        return rowType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are checked first because footer types (200 and up) are also at least
        // TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return footers.get(viewType - TYPE_FOOTER);
        }
        if (viewType >= TYPE_HEADER) {
            return headers.get(viewType - TYPE_HEADER);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LINEAR) {
            return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_snap_goods, parent, false), activity);
        }
        return new CategoryListVH(inflater.inflate(R.layout.item_category_goods, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are filled by their presenters, so there is nothing to bind
        // here.
        if (isFullSpan(position)) {
            return;
        }
        // Example: with 2 headers, position 2 is goods index 0.
        final GoodsNormalBean item = goods.get(position - headers.size());
        if (holder instanceof SnapUpGoodsListLinearVH) {
            ((SnapUpGoodsListLinearVH) holder).bindGoods(item, position);
        } else {
            ((CategoryListVH) holder).bindGoods(item);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap as a footprint, with the current time and overdue 1. Because add
                // replaces a row with the same id, browsing an item again moves it to the front of
                // getAll.
                new BrowseStoreImpl().add(Foot_Goods_Local.fromGoods(item, System.currentTimeMillis()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
            }
        });
    }
}
