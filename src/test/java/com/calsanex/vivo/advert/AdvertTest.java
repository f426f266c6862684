/*
 * Tests the RedEyeAdvert module against the fake ad SDK by counting log lines and checking the ad
 * containers on the game screen: SDK init, unit loads, banner placement and size reports,
 * interstitial fallbacks, rewards and the throttle on loads. Loads are limited to one a second by
 * the wall clock, so tests that load again call waitLoadInterval first. Unity log lines read
 * AndroidCallback.method(args), with the args joined by '|'.
 */
package com.calsanex.vivo.advert;

import static com.beldafen.blockpuzzlejewel.Game.count;
import static com.beldafen.blockpuzzlejewel.Game.idle;
import static com.beldafen.blockpuzzlejewel.Game.open;
import static com.beldafen.blockpuzzlejewel.Game.waitLoadInterval;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.beldafen.blockpuzzlejewel.MainActivity;
import com.beldafen.blockpuzzlejewel.MainApp;
import com.beldafen.blockpuzzlejewel.R;
import com.beldafen.blockpuzzlejewel.advert.EmptyAdvert;
import com.beldafen.blockpuzzlejewel.advert.RedEyeAdvert;
import com.calsanex.sdk_module_i.IAdvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    /**
     * The fake SDK's tag, the ad module's tag and the tag of messages to the game.
     */
    private static final String SDK = "VivoAdSdk", AD = ViVoAdvert.TAG, UNITY = "Unity";

    private static RedEyeAdvert ad() {
        return (RedEyeAdvert) MainApp.Ins().sdk.iAdvert;
    }

    private static ViewGroup group(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void sdkStartsWithoutPermissionsAndReadsStorageWhenGranted() {
        // Runs the init posted at app start.
        idle(0);
        assertEquals(1, count(AD, "SDKInit suceess"));
        // imei and location are logged as null. writeExternal follows the storage permission.
        String init = "init mediaId=" + AdConfig.MEDIA_ID + " imei=null location=null writeExternal=";
        assertEquals(1, count("VivoAdManager", init + "false"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new module runs init again after the grant, so the second init line ends in true.
        new RedEyeAdvert().OnApplication(RuntimeEnvironment.getApplication());
        assertEquals(1, count("VivoAdManager", init + "true"));
    }

    @Test
    public void gameScreenLoadsUnitsAndTheBannerTwoSecondsLater() {
        // Five units are ready as soon as setup returns. The banner comes at two seconds: none at
        // 1900 ms, and its view is in the container at 2000 ms.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String unit : new String[]{"Interstitial", "Reward", "Icon", "Native", "Inter Native"}) {
            assertEquals(unit, 1, count(AD, unit + " onAdReady"));
        }
        idle(1900);
        assertEquals(0, count(AD, "Banner onAdReady"));
        idle(100);
        assertEquals(1, group(activity, R.id.ad_banner_banner1).getChildCount());
        assertTrue(ad().IsInitOk());
    }

    @Test
    public void bannerContainerIsPickedByScreenRatio() {
        // Checks the banner container for a 1080 by 1920 screen, then for a taller 1080 by 2340
        // screen.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
        MainActivity wide = open();
        assertEquals(1, group(wide, R.id.ad_banner_banner1).getChildCount());
        RuntimeEnvironment.setQualifiers("w1080dp-h2340dp");
        MainActivity tall = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs OnCreate for a new module on the tall screen; after 2500 ms its banner has loaded,
        // and the check that follows shows it went into the second container.
        new RedEyeAdvert().OnCreate(tall);
        idle(2500);
        assertEquals(0, group(tall, R.id.ad_banner_banner1).getChildCount());
        assertEquals(1, group(tall, R.id.ad_banner_banner2).getChildCount());
    }

    @Test
    public void bannerShowReportsItsSizeAndHideHidesIt() {
        MainActivity activity = open();
        ViewGroup banner = group(activity, R.id.ad_banner_banner1);
        // The banner is visible at once, but its size is sent 300 ms later. The scene is empty
        // here, so the message begins with '|', and the height is 72.
        ad().BannerShow("main");
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle(299);
        assertEquals(0, count(UNITY, "AndroidCallback.OnAdBannerShow"));
        idle(1);
        assertEquals(1, count(UNITY, "AndroidCallback.OnAdBannerShow(|" + banner.getWidth() + "|72)"));
        ad().BannerHide("main");
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialTriesNativeWithDimThenVideoAndReloadsAfterClose() throws Exception {
        MainActivity activity = open();
        // open() loaded the units, so a wall-clock second must pass before the reload after the
        // close.
        waitLoadInterval();
        ViewGroup parent = group(activity, R.id.ad_internive_parent), container = group(activity, R.id.ad_internive_container);
        ad().InterstitialShow("Pause");
        assertEquals(1, container.getChildCount());
        // The native interstitial dims its parent with 0x88000000, and closing it clears the color
        // to 0.
        assertEquals(0x88000000, ((ColorDrawable) parent.getBackground()).getColor());
        container.getChildAt(0).performClick(); // closes it and loads the next
        assertEquals(0, ((ColorDrawable) parent.getBackground()).getColor());
        ad().InterstitialShow("Pause"); // the native one is not back yet: the video interstitial
        idle(0);
        // The video interstitial shows and closes without using the container. The two ready lines
        // are its load at open and its reload after the close.
        assertEquals(0, container.getChildCount());
        assertEquals(1, count(AD, "Interstitial  onAdShow"));
        assertEquals(1, count(AD, "Interstitial  onAdClose"));
        assertEquals(2, count(AD, "Interstitial onAdReady"));
    }

    @Test
    public void interstitialSkipsIgnoredUnitsAndPlainOneForEliminate() throws Exception {
        MainActivity activity = open();
        waitLoadInterval();
        ViewGroup container = group(activity, R.id.ad_internive_container);
        // Units in ignore show nothing at all.
        ad().ignore.add("Menu");
        ad().InterstitialShow("Menu");
        assertEquals(0, container.getChildCount());
        ad().InterstitialShow("Eliminate"); // the native interstitial still shows
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // Once the native interstitial is closed, Eliminate does not fall back to the video one,
        // so no show is logged.
        ad().InterstitialShow("Eliminate");
        idle(0);
        assertEquals(0, count(AD, "Interstitial  onAdShow"));
    }

    @Test
    public void rewardVideoReportsTheRewardAndReloads() throws Exception {
        open();
        waitLoadInterval();
        assertTrue(ad().RewardIsReady("revive", "shop"));
        ad().RewardShow("revive", "shop");
        idle(0);
        // The reward result carries the unit and the placement, and the reload after it makes a
        // second ready line.
        assertEquals(1, count(UNITY, "AndroidCallback.OnAdRewardRst(true|revive|shop)"));
        assertEquals(2, count(AD, "Reward onAdReady"));
    }

    @Test
    public void showsWhileLoadingToastAndKeepThePendingLoad() throws Exception {
        // A second module not loaded yet: its reward is not ready, and showing it only shows the
        // loading toast.
        RedEyeAdvert fresh = new RedEyeAdvert();
        fresh.OnCreate(open());
        waitLoadInterval();
        assertFalse(fresh.RewardIsReady("revive", "shop"));
        fresh.RewardShow("revive", "shop");
        fresh.InterstitialShow("Pause");
        assertEquals("视频正在加载,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(UNITY, "AndroidCallback.OnAdRewardRst"));
        // Two loads of each kind, one for each module. The show calls started no more loads while
        // this module's load was pending.
        assertEquals(2, count(SDK, "load UnifiedVivoRewardVideoAd"));
        assertEquals(2, count(SDK, "load UnifiedVivoInterstitialAd"));
        // Its load completes, so the second show gives the reward.
        idle(0);
        fresh.RewardShow("revive", "shop");
        idle(0);
        assertEquals(1, count(UNITY, "AndroidCallback.OnAdRewardRst(true|revive|shop)"));
    }

    @Test
    public void nativeShowReportsItsSizeAndAClickHidesIt() throws Exception {
        MainActivity activity = open();
        waitLoadInterval();
        ViewGroup container = group(activity, R.id.ad_native1_container);
        // Hiding a native ad that is not shown starts no load; the count stays at the load from
        // open.
        ad().NativeHide("result"); // nothing shown: nothing to load
        assertEquals(1, count(SDK, "load UnifiedVivoNativeExpressAd YOUR_NATIVE"));
        ad().NativeShow("result");
        idle(300);
        // The test expects three size reports, each result|480|320, within 300 ms.
        assertEquals(3, count(UNITY, "AndroidCallback.OnAdNativeShow(result|480|320)"));
        // The click hides the ad and loads the next one, so there are two loads.
        container.getChildAt(0).performClick();
        idle(100);
        assertEquals(0, container.getChildCount());
        assertEquals(2, count(SDK, "load UnifiedVivoNativeExpressAd YOUR_NATIVE"));
    }

    @Test
    public void floatingIconIsShownWhenLoaded() {
        MainActivity activity = open();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The floating icon is the last child of the content view, placed at AdFloatY.
        View icon = content.getChildAt(content.getChildCount() - 1);
        assertEquals(AdConfig.AdFloatY, icon.getY(), 0);
        assertEquals(1, count(AD, "Inter Icon onAdShow"));
    }

    @Test
    public void periodicCheckLoadsFailedUnitsAgain() throws Exception {
        open();
        // Six loads, five at creation and the banner's. OnTimeSpan reloads only units that are not
        // ready, so none here.
        ad().OnTimeSpan(30); // every unit is ready: nothing loads
        assertEquals(6, count(SDK, "load"));
        // A native unit with an empty id fails its load.
        AdNative failing = new AdNative(ad(), "");
        failing.OnCreate(new android.widget.FrameLayout(ad().ctx));
        failing.OnAdInit();
        idle(0);
        waitLoadInterval();
        // Per these assertions, a check runs once the summed deltas reach 15: 14 alone does
        // nothing, and the extra 1 makes 15, which reloads and fails again.
        failing.CheckState(14);
        assertEquals(1, count(AD, " Native onAdFailed"));
        failing.CheckState(1);
        idle(0);
        assertEquals(2, count(AD, " Native onAdFailed"));
    }

    @Test
    public void emptyAdvertDoesNothing() {
        MainActivity activity = open();
        IAdvert empty = new EmptyAdvert();
        empty.OnApplication(activity.getApplication());
        empty.OnCreate(activity);
        empty.BannerShow("main");
        empty.InterstitialShow("Pause");
        empty.RewardShow("revive", "shop");
        empty.NativeShow("result");
        idle(1000);
        assertFalse(empty.InterstitialIsReady("Pause"));
        assertFalse(empty.RewardIsReady("revive", "shop"));
        // Every line starts with the empty string, so this counts all Unity messages: none may be
        // sent.
        assertEquals(0, count(UNITY, ""));
        assertEquals(0, group(activity, R.id.ad_internive_container).getChildCount());
    }

    @Test
    public void splashUnitLoadsAndAResumeAfterPauseDestroysIt() {
        AdSplash splash = new AdSplash(ad(), "splash");
        // A splash unit loads without a layout.
        splash.OnCreate(null);
        splash.OnAdInit();
        assertEquals(1, count(SDK, "load UnifiedVivoSplashAd splash"));
        // A resume without a pause before it keeps the ad; after a pause, the resume destroys it.
        splash.OnResume();
        assertEquals(0, count(SDK, "destroy UnifiedVivoSplashAd"));
        splash.OnPause();
        splash.OnResume();
        assertEquals(1, count(SDK, "destroy UnifiedVivoSplashAd"));
    }

    @Test
    public void loadsAreThrottledAndCheckStateSumsDeltas() throws Exception {
        int[] loads = {0}, checks = {0};
        // Counts loads and checks in place of real ones, so the throttle and the summing in AdBase
        // can be seen.
        AdBase unit = new AdBase(ad(), "unit") {
            protected void AdUnitLoad() { loads[0]++; }
            protected void OnStateCheck() { checks[0]++; }
            public void OnCreate(ViewGroup adLayout) { }
            public void OnAdInit() { }
        };
        unit.AdLoad();
        unit.mIsLoading = false;
        // Not loading, but still within a second of the last load, so no load starts.
        unit.AdLoad(); // within 1 s of the last load
        assertEquals(1, loads[0]);
        waitLoadInterval();
        unit.mIsLoading = true;
        // After a second, the loading flag alone blocks the load.
        unit.AdLoad(); // still loading
        assertEquals(1, loads[0]);
        unit.mIsLoading = false;
        unit.AdLoad();
        assertEquals(2, loads[0]);
        unit.CheckState(5);
        // Five plus five is 10: no check.
        unit.CheckState(5);
        assertEquals(0, checks[0]);
        unit.CheckState(5);
        // The third 5 reaches 15 and runs a check. The sum then restarts, so the 14 that follows
        // runs none.
        unit.CheckState(14);
        assertEquals(1, checks[0]);
    }
}
