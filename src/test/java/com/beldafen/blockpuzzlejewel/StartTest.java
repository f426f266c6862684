/*
 * Follows the app from SplashActivity to MainActivity. The helper checks that exactly one
 * MainActivity intent is started and that the splash finishes. The splash is tested with an empty
 * unit that fails, with an ad that runs to its time-over, and with a stop and resume before the
 * time-over.
 */
package com.beldafen.blockpuzzlejewel;

import static com.beldafen.blockpuzzlejewel.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.beldafen.blockpuzzlejewel.advert.RedEyeAdvert;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * AdUnitSplash is static, so tests that set it must restore the empty, failing unit for the
     * next test.
     */
    @After
    public void reset() {
        SplashActivity.AdUnitSplash = "";
    }

    /**
     * Takes the first started intent and checks that it targets MainActivity. A second intent
     * would mean the game screen opened twice, and the splash must be finishing.
     */
    private static void assertOpensMainOnce(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherReachesGameScreenWithSdkBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is created before the test runs, so MainApp.onCreate has already
        // installed the sdk.
        assertTrue(((AndroidSdk) MainApp.Ins().sdk).iAdvert instanceof RedEyeAdvert);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(1000); // the empty AdUnitSplash fails
        // Peeks, so the intent is kept for the helper to take, while next is reused to build
        // MainActivity.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertOpensMainOnce(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer); // advert_layout lies over the game view
        // The second child is advert_layout's root, whose first child is the first banner
        // container.
        assertEquals(R.id.ad_banner_banner1, ((ViewGroup) content.getChildAt(1)).getChildAt(0).getId());
    }

    @Test
    public void splashAdShowsThenTimeOverOpensMainOnce() {
        SplashActivity.AdUnitSplash = "splash";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertEquals(1, splash.<ViewGroup>findViewById(R.id.container_splash_ad_view).getChildCount());
        // Back is ignored while the ad shows: the splash neither finishes nor opens anything.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Together with the first second, this reaches the time-over that opens MainActivity.
        idle(3000);
        assertOpensMainOnce(splash);
    }

    @Test
    public void resumeAfterStopOpensMainOnce() {
        SplashActivity.AdUnitSplash = "splash";
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        // A full stop and restart; resuming after the stop opens MainActivity.
        controller.pause().stop().restart().start().resume();
        idle(5000); // the time-over that follows opens nothing more
        assertOpensMainOnce(controller.get());
    }
}
