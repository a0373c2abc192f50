package com.ellatec.shoppingguide.model;

/**
 * One banner of the ddq page: its image URL.
 */
public class DdqBannerBean {

    private String url;

    public DdqBannerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
