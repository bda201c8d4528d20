/*
 * Platform identifiers; their names are matched case-insensitively against the server's order
 * strings.
 */
package com.fenvabex.ads.common;

public enum AdPlatform {
    XUNFEI, GDT
}
