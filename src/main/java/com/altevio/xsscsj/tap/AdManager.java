/*
 * Loads and shows three kinds of TTAdSdk ads and passes reward results to the game through
 * SDKWrapper.isVideoSuccess. The three kinds are a reward video, a banner pinned to the bottom of
 * the Cocos game view, and an interaction popup. Each load builds an AdSlot and a TTAdNative from
 * the given Activity, and the async listener callbacks store the ad and flip the state flags. A
 * reward video must finish loading before showRewardVideo can play it. Closing, skipping, or
 * asking before it is ready each starts a fresh load. Banner and popup ads are loaded, given a
 * listener and rendered, and a successful render either attaches the view or shows the popup.
 */
package com.altevio.xsscsj.tap;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.service.SDKWrapper;

import java.util.List;

/**
 * Process-wide singleton created eagerly. The banner and interaction flags are static, so they are
 * shared across activities; releaseAds clears them when the game activity goes.
 */
public class AdManager {
    private static AdManager instance=new AdManager();
    /**
     * Shared by the reward and banner loads; each of them creates a new one before use, so
     * removeBanner nulling it does not block later loads.
     */
    private TTAdNative adNative;
    /**
     * The loaded reward ad waiting to be shown; it is cleared after a close, skip or video error,
     * so each loaded ad plays at most once.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * bannerAd is replaced on every successful banner load; interactionAd is kept only so
     * releaseAds can destroy it.
     */
    private TTNativeExpressAd bannerAd,interactionAd;
    /**
     * The banner view currently attached to the game view; removeBanner detaches it.
     */
    private View bannerView;
    /**
     * Set by the load and both cache callbacks and cleared on load or video errors;
     * showRewardVideo plays only when this is true and rewardVideoAd is non-null.
     */
    private boolean rewardReady=false;
    /**
     * bannerShown and interactionShown are set before the async load starts. They block repeat
     * requests and are cleared only by releaseAds and the error, render-fail, hidden-render,
     * dismiss or remove paths below.
     */
    private static boolean bannerShown,interactionShown;
    private AdManager() {}
    public static AdManager getInstance(){
        return instance;
    }

    /**
     * The reward ad reference is dropped without a destroy call, the banner and popup ads are
     * destroyed, and both flags are reset so that new loads can start.
     */
    public void releaseAds(){
        if(rewardVideoAd != null){
            rewardVideoAd=null;
        }
        if(bannerAd != null){
            bannerAd.destroy();
        }
        if(interactionAd != null){
            interactionAd.destroy();
        }
        bannerShown=false;
        interactionShown=false;
    }

