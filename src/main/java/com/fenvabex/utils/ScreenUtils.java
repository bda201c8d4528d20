/*
 * Returns the width and height of the Activity's display metrics, in pixels, as a Point.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static Point getScreenMetrics(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
