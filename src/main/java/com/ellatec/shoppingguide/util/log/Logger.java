package com.ellatec.shoppingguide.util.log;

import android.util.Log;

/**
 * Writes to the Android log under the app's tag, or under a given one.
 */
public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
