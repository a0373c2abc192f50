/*
 * Supplies the page views for a ConvenientBanner carousel of Ad_Popularize_Data items. createView
 * inflates the page layout and caches its ImageView. UpdateUI then loads the item's image URL into
 * that view and forwards taps to the registered listener with the page position. Register the
 * listener with setOnItemClickListener before any tap arrives, because the click handler reads it
 * only at tap time.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.ellatec.shoppingguide.util.picload.PicLoader;

/**
 * @className: AdBannerHolder
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 广告Banner
 */
public class AdBannerHolder implements Holder<Ad_Popularize_Data> {
    private View rootView;
    private ImageView image;
    private AdBannerClickListener listener;

    @Override
    public View createView(Context context) {
        // The layout is inflated with no parent, so this call does not attach the returned view to
        // any container.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        image = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        // Each UpdateUI replaces the previous click listener, so a tap reports the position from
        // the latest bind.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBannerHolder.this.listener.onItemClick(v, position);
            }
        });
        PicLoader.load(context, data.getImg_url(), image);
    }

    public void setOnItemClickListener(AdBannerClickListener listener) {
        this.listener = listener;
    }

    public interface AdBannerClickListener {
        void onItemClick(View view, int position);
    }
}
