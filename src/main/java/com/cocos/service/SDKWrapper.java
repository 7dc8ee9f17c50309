/*
 * A process-wide singleton that must get the game activity through init before call or getGameView
 * run, since both read it. Script commands arrive as plain strings, are moved onto the UI thread
 * and each map to one AdManager call, while the static isBannerShow records whether the game still
 * wants a banner. Results travel back through isVideoSuccess, which turns a boolean into a script
 * call evaluated on the game thread.
 */
package com.cocos.service;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.altevio.xsscsj.tap.AdManager;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * Joins the game's script and the ads: script commands arrive through call, and ad results go
 * back to the script.
 */
public class SDKWrapper implements JsInterface {
    /**
     * Created eagerly, so shared() never returns null, and the private constructor keeps it the
     * only instance.
     */
    private static SDKWrapper instance = new SDKWrapper();
    /**
     * Whether the game wants the banner shown; a banner that renders while this is false is not
     * attached.
     */
    public static boolean isBannerShow;
    /**
     * Null until init runs; call and getGameView both dereference it.
     */
    private Activity activity;

    private SDKWrapper() {}

    public static SDKWrapper shared() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * The game activity's content view, where the banner goes.
     */
    public FrameLayout getGameView() {
        // android.R.id.content is the FrameLayout that holds the activity's content, which is what
        // lets the result be typed as FrameLayout.
        return activity.findViewById(android.R.id.content);
    }

    @Override
    public void call(final String args) {
        // The commands add and remove views and show dialogs, so they run on the UI thread;
        // runOnUiThread runs at once when already there and posts otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A String switch compares with equals, so a null args throws NullPointerException
                // inside this Runnable.
                switch (args) {
                    case "showRewardVideo":
                        AdManager.getInstance().showRewardVideo(activity);
                        break;
                    case "loadBanner":
                        // Set before the load starts, because the ad answers later on the main
                        // looper; a removeBanner in between clears it and keeps that late banner
                        // off screen.
                        isBannerShow = true;
                        AdManager.getInstance().loadBanner(activity);
                        break;
                    case "removeBanner":
                        isBannerShow = false;
                        AdManager.getInstance().removeBanner();
                        break;
                    case "loadInteraction":
                        AdManager.getInstance().loadInteraction(activity);
                        break;
                    default:
                        // Unknown names only log a warning: no ad call and nothing sent back to
                        // the script.
                        Log.w("SDKWrapper", "call: unknown command " + args);
                        break;
                }
            }
        });
    }

    /**
     * Tells the game's script, on the game thread, whether the reward video paid out.
     */
    public void isVideoSuccess(final boolean success) {
        // Evaluation is handed to the engine's game thread, whatever thread this is called from.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The boolean is spliced into source text, giving exactly isVideoSuccess(true) or
                // isVideoSuccess(false).
                CocosJavascriptJavaBridge.evalString("isVideoSuccess(" + success + ")");
            }
        });
    }
}
