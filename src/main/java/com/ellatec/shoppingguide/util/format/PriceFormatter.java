package com.ellatec.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * A price or coupon value in yuan, with at most two decimals: 9.9 gives "¥9.9", 10 gives "¥10".
 */
public class PriceFormatter {

    public static String format(double price) {
        return "¥" + new DecimalFormat("0.##").format(price);
    }
}
