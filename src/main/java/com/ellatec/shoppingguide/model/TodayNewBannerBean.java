package com.ellatec.shoppingguide.model;

/**
 * One banner of today's new arrivals: its image URL.
 */
public class TodayNewBannerBean {

    private String image;

    public TodayNewBannerBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
