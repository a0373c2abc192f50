package com.ellatec.shoppingguide.util.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
 */
public class TimeFormatter {

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
