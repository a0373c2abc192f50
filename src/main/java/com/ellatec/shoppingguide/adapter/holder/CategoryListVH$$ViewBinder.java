/*
 * Fills the six view fields of a CategoryListVH, or any subclass, from a goods item layout when
 * ButterKnife.bind runs, and sets them back to null on unbind. Each step finds the view by
 * resource id, failing if it is absent, then casts it to the field's declared type. The quoted
 * field name appears only in the error raised on failure.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;

public class CategoryListVH$$ViewBinder<T extends CategoryListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first missing id stops binding at once, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    target.item_normal_recycler_image_goods_pic = finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    target.item_normal_recycler_tv_goods_coupon = finder.castView(view, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    // The new flag is bound as a LinearLayout, so a layout that uses another view class under this
    // id fails here with an error naming the field.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    target.item_normal_recycler_linear_new_flag = finder.castView(view, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    target.item_normal_recycler_tv_goods_name = finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    target.item_normal_recycler_tv_goods_price = finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = finder.castView(view, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the holder has no view references, so calling bindGoods would throw
    // a NullPointerException until bind runs again.
    target.item_normal_recycler_image_goods_pic = null;
    target.item_normal_recycler_tv_goods_coupon = null;
    target.item_normal_recycler_linear_new_flag = null;
    target.item_normal_recycler_tv_goods_name = null;
    target.item_normal_recycler_tv_goods_price = null;
    target.item_normal_recycler_tv_sale_num = null;
  }
}
