/*
 * Shared wrapper over one private preferences file, fetched from the application on each call.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import wj.utils.BaseApplication;

public class SPUtils {
    private static final String SP_NAME = "fenvabex_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; a read right after it sees the new value from
        // memory.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // Missing string keys read as empty text, and missing int keys read as 0.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }
}
