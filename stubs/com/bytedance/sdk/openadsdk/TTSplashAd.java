// Stand-in for the ad SDK's splash ad: the ad service is not served here. Its view counts down a
// few seconds while shown and then reports the time over; a tap on it is a skip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final TextView view;
    private AdInteractionListener listener;
    private int secondsLeft = 3;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft == 0) {
                listener.onAdTimeOver();
                return;
            }
            view.setText("跳过 " + secondsLeft--);
            view.postDelayed(this, 1000);
        }
    };

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        // A tap anywhere counts as a skip here; in the SDK, a tap on the ad reports onAdClicked
        // and only its skip button reports onAdSkip.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.removeCallbacks(tick);
                listener.onAdSkip();
            }
        });
        // This stub never calls onAdShow, whereas the SDK reports when the ad is shown.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.post(tick);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(tick);
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
