package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.views.interfaces.IAppDownloadButton;

/**
 * Stand-in for the Huawei ads SDK's app download button: a plain button.
 */
public class AppDownloadButton extends Button implements IAppDownloadButton {

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshStatus() {
    }
}
