/*
 * Starts the TTAdSdk ad SDK from Application.onCreate, which runs once per process before any
 * activity is created. It passes a config made by the builder and a callback that only logs the
 * success or failure of the start-up.
 */
package com.altevio.xsscsj.tap;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MyApplication extends Application {

    /**
     * 初始化广告SDK
     */
    private void initAds() {
        // Init gets the Application context, so the SDK is tied to the process rather than to one
        // activity; success or failure is reported only through the InitCallback.
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(true)
                        .appName("像素生存世界")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        // Failure is only logged with its code and message; startup continues.
                        Log.w("MyApplication", "fail: SDK 初始化失败" + message + "=====" + code);
                    }

                    @Override
                    public void success() {
                        Log.w("MyApplication", "success: SDK 初始化成功");
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAds();
    }
}
