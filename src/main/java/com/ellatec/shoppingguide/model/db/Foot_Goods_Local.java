/*
 * Value holder for one footprint row. All fields are set once in the constructor and read through
 * getters by the store and the footprint adapter. A row is built either from a database cursor
 * through the constructor, or from a tapped GoodsNormalBean through fromGoods.
 */
package com.ellatec.shoppingguide.model.db;

import com.ellatec.shoppingguide.model.GoodsNormalBean;

/**
 * A browsed goods item as the footprint store keeps it. overdue 1 = still on sale,
 * 0 = no longer on sale.
 */
public class Foot_Goods_Local {

    private String id;
    /**
     * Holds the goods' image URL, copied from GoodsNormalBean.getImage in fromGoods.
     */
    private String pic;
    private String title;
    private double coupon_value;
    private double price;
    private String sell_num;
    /**
     * Milliseconds as passed in; the store sorts getAll on this value, newest first.
     */
    private long browsing_time;
    private int overdue;
    private int is_video;
    private String url;

    /**
     * Parameter order is the same as the column order read in BrowseStoreImpl.getAll.
     */
    public Foot_Goods_Local(String id, String pic, String title, double coupon_value, double price,
                            String sell_num, long browsing_time, int overdue, int is_video, String url) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.coupon_value = coupon_value;
        this.price = price;
        this.sell_num = sell_num;
        this.browsing_time = browsing_time;
        this.overdue = overdue;
        this.is_video = is_video;
        this.url = url;
    }

    /**
     * The record of a goods item browsed at browsingTime; it is on sale (overdue 1).
     */
    public static Foot_Goods_Local fromGoods(GoodsNormalBean goods, long browsingTime) {
        // is_tmall is not carried over; the record has no field for it.
        return new Foot_Goods_Local(goods.getId(), goods.getImage(), goods.getTitle(), goods.getCoupon_value(),
                goods.getPrice(), goods.getSell_num(), browsingTime, 1, goods.getIs_video(), goods.getUrl());
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public double getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getBrowsing_time() {
        return browsing_time;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getUrl() {
        return url;
    }

}
