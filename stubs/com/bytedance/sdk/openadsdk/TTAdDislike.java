// Stand-in for the ad SDK's dislike callbacks: the ad service is not served here.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String reason, boolean enforce);

        void onCancel();
    }
}
