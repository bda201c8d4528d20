/*
 * Decodes the whole response body as UTF-8 text, whatever charset the server declared.
 */
package com.fenvabex.network.callback;

import java.nio.charset.StandardCharsets;

public abstract class StringCallback extends HttpCallback<String> {

    @Override
    public String convert(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