    /**
     * Recreates adNative for this activity and requests a preloaded reward ad with a 500x500
     * express size and a reward amount of 3. The result arrives later, so a show call made before
     * onRewardVideoAdLoad runs takes the not-ready branch.
     */
    public void loadRewardVideo(final Activity activity){
        adNative= TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setRewardName("金币")
                .setRewardAmount(3)
                .setExpressViewAcceptedSize(500,500)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener(){
            @Override
            public void onError(int code, String message) {
                Log.w("AdManager","视频广告出现错误--------->"+message+"------->"+code);
                // Clearing rewardReady makes the next showRewardVideo take the not-ready branch,
                // which reloads.
                Toast.makeText(activity,"视频广告出现错误,请稍后再试！",Toast.LENGTH_SHORT).show();
                rewardReady=false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.w("AdManager","onRewardVideoAdLoad: 广告加载完成的回调==========");
                rewardVideoAd=ttRewardVideoAd;
                rewardReady=true;
            }

            @Override
            public void onRewardVideoCached() {
                // The cache callbacks only set the flag; the ad object itself comes from
                // onRewardVideoAdLoad.
                rewardReady=true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                rewardReady=true;
            }
        });
    }

    /**
     * Clearing the flag first lets a later loadBanner run even when no view was ever attached.
     */
    public void removeBanner(){
        Log.w("AdManager","移除banner广告 ");
        bannerShown=false;
        if(bannerView != null){
            SDKWrapper.shared().getGameView().removeView(bannerView);
        }
        if(adNative != null){
            adNative = null;
        }
    }

    public void loadBanner(final Activity activity){
        if(bannerShown){
            return;
        }
        bannerShown=true;
        // Requests one banner at a 350x120 express size.
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350,120)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();

        adNative=TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w("AdManager","banner广告出现错误---->"+message+"----->"+code);
                bannerShown=false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list != null && list.size() != 0){
                    // Only one banner is kept: the previous one is destroyed before it is
                    // replaced.
                    if(bannerAd != null){
                        bannerAd.destroy();
                    }
                    bannerAd=list.get(0);
                    // The listener is bound before render() so that the render result reaches the
                    // handlers that place or drop the view.
                    bindBannerListener(activity,bannerAd);
                    bannerAd.render();
                }else{
                    Log.w("AdManager","onNativeExpressAdLoad: null or 0");
                }
            }
        });
    }

    /**
     * Uses a local TTAdNative, so a popup load leaves the adNative shared by the other two loads
     * untouched.
     */
    public void loadInteraction(final Activity activity){
        if(interactionShown){
            return;
        }
        interactionShown=true;
        // Requests one popup at a 480x320 express size.
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId("YOUR_INTERACTION_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(480,320)
                .build();

        TTAdNative ttAdNative=TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w("AdManager", "onError: initInteractionAd"+code+message);
                interactionShown=false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() !=0){
                    interactionAd=list.get(0);
                    // Rendering leads to onRenderSuccess in bindInteractionListener, which shows
                    // the popup at once.
                    bindInteractionListener(activity,interactionAd);
                    interactionAd.render();
                }
            }
        });
    }

    /**
     * The interaction listener is installed anew on every call, just before showRewardVideoAd. If
     * no ad is ready, the game is told false at once and a load starts so a later call can
     * succeed.
     */
    public void showRewardVideo(final Activity activity){
        Log.w("AdManager","showRewardVideo: 播放视频广告 =========="+rewardReady);
        if(rewardVideoAd != null && rewardReady){
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.w("AdManager","视频广告展示");
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    Log.w("AdManager","onAdClose: 视频广告关闭====");
                    rewardVideoAd=null;
                    // Both onRewardVerify (its verify flag) and this close (false) report to the
                    // game for one playback. How the game treats the later call decides whether
                    // the reward holds.
                    SDKWrapper.shared().isVideoSuccess(false);
                    // A new ad is requested right after a close so the next show call has one
                    // ready.
                    loadRewardVideo(activity);
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {
                    // Clearing both fields sends the next show call to the not-ready branch, which
                    // starts a reload.
                    rewardReady=false;
                    rewardVideoAd=null;
                    SDKWrapper.shared().isVideoSuccess(false);
                }

                @Override
                public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage) {
                    Log.w("AdManager","onRewardVerify: 视频广告播放完成======");
                    // The verify flag goes to the game unchanged.
                    SDKWrapper.shared().isVideoSuccess(verified);
                }

                @Override
                public void onSkippedVideo() {
                    Log.w("AdManager","视频广告跳过");
                    SDKWrapper.shared().isVideoSuccess(false);
                    rewardVideoAd=null;
                    // A skip counts as no reward, and the next ad is loaded straight away.
                    loadRewardVideo(activity);
                }
            });
            rewardVideoAd.showRewardVideoAd(activity);
        }else{
            Toast.makeText(activity,"广告正在加载，请稍后重试",Toast.LENGTH_SHORT).show();
            SDKWrapper.shared().isVideoSuccess(false);
            loadRewardVideo(activity);
        }
    }

    /**
     * The render callbacks decide whether the banner appears, and the dislike callback lets the
     * user remove it.
     */
    private void bindBannerListener(final Activity activity,final TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.w("AdManager","render fail:"+code+message);
                // Clearing the flag lets a later loadBanner try again after a failed render.
                bannerShown=false;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.w("AdManager", "onRenderSuccess: ==========="+SDKWrapper.isBannerShow);
                // When isBannerShow is false the rendered view is never attached, and bannerShown
                // is cleared so that a later load is not blocked.
                if(SDKWrapper.isBannerShow){
                    // The view is detached from the game view first because ViewGroup.addView
                    // throws when the child already has a parent.
                    SDKWrapper.shared().getGameView().removeView(view);
                    bannerView=view;
                    FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The banner is sized to its content and centred horizontally at the bottom
                    // edge.
                    layoutParams.gravity=Gravity.BOTTOM|Gravity.CENTER;
                    SDKWrapper.shared().getGameView().addView(bannerView,layoutParams);
                    Log.w("AdManager","onRenderSuccess: 展示banner");
                    bannerShown=true;
                }else{
                    bannerShown=false;
                }
            }
        });
        bindDislikeCallback(activity,ad);
    }

    /**
     * The popup is shown as soon as it renders, and when it is dismissed the ad is destroyed and
     * the flag is freed for the next load.
     */
    private void bindInteractionListener(final Activity activity,final TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
                ad.destroy();
                interactionShown=false;
            }

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.e("AdManager", "render fail:");
                interactionShown=false;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("AdManager", "render suc:");
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * When the user picks a dislike reason, the banner is detached from the game view and the ad
     * is destroyed.
     */
    private void bindDislikeCallback(Activity activity,final TTNativeExpressAd ad){
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String reason, boolean enforce) {
                removeBanner();
                ad.destroy();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
