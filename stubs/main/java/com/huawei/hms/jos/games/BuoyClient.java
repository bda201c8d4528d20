package com.huawei.hms.jos.games;

import android.util.Log;

/**
 * Stand-in for HMS (float window client: the float window is a log line); the real SDK is not served by any registry.
 */
public class BuoyClient {
    public void showFloatWindow() {
        Log.i("HMS", "float window shown");
    }

    public void hideFloatWindow() {
        Log.i("HMS", "float window hidden");
    }
}
