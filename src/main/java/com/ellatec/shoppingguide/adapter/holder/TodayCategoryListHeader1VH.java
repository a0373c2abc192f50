/*
 * Header row that shows an optional category image. The constructor binds the ImageView and keeps
 * the activity plus its application context. showImage stores the URL, hides the view when the URL
 * is null or empty, and otherwise shows the view and loads the URL through PicLoader.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.util.picload.PicLoader;

/**
 * @className: TodayCategoryListHeader1VH
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 今日上新-单品S分类
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    private String imageUrl;

    /**
     * TodayCategoryListHeader1VH$$ViewBinder assigns this package-private field from the item
     * view.
     */
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    private Activity activity;
    private Context context;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void showImage(String imageUrl) {
        this.imageUrl = imageUrl;

        // A null or "" URL hides the image with GONE, so the header takes no space. The VISIBLE
        // branch matters because a reused holder may have been hidden by an earlier call.
        if (imageUrl == null || imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.load(context, this.imageUrl, toCategoryDesc);
        }
    }
}
