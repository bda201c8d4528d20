package com.huawei.hms.jos;

/**
 * Stand-in for HMS (anti-addiction callback: called when a minor must leave the game); the real SDK is not served by any registry.
 */
public interface AntiAddictionCallback {
    void onExit();
}
