/*
 * Shows one goods row in the snap-up list. The constructor fills the annotated view fields from
 * the item view and keeps a Context for image loading. bindGoods copies a GoodsNormalBean's
 * picture, title, coupon value, sales count and price into those views. The bean's is_tmall value
 * decides whether the new-flag layout is visible and whether the title gets leading padding.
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
import com.ellatec.shoppingguide.model.GoodsNormalBean;
import com.ellatec.shoppingguide.util.format.PriceFormatter;
import com.ellatec.shoppingguide.util.picload.PicLoader;

/**
 * @className: SnapUpGoodsListLinearVH
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 限时抢购-商品列表View Holder
 */

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    /**
     * SnapUpGoodsListLinearVH$$ViewBinder assigns these fields directly from the same package, so
     * they must not be made private.
     */
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    /**
     * This context is used only as the PicLoader context when bindGoods loads the goods picture.
     */
    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // The fields are bound before the context is stored and before any bindGoods call, because
        // bindGoods writes straight into them.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * 绑定数据
     *
     * @param snapUpGoodsBean
     */
    public void bindGoods(final GoodsNormalBean snapUpGoodsBean, final int position) {
        // 商品预览图
        PicLoader.load(context, snapUpGoodsBean.getImage(), item_snap_recycler_image_goods_pic);
        // 商品名称
        if (snapUpGoodsBean.getIs_tmall() == 0) {
            // An is_tmall of 0 prefixes the title with blank padding and shows the flag layout.
            // Any other value, for example 1, shows the bare title and hides the flag with GONE,
            // which also frees its layout space.
            item_snap_recycler_tv_goods_name.setText("　　\t" + snapUpGoodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(snapUpGoodsBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // 优惠券金额
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(snapUpGoodsBean.getCoupon_value()));
        // 销量
        item_snap_recycler_tv_sale_num.setText(snapUpGoodsBean.getSell_num());

        // 价格
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(snapUpGoodsBean.getPrice()));
    }
}
