package com.huawei.hms.support.account.result;

/**
 * Stand-in for HMS (signed-in account); the real SDK is not served by any registry.
 */
public class AuthAccount {
}
