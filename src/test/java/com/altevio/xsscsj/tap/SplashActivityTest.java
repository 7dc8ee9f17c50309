/*
 * Robolectric tests of the launch screen: the consent dialog of a first launch, what agreeing or
 * declining leaves in the "lyn_game" preferences, the splash ad in R.id.splash_layout, and the
 * hand-off to MainActivity by timer, skip or pause. Tests that start as a returning user write the
 * agreement flag through PrefsUtil before building the activity. assertGameOpened is the shared
 * end state: the next started intent targets MainActivity and the splash is finishing.
 */
package com.altevio.xsscsj.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altevio.xsscsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * setup() runs the lifecycle up to visible and idles the main looper along the way, so a
     * returning user's splash ad is already in place when this returns.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private AlertDialog consentDialog() {
        // Null when no AlertDialog was shown in the current test, which is how the returning-user
        // test proves the dialog was skipped.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private FrameLayout splashLayout(SplashActivity activity) {
        return activity.findViewById(R.id.splash_layout);
    }

    private void assertGameOpened(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call gives null unless
        // another activity was started; aPauseWhileTheAdLoadsOpensTheGameOnlyOnce relies on that.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchInitsTheAdSdkAndShowsAConsentDialogThatOnlyItsButtonsClose() {
        // Robolectric creates the application before the test body, so its init log is there
        // before any activity is built.
        assertEquals("success: SDK 初始化成功", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());
        // Pause and resume with consent pending must neither close the dialog nor start the game,
        // unlike a returning launch, where they open it.
        controller.pause().resume();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Back and a touch outside both leave the dialog up; only its own buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // obtain(downTime 0, eventTime 0, ACTION_OUTSIDE, x 0, y 0, metaState 0) imitates a tap
        // outside the dialog window.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeingStoresTheAgreementAndTheSplashAdOpensTheGameWhenItsTimeIsOver() {
        SplashActivity activity = launch();
        // Yes closes the dialog and writes agreement=true right away; the ad's load answer is
        // posted to the main looper, hence the idle before counting children.
        consentDialog().findViewById(R.id.pri_alert_dialog_yes).performClick();
        assertFalse(consentDialog().isShowing());
        assertTrue(activity.getSharedPreferences("lyn_game", Context.MODE_PRIVATE).getBoolean("agreement", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, splashLayout(activity).getChildCount());
        // The ad is showing, but the game must not open yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Four seconds on the main looper's clock are enough for the splash ad's time to run out
        // and open the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertGameOpened(activity);
    }

    @Test
    public void skippingTheSplashAdOpensTheGame() {
        // Storing the agreement first makes this a returning launch, so setup adds the ad without
        // any dialog.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity activity = launch();
        // The ad view is child 0 of the splash layout; clicking it counts as a skip.
        splashLayout(activity).getChildAt(0).performClick();
        assertGameOpened(activity);
    }

    @Test
    public void decliningFinishesWithNothingStoredAndNoAd() {
        SplashActivity activity = launch();
        // pri_alert_dialog_pri declines: the splash finishes without writing the key, so
        // contains() is false rather than a stored false.
        consentDialog().findViewById(R.id.pri_alert_dialog_pri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("lyn_game", Context.MODE_PRIVATE).contains("agreement"));
        // No ad view is ever added after declining.
        assertEquals(0, splashLayout(activity).getChildCount());
    }

    @Test
    public void laterLaunchesSkipTheDialogLoadTheAdConsumeBackAndOpenTheGameAfterAPause() {
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // Not a single AlertDialog was shown during this launch.
        assertNull(consentDialog());
        assertEquals(1, splashLayout(activity).getChildCount());
        // Back returns true, so the key is consumed and does not close the splash.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // With the ad already showing, one pause and resume are enough to open the game.
        controller.pause().resume();
        assertGameOpened(activity);
    }

    @Test
    public void aPauseWhileTheAdLoadsOpensTheGameOnlyOnce() {
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        // Stops before resume so the test can drive resume, pause and resume itself while the ad
        // is still loading.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
        controller.resume().pause().resume();
        assertGameOpened(controller.get());
        // Idling lets the ad's pending answer through; it must not start the game a second time,
        // so no further intent is found.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aDocumentLinkOpensItsPageAndSureClosesOnlyThePage() {
        launch();
        AlertDialog consent = consentDialog();
        TextView message = consent.findViewById(R.id.pri_alert_dialog_message);
        // The message is a Spanned whose ClickableSpans are the document links; links[0] must
        // cover the first document title and links[1] the second.
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私保护指引》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the privacy link opens a separate Dialog whose WebView at R.id.priv_web is
        // loaded with the privacy page address.
        links[1].onClick(message);
        Dialog page = ShadowDialog.getLatestDialog();
        WebView web = page.findViewById(R.id.priv_web);
        assertEquals("https://docs.example/doc/privacy", shadowOf(web).getLastLoadedUrl());
        // sure closes only the page; the consent dialog stays up and is still the latest
        // AlertDialog, as the page is a plain Dialog.
        page.findViewById(R.id.sure).performClick();
        assertFalse(page.isShowing());
        assertTrue(consent.isShowing());
        assertSame(consent, consentDialog());
    }
}
