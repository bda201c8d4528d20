/*
 * Decodes the response bytes as an image. Undecodable bytes give null, which HttpUtils reports as
 * a failure.
 */
package com.fenvabex.network.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapCallback extends HttpCallback<Bitmap> {

    @Override
    public Bitmap convert(byte[] body) {
        return BitmapFactory.decodeByteArray(body, 0, body.length);
    }
}
