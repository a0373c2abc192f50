/*
 * Declares a second category-list header holder; unlike the first, it has no view fields for
 * ButterKnife to fill.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener{

    protected CategoryListHeader2VH() {
        super(null);
    }

    @Override
    public void onClick(View v) {

    }
}
