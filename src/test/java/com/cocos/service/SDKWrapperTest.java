/*
 * Robolectric tests of script commands as the game sends them: each goes in through
 * JsBridge.jsToJava, and command then idles the main looper so the ads' posted load answers arrive
 * before anything is checked. The game view is the content FrameLayout that the MainActivity built
 * in openTheGame handed to SDKWrapper; banners are counted as its children and interaction ads
 * found as the latest Dialog.
 */
package com.cocos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.altevio.xsscsj.tap.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKWrapperTest {
    private FrameLayout game;

    @Before
    public void openTheGame() {
        // SDKWrapper is a static singleton, so each test's new MainActivity replaces the activity
        // it holds before game is read.
        Robolectric.buildActivity(MainActivity.class).setup();
        game = SDKWrapper.shared().getGameView();
    }

    private void command(String args) {
        JsBridge.jsToJava(args);
        // Without this idle, the posted load answer would not yet have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnknownScriptCommandDoesNothing() {
        command("noSuchCommand");
        // An unknown name adds no view, shows no dialog and sends nothing to the script bridge.
        assertEquals(0, game.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void theBannerShowsOnceAtTheBottomCentreAndLeavesOnRemoveOrDislike() {
        command("loadBanner");
        View banner = game.getChildAt(0);
        // The banner sits at the bottom centre of the game view.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // A second loadBanner while one is shown must keep that same single view.
        command("loadBanner");
        assertEquals(1, game.getChildCount());
        assertSame(banner, game.getChildAt(0));
        command("removeBanner");
        assertEquals(0, game.getChildCount());
        command("loadBanner");
        // Clicking the banner picks the dislike's close reason, which must also take the banner
        // off.
        game.getChildAt(0).performClick();
        assertEquals(0, game.getChildCount());
        // removeBanner clears the static isBannerShow again, so the next test starts with it
        // false.
        command("removeBanner");
    }

    @Test
    public void aBannerRenderedAfterRemoveBannerIsNotAttached() {
        // Not idled, so the load answer is still queued when removeBanner clears isBannerShow; the
        // banner rendered afterwards is dropped.
        JsBridge.jsToJava("loadBanner");
        command("removeBanner");
        assertEquals(0, game.getChildCount());
    }

    @Test
    public void oneInteractionAdShowsAtATimeAndItsDismissalAllowsTheNext() {
        command("loadInteraction");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // A request while the first dialog is showing opens nothing new.
        command("loadInteraction");
        assertSame(first, ShadowDialog.getLatestDialog());
        // Dismissal is reported through onAdDismiss; the idle lets that settle before the next
        // request.
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        command("loadInteraction");
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        // Dismissing the second one leaves no interaction ad showing when the test ends.
        second.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
