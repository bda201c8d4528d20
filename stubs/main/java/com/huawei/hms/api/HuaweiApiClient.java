/*
 * The Builder keeps only the two listeners; connect reads its queued code when called, not when
 * the posted answer runs.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for HMS's API client (the real SDK is not served by any registry): connect answers on
 * the main thread with onConnected, or with onConnectionFailed when a test called
 * StandIn.failNext("hms.connect", code).
 */
public class HuaweiApiClient {

    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;

    private HuaweiApiClient(Builder builder) {
        callbacks = builder.callbacks;
        failedListener = builder.failedListener;
    }

    public void connect(Activity activity) {
        int code = StandIn.take("hms.connect");
        StandIn.post(() -> {
            if (code == 0) {
                callbacks.onConnected();
            } else {
                failedListener.onConnectionFailed(new ConnectionResult(code));
            }
        });
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        /**
         * Ignores the API in this stub, unlike HMS, which records it for connect.
         */
        public Builder addApi(Api<?> api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
