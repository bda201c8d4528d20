package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for HMS (sign-in service: silent sign-in succeeds unless a test called StandIn.failNext("hms.signIn", code)); the real SDK is not served by any registry.
 */
public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return new Task<>("hms.signIn", new AuthAccount());
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
