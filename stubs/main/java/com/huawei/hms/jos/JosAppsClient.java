package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for HMS (apps client: init succeeds unless a test called StandIn.failNext("hms.init", code)); the real SDK is not served by any registry.
 */
public class JosAppsClient {
    public Task<Void> init(AppParams appParams) {
        return new Task<>("hms.init", null);
    }
}
