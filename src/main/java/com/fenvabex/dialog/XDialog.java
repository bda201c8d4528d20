/*
 * Thin chained wrapper around AlertDialog.Builder. Each setter forwards to the builder and returns
 * the same XDialog, and show() builds and displays the dialog.
 */
package com.fenvabex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * AlertDialog 的链式构建
 */
public class XDialog {

    private final AlertDialog.Builder mBuilder;

    /**
     * Private, so instances come only from newBuilder.
     */
    private XDialog(Activity activity) {
        mBuilder = new AlertDialog.Builder(activity);
    }

    public static XDialog newBuilder(Activity activity) {
        return new XDialog(activity);
    }

    public XDialog setCancelable(boolean cancelable) {
        mBuilder.setCancelable(cancelable);
        return this;
    }

    public XDialog setMessage(CharSequence message) {
        mBuilder.setMessage(message);
        return this;
    }

    public XDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public XDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
        return this;
    }

    /**
     * Each call builds a new dialog from the settings so far and returns it already shown, so
     * callers can dismiss it later.
     */
    public AlertDialog show() {
        return mBuilder.show();
    }
}
