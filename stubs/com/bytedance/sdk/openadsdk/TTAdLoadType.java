// Stand-in for the ad SDK's load types: the ad service is not served here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    /**
     * Only PRELOAD exists here; the SDK's enum has other load types too.
     */
    PRELOAD
}
