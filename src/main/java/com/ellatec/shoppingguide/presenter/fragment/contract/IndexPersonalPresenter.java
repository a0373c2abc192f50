package com.ellatec.shoppingguide.presenter.fragment.contract;

/**
 * What the personal page asks of its presenter.
 */
public interface IndexPersonalPresenter {

    /**
     * Shows the version name and the cache size.
     */
    void loadData();

    /**
     * Opens an order page: 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale.
     */
    void openOrderPage(int code);

    /**
     * Opens a page: 20005 footprint, 20006 suggestion, 20007 service, 20008 about us.
     */
    void openPage(int code);

    /**
     * Empties the cache directory and shows the new size.
     */
    void clearCache();

    /**
     * Sends the share text.
     */
    void share();

    /**
     * Asks the server for the newest version and shows the answer.
     */
    void checkUpdate();

}
