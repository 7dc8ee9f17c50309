// Stand-in for the ad SDK's entry point: the ad service is not served here. Init reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Calls success at once and never fail; the SDK can report failure through fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
