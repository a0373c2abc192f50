/*
 * Binds TodayCategoryListHeader1VH's single field, toCategoryDesc, to the view with id
 * image_category_list_header1, and sets it back to null on unbind. The description string names
 * that field when the view is absent or has the wrong type.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.view.View;

import com.dataoke.shoppingguide.app642.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends com.ellatec.shoppingguide.adapter.holder.TodayCategoryListHeader1VH> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    }

    @Override public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
