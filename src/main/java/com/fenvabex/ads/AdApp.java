/*
 * Static startup hook that hands initialization to the AdManagement singleton, whose parameters
 * the splash screen and the dispatchers later read.
 */
package com.fenvabex.ads;

import com.fenvabex.ads.mg.AdManagement;

public class AdApp {

    /**
     * 应用启动时同步广告管理参数
     */
    public static void init() {
        AdManagement.getInstance().init();
    }
}
