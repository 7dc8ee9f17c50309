/*
 * Robolectric tests of the game activity: its hand-off to SDKWrapper at startup, the back-key exit
 * dialog, and reward videos requested through JsBridge. No script is evaluated here; scriptCalls
 * collects the messages logged under the CocosJavascriptJavaBridge tag and the tests treat them as
 * the script calls made, comparing the exact isVideoSuccess strings in the order they were logged.
 */
package com.altevio.xsscsj.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.cocos.service.JsBridge;
import com.cocos.service.SDKWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The list keeps log order, so index 0 is the first script call of the test.
     */
    static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void theGameJoinsTheWrapperLogsTheSdkVersionAndReleasesItsAdsOnDestroy() {
        // setup() drives create, start, resume and visible, so onCreate has already handed this
        // activity to SDKWrapper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity.findViewById(android.R.id.content), SDKWrapper.shared().getGameView());
        // The first MainActivity log line must end with whatever TTAdManager.getSDKVersion
        // returns, matched character for character.
        assertEquals("initSDK: SDK Veision is ======stand-in", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
        controller.pause().stop().destroy();
        // After destroy the loaded video is released, so this request finds nothing loaded and
        // shows the loading toast instead of playing.
        AdManager.getInstance().showRewardVideo(activity);
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeavingAndCancelKeepsTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onKeyDown is called directly, so only the activity's own back handling is exercised.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注意", shadowOf(dialog).getTitle().toString());
        // The negative button is cancel; idling the main looper lets the dismissal settle before
        // isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel must leave the activity running, not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRewardVideoPlaysWhenLoadedAndOtherwiseToastsTellsFalseAndReloads() {
        // The video load answered during setup, so the first request below finds an ad.
        Robolectric.buildActivity(MainActivity.class).setup();
        JsBridge.jsToJava("showRewardVideo");
        // One show of a loaded video yields two script calls, true first and then false.
        assertEquals(Arrays.asList("isVideoSuccess(true)", "isVideoSuccess(false)"), scriptCalls());
        // The next load has not been answered yet, since its answer waits on the main looper, so
        // this request toasts and adds false at index 2.
        JsBridge.jsToJava("showRewardVideo");
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("isVideoSuccess(false)", scriptCalls().get(2));
        // Idling delivers the pending load; the following show plays and adds true at index 3.
        shadowOf(Looper.getMainLooper()).idle();
        JsBridge.jsToJava("showRewardVideo");
        assertEquals("isVideoSuccess(true)", scriptCalls().get(3));
    }
}
