/*
 * Renders one browsing-history entry: picture, title, coupon and list prices, sales count and
 * browse time, plus a failure badge and a video tag. The constructor runs ButterKnife, which fills
 * the @Bind fields through the matching $$ViewBinder class, so those fields stay null until it
 * returns. bindGoods then writes every view from a Foot_Goods_Local on each bind.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;
import com.ellatec.shoppingguide.util.format.PriceFormatter;
import com.ellatec.shoppingguide.util.format.TimeFormatter;
import com.ellatec.shoppingguide.util.picload.PicLoader;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {
    private Context context;
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;
    @Bind(R.id.item_relative_name_price)
    LinearLayout item_relative_name_price;

    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        // Must run before bindGoods, because it is what assigns the @Bind fields, and itemView
        // must contain all nine ids.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindGoods(Foot_Goods_Local goods_local) {
        PicLoader.load(context, goods_local.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(goods_local.getTitle());
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(goods_local.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goods_local.getPrice()));
        item_recycler_goods_volume.setText(goods_local.getSell_num());
        item_recycler_browse_time.setText(TimeFormatter.format(goods_local.getBrowsing_time()));

        // 营销状态 无营销
        if( goods_local.getOverdue() == 0) {
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }

        // 视频标签 1 有 0 无
        if(goods_local.getIs_video() == 1) {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }


    }

}
