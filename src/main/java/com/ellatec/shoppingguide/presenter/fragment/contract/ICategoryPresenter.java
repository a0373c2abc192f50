package com.ellatec.shoppingguide.presenter.fragment.contract;

/**
 * One category page of the Today tab: category image and order view as headers, then the goods.
 */
public interface ICategoryPresenter {

    /**
     * Builds the two headers: the category image and the order view.
     */
    void initLayout();

    /**
     * Puts the goods adapter on the list and joins the state views and order views.
     */
    void initAdapter();

    /**
     * @param code 70001 pull refresh, 70002/70004 first load (shows the loading view)
     */
    void loadGoods(int code);

    void setCurrentPosition(int position);

}
