package com.ellatec.shoppingguide.model;

/**
 * One banner of the rush-buy page: its image URL.
 */
public class RushBuyBannerBean {

    private String url;

    public RushBuyBannerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
