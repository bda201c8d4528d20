/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole pixel.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.res.Resources;

public class ConvertUtils {

    public static int px2dip(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncation rounds the result: at density 2.75, 10 dp is 27.5 + 0.5,
        // which gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
