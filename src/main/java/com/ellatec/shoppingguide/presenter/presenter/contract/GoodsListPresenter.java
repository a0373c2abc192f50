package com.ellatec.shoppingguide.presenter.presenter.contract;

/**
 * Presenter of a flash-sale goods list page.
 */
public interface GoodsListPresenter {

    /**
     * Shows position as the current number of the float button.
     */
    void updatePosition(int position);

    /**
     * Builds the list's adapter; called once, before the first load.
     */
    void prepare();

    /**
     * @param requestCode 70004 first load, 70001 pull refresh
     */
    void loadGoodsList(int requestCode);
}
