/*
 * Fills CategoryListHeader1VH's single image field from image_category_list_header1 when
 * ButterKnife binds an instance, and clears it on unbind. Binding fails with an error naming
 * toCategoryDesc if that view is absent or is not an ImageView.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;

public class CategoryListHeader1VH$$ViewBinder<T extends CategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override
  public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
