package com.ellatec.shoppingguide.presenter.presenter.contract;

/**
 * Presenter of a category goods grid page.
 */
public interface CategoryPresenter {

    /**
     * Shows position as the current number of the float button.
     */
    void updatePosition(int position);

    /**
     * The first call builds the list and loads it; later calls reload it (pull refresh).
     */
    void loadGoodsList();
}
