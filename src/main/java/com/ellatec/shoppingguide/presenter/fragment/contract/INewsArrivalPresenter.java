package com.ellatec.shoppingguide.presenter.fragment.contract;

/**
 * New arrivals page: banner header, goods grid and the footer that loads yesterday's goods.
 */
public interface INewsArrivalPresenter {

    /**
     * Builds the banner header and the footer, and asks for the banners.
     */
    void initHeader();

    /**
     * Loads today's new goods (first load and pull refresh).
     */
    void loadGoods();

    void setCurrentPosition(int position);

}
