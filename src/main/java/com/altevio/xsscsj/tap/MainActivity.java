/*
 * Hosts the game screen on top of AppActivity. On creation it asks AdManager to load a reward
 * video, gets the TTAdSdk ad manager to request permissions and log its version, and on
 * destruction asks AdManager to release its ads. The back key opens a confirmation dialog; its
 * positive button ends the game.
 */
package com.altevio.xsscsj.tap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.service.AppActivity;

public class MainActivity extends AppActivity {

    private void initSdk() {
        AdManager.getInstance().loadRewardVideo(this);

        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        ttAdManager.requestPermissionIfNecessary(this);

        Log.w("MainActivity", "initSDK: SDK Veision is ======" + ttAdManager.getSDKVersion());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdk();

        AdManager.getInstance().loadRewardVideo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdManager.getInstance().releaseAds();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.w("MainActivity", "用户点击退出按钮");
        // Only the first event of a held back key opens the dialog; auto-repeat events with a
        // repeat count above zero are skipped, so a long press opens one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("注意")
                    .setMessage("您确定退出游戏吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // finish closes this activity, and System.exit(0) right after ends the
                            // whole process.
                            finish();
                            System.exit(0);
                        }
                    }).create().show();
        }

        // For every key, including back, super.onKeyDown is not called and the event is reported
        // as unhandled.
        return false;
    }
}
