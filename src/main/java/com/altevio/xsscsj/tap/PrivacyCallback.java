/*
 * Reports the privacy dialog's outcome to the caller: agreement, or refusal.
 */
package com.altevio.xsscsj.tap;

public interface PrivacyCallback {
    void onAgree();
    void onCancel();
}
