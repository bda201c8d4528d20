/*
 * Returns the Activity's content root view, where splash views are added.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class AdsUtils {

    public static ViewGroup getActivityRootViewGroup(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
