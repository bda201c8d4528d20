/*
 * Runs GET and POST requests with HttpURLConnection on background threads and delivers each
 * outcome on the main thread. On a worker, enqueue runs execute and then the callback's convert.
 * Any exception, or a null conversion, becomes onFailure; otherwise onSuccess receives the result.
 */
package com.fenvabex.network.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvabex.network.callback.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET / POST 请求：在后台线程执行，结果在主线程回调
 */
public class HttpUtils {

    /**
     * 设置后，所有请求的 scheme 与 host 换成这个地址，如 http://127.0.0.1:8080
     */
    public static final String BASE_URL_PROPERTY = "fenvabex.http.base";
    /**
     * Applied separately to connecting and to reading.
     */
    private static final int TIMEOUT_MILLS = 15 * 1000;
    private static HttpUtils sInstance;

    /**
     * Cached pool: each request takes an idle thread or a new one, so concurrent requests are not
     * capped. The threads are daemons, so they do not keep the process alive.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "fenvabex-http");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Created lazily once; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtils();
        }
        return sInstance;
    }

    public void get(Object tag, String url, HttpRequest request, HttpCallback<?> callback) {
        enqueue("GET", url, request, callback);
    }

    public void post(Object tag, String url, HttpRequest request, HttpCallback<?> callback) {
        enqueue("POST", url, request, callback);
    }

    private <T> void enqueue(String method, String url, HttpRequest request, HttpCallback<T> callback) {
        // Created on the calling thread but bound to the main looper, so both callbacks run on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        mExecutor.execute(() -> {
            try {
                T result = callback.convert(execute(method, url, request));
                // A converter that returns null, such as BitmapCallback given bytes that are not
                // an image, is turned into a failure.
                if (result == null) {
                    throw new IOException("response of " + url + " can not be converted.");
                }
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    private byte[] execute(String method, String url, HttpRequest request) throws IOException {
        String params = "";
        if (request != null && !request.getUrlParams().isEmpty()) {
            // Uri.Builder percent-encodes keys and values; for example, a=1 and b=x y become
            // a=1&b=x%20y.
            Uri.Builder builder = new Uri.Builder();
            for (Map.Entry<String, String> entry : request.getUrlParams().entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            params = builder.build().getEncodedQuery();
        }
        String target = rebase(url);
        if ("GET".equals(method) && !params.isEmpty()) {
            // Appends with & when the URL already has a query, and with ? otherwise.
            target += (target.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLS);
            connection.setReadTimeout(TIMEOUT_MILLS);
            if (request != null) {
                for (Map.Entry<String, String> entry : request.getHeaderParams().entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if ("POST".equals(method)) {
                // For POST the encoded parameters form the body; with no parameters, an empty body
                // is still written.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200-299 fails the request before the body is read.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            }
        } finally {
            // disconnect runs on success and on every exception path.
            connection.disconnect();
        }
    }

    /**
     * When the system property is set, it replaces everything before the path. The encoded path
     * and query are kept and any fragment is dropped. With the property unset or empty, the URL is
     * used unchanged.
     */
    private static String rebase(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String query = uri.getEncodedQuery();
        return base + uri.getEncodedPath() + (query == null ? "" : "?" + query);
    }
}
