package com.ellatec.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of a nine-nine goods grid page.
 */
public interface GoodsGridPresenter {

    void setCurrentPosition(int position);

    void initAdapter();

    /**
     * @param requestCode 70002 first load, 70001 pull refresh
     */
    void requestData(int requestCode);
}
