/*
 * Launch screen that puts a stored privacy agreement and a splash ad in front of the game.
 * onCreate shows the privacy dialog while the "agreement" preference is not true; agreeing stores
 * it and calls loadSplashAd, and an earlier agreement loads the ad at once. The ad error, null ad,
 * load timeout, skip and countdown-end paths all lead to openGameActivity, which starts
 * MainActivity and finishes this screen. The paused flag set in onPause makes a later onResume
 * jump straight to the game.
 */
package com.altevio.xsscsj.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.altevio.xsscsj.R;

public class SplashActivity extends Activity implements TTSplashAd.AdInteractionListener {

    /**
     * Set only in loadSplashAd and cleared in onDestroy.
     */
    private TTAdNative adNative;

    /**
     * Assigned in onCreate from the splash layout before loadSplashAd can run; it holds the ad
     * view once one loads.
     */
    private FrameLayout splashContainer;
    /**
     * Set in onPause and never reset, so after the first pause every onResume with the agreement
     * stored tries to open the game.
     */
    private boolean paused = false;


    private void loadSplashAd() {
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The slot asks for a 1920 by 1080 image; the 3500 passed with the listener bounds the
        // load before onTimeout is called.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(1920, 1080)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("SplashActivity===", "开屏广告出现错误---->" + message + "错误码----->" + code);
                openGameActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("SplashActivity===", "开屏广告展示-------->");
                // A null ad is handled like a failed load and goes straight to the game.
                if (ttSplashAd == null) {
                    openGameActivity();
                    return;
                }
                // Registering this activity routes skip and countdown-end events to onAdSkip and
                // onAdTimeOver, which both open the game.
                ttSplashAd.setSplashInteractionListener(SplashActivity.this);
                //把获取到的SplashView添加到容器中
                View view = ttSplashAd.getSplashView();
                // The ad can arrive after the activity began finishing. In that case the game
                // has already been opened, and the view is not added.
                if (splashContainer == null || isFinishing()) {
                    openGameActivity();
                } else {
                    // Clearing first keeps at most one splash view in the container.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                }
            }

            @Override
            public void onTimeout() {
                Log.w("SplashActivity===", "开屏广告超时-------->");
                openGameActivity();
            }
        }, 3500);
    }

    /**
     * 启动游戏Activity.
     */
    private void openGameActivity() {
        // After the first call, finish makes isFinishing true, so later ad callbacks or onResume
        // return here instead of starting MainActivity a second time.
        if (isFinishing()) {
            return;
        }
        Log.w("SplashActivity===", "启动游戏Activity----->");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        splashContainer.removeAllViews();
        finish();
    }

    @Override
    public void onAdSkip() {
        //用户点击了跳过
        openGameActivity();//跳到主页面
    }

    @Override
    public void onAdTimeOver() {
        //广告倒计时结束
        Log.w("SplashActivity===", "开屏广告超时了=====================");
        openGameActivity();//跳到主页面
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance that is not the task root finishes before any layout, dialog or ad load.
        if (!isTaskRoot()) {
            // 第二次启动
            finish();
            return;
        }

        setContentView(R.layout.splash);

        splashContainer = findViewById(R.id.splash_layout);

        boolean isAgree = PrefsUtil.getBoolean(this, "agreement");
        if (!isAgree) {
            Log.w("SplashActivity===", "======" + isAgree + "======");
            // Declining finishes this screen without writing the agreement, so the next launch
            // takes this branch again.
            PrivacyDialog dialog = new PrivacyDialog(SplashActivity.this, new PrivacyCallback() {
                @Override
                public void onAgree() {
                    // Stored before the ad loads, so from here on onResume, which reads the same
                    // key, can open the game.
                    PrefsUtil.putBoolean(SplashActivity.this, "agreement", true);
                    loadSplashAd();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            dialog.showPrivacyDialog();
        } else {
            loadSplashAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(adNative != null) {
            adNative = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ignored, so the splash cannot be left with the back key; other keys
        // go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        // Coming back after a pause skips the rest of the splash and opens the game, once the
        // agreement has been stored; otherwise the consent prompt stays.
        if(paused && PrefsUtil.getBoolean(this, "agreement")) {
            openGameActivity();
        }
        super.onResume();
    }
}
