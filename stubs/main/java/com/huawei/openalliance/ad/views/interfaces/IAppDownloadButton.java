package com.huawei.openalliance.ad.views.interfaces;

/**
 * Stand-in for the Huawei ads SDK's download button interface.
 */
public interface IAppDownloadButton {

    void refreshStatus();
}
