/*
 * Supplies the page views for a ConvenientBanner whose items are plain image URL strings.
 * createView inflates the item_banner_xbtj layout and caches its ImageView. UpdateUI loads the URL
 * into that view and routes taps to the listener with the page position. XbtjHeaderVH builds these
 * holders and registers a listener on each one before returning it.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.util.picload.PicLoader;

/**
 * @className: XbtjBannerHolder
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 顶部BannerHolder
 */
public class XbtjBannerHolder implements Holder<String> {

    private View rootView;
    private ImageView image;
    private XbtjBannerClickListener listener;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        image = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String imageUrl) {
        // Each UpdateUI replaces the previous click listener, so a tap reports the page position
        // captured at the latest bind.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XbtjBannerHolder.this.listener.onItemClick(v, position);
            }
        });
        PicLoader.load(context, imageUrl, image);
    }

    public void setOnItemClickListener(XbtjBannerClickListener listener) {
        this.listener = listener;
    }

    public interface XbtjBannerClickListener {
        void onItemClick(View view, int position);
    }

}
