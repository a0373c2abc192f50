/*
 * Turns footprint records into a RecyclerView list with three kinds of row. setData splits the
 * records by overdue into two lists, and getItemCount, getItemViewType and onBindViewHolder all
 * read positions against the sizes of those two lists. The on-sale rows come first, then one clear
 * row, then the failed rows. The clear row gets the whole failure list and the listener, and each
 * goods row opens its url through the host activity.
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
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.ellatec.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * Footprint list: the goods still on sale, then (only if there are any) the clear row and the
 * goods no longer on sale (overdue 0). A tap on a goods row opens its url.
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told when the clear button of the clear row is tapped.
     */
    public interface ClearClickListener {
        void onClearClick(View view, int position);
    }

    /**
     * View types: TYPE_GOODS and TYPE_FAILURE share the item_browse_goods layout but use different
     * holders.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_CLEAR = 1;
    private static final int TYPE_FAILURE = 2;

    private Activity activity;
    private ClearClickListener clearClickListener;
    private List<Foot_Goods_Local> onSaleList = new ArrayList<>();
    private List<Foot_Goods_Local> failureList = new ArrayList<>();

    public RecBrowseGoodsListAdapter(Activity activity, ClearClickListener clearClickListener) {
        this.activity = activity;
        this.clearClickListener = clearClickListener;
    }

    /**
     * Splits the goods (in their order) into on-sale and failed ones and shows them.
     */
    public void setData(List<Foot_Goods_Local> goodsList) {
        onSaleList = new ArrayList<>();
        failureList = new ArrayList<>();
        for (Foot_Goods_Local goods : goodsList) {
            // Only overdue 0 counts as failed; every other value is listed as on sale.
            if (goods.getOverdue() == 0) {
                failureList.add(goods);
            } else {
                onSaleList.add(goods);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 on sale and 2 failed give 3 + 1 + 2 = 6 rows; with no failed goods the clear
        // row is dropped as well, giving 3.
        return onSaleList.size() + (failureList.isEmpty() ? 0 : 1 + failureList.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < onSaleList.size()) {
            return TYPE_GOODS;
        }
        // With 3 goods on sale, positions 0-2 are goods, 3 is the clear row, and 4 onward are
        // failed goods.
        return position == onSaleList.size() ? TYPE_CLEAR : TYPE_FAILURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_CLEAR) {
            return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_browse_clear, parent, false), activity);
        }
        View view = inflater.inflate(R.layout.item_browse_goods, parent, false);
        if (viewType == TYPE_GOODS) {
            return new BrowseGoodsListVH(view, activity);
        }
        return new BrowseGoodsListFailureVH(view, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Foot_Goods_Local goods;
        // Branches on the holder class, which onCreateViewHolder chose from the view type, so each
        // class stands for one position range.
        if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bindGoods(failureList, clearClickListener);
            return;
        } else if (holder instanceof BrowseGoodsListVH) {
            goods = onSaleList.get(position);
            ((BrowseGoodsListVH) holder).bindGoods(goods);
        } else {
            // Skips the on-sale rows and the clear row: with 3 on sale, position 4 maps to
            // failureList index 0.
            goods = failureList.get(position - onSaleList.size() - 1);
            ((BrowseGoodsListFailureVH) holder).bindGoods(goods);
        }
        // The listener is set on every bind, so a recycled row opens the goods it now shows; goods
        // is final so the listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.getUrl())));
            }
        });
    }

}
