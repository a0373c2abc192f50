package com.ellatec.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of one tab's goods list page.
 */
public interface TabListPresenter {

    void setCurrentPosition(int position);

    void initAdapter();

    /**
     * @param requestCode 70004 first load, 70001 pull refresh
     */
    void requestData(int requestCode);
}
