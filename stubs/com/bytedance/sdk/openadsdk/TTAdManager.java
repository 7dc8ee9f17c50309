// Stand-in for the ad SDK's manager: the ad service is not served here. It asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        // A fixed text here, while the SDK returns its own version string.
        return "stand-in";
    }
}
