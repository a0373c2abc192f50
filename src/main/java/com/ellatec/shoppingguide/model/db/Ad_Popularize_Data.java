package com.ellatec.shoppingguide.model.db;

/**
 * One advertising banner: its image URL.
 */
public class Ad_Popularize_Data {

    private String img_url;

    public Ad_Popularize_Data(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
