/*
 * Holds URL parameters and headers built through ClientBuilder. HttpUtils turns the parameters
 * into a query string or POST body and sets the headers as request properties.
 */
package com.fenvabex.network.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：URL 参数与请求头
 */
public class HttpRequest {

    private final Map<String, String> mUrlParams;
    private final Map<String, String> mHeaderParams;

    private HttpRequest(ClientBuilder builder) {
        // The request keeps the builder's own maps, so adding to the builder after build() also
        // changes requests already built from it.
        mUrlParams = builder.urlParams;
        mHeaderParams = builder.headerParams;
    }

    public Map<String, String> getUrlParams() {
        return mUrlParams;
    }

    public Map<String, String> getHeaderParams() {
        return mHeaderParams;
    }

    public static class ClientBuilder {
        /**
         * Insertion order keeps parameters in the order they were added; adding a key again
         * replaces its value.
         */
        private final Map<String, String> urlParams = new LinkedHashMap<>();
        private final Map<String, String> headerParams = new LinkedHashMap<>();

        public ClientBuilder addUrlParams(String key, String value) {
            urlParams.put(key, value);
            return this;
        }

        public ClientBuilder addHeaderParams(String key, String value) {
            headerParams.put(key, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
