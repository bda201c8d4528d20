package com.huawei.hms.support.account.request;

/**
 * Stand-in for HMS (sign-in parameters builder); the real SDK is not served by any registry.
 */
public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
