/*
 * Renders one goods entry in a category list: image, title, coupon value, sales count and price. A
 * new flag appears only for goods whose is_tmall is 0. The constructor runs ButterKnife, which
 * fills the @Bind fields through CategoryListVH$$ViewBinder, and bindGoods writes all six views
 * from a GoodsNormalBean on each bind.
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

public class CategoryListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;

    private Context context;

    public CategoryListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Same rules as SnapUpGoodsListLinearVH.bindGoods: the new flag and the indented title when
     * is_tmall is 0.
     */
    public void bindGoods(GoodsNormalBean goods) {
        PicLoader.load(context, goods.getImage(), item_normal_recycler_image_goods_pic);
        // An is_tmall of 0 takes the first branch, and 1 or any other value takes the second. Both
        // set the flag's visibility, so a recycled holder never keeps the previous entry's flag.
        if (goods.getIs_tmall() == 0) {
            // Two full-width spaces and a tab push the title's first line to the right, and only
            // in the branch that shows the flag.
            item_normal_recycler_tv_goods_name.setText("　　\t" + goods.getTitle());
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_tv_goods_name.setText(goods.getTitle());
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        item_normal_recycler_tv_sale_num.setText(goods.getSell_num());
        item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goods.getPrice()));
    }
}
