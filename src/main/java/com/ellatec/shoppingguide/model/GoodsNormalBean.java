/*
 * Parses goods from server JSON with org.json's opt getters, so a missing key gives a default
 * instead of throwing: an empty string for text and 0 for numbers. listFromJson walks the data
 * array and builds each item with fromJson.
 */
package com.ellatec.shoppingguide.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods item as the goods server sends it.
 */
public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_tmall;
    private int is_video;
    private String url;

    /**
     * The goods of a goods answer: {"data":[goods]}.
     */
    public static List<GoodsNormalBean> listFromJson(JSONObject json) {
        List<GoodsNormalBean> goods = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        // If data is missing or not an array, data is null and the result is an empty list.
        for (int i = 0; data != null && i < data.length(); i++) {
            goods.add(fromJson(data.optJSONObject(i)));
        }
        return goods;
    }

    public static GoodsNormalBean fromJson(JSONObject json) {
        GoodsNormalBean bean = new GoodsNormalBean();
        bean.id = json.optString("id");
        bean.title = json.optString("title");
        bean.image = json.optString("image");
        // Prices default to 0 when missing or not numeric; optInt likewise gives 0 for is_tmall
        // and is_video.
        bean.price = json.optDouble("price", 0);
        bean.coupon_value = json.optDouble("coupon_value", 0);
        bean.sell_num = json.optString("sell_num");
        bean.is_tmall = json.optInt("is_tmall");
        bean.is_video = json.optInt("is_video");
        bean.url = json.optString("url");
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getUrl() {
        return url;
    }
}
