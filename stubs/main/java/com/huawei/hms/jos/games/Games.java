package com.huawei.hms.jos.games;

import android.app.Activity;

/**
 * Stand-in for HMS (game service entry point); the real SDK is not served by any registry.
 */
public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }
}
