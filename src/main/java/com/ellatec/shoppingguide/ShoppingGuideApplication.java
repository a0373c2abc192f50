package com.ellatec.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that are built without one (BrowseStoreImpl,
 * ApiClient).
 */
public class ShoppingGuideApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
