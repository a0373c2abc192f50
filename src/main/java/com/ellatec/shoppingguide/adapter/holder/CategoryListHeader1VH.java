/*
 * Declares a list-header holder with one image field, toCategoryDesc, which the matching binder
 * fills from image_category_list_header1 when ButterKnife.bind runs on an instance.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app642.R;

public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener{



    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    protected CategoryListHeader1VH() {
        super(null);
    }


    @Override
    public void onClick(View v) {

    }
}
