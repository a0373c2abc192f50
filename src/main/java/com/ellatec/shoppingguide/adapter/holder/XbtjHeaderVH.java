/*
 * Header row that hosts a ConvenientBanner of image URLs. The constructor finds the banner in the
 * item view and stores it in a static field, which each new header overwrites. bindImages sets
 * looping and the page indicator from the URL count. It then gives the list to the banner along
 * with a creator of XbtjBannerHolder pages, each carrying a click listener with an empty body.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app642.R;

import java.util.List;

/**
 * @className: XbtjHeaderVH
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 顶部BannerView
 */
public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public static ConvenientBanner banner;

    private List<String> imageUrls;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bindImages(List<String> imageUrls) {
        this.imageUrls = imageUrls;

        // An empty list skips all setup, so this call gives the banner no pages.
        if (this.imageUrls.size() > 0) {
            // 设置点点位置和样式
            if (this.imageUrls.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            // The creator builds a new XbtjBannerHolder each time the banner asks for one, and
            // registers a listener whose onItemClick body is empty.
            banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>() {
                @Override
                public XbtjBannerHolder createHolder() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    holder.setOnItemClickListener(new XbtjBannerHolder.XbtjBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, this.imageUrls);
        }
    }
}
