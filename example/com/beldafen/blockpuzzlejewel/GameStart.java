/*
 * Runs the app as a player would see it under Robolectric: the launcher opens SplashActivity, its
 * ad shows, then MainActivity starts, and the game's ad calls run one after another while the log
 * lines they cause are printed. A MonitorServer is started for the whole class, so the app's
 * monitor report gets an answer. Each call goes through game(), which runs it, advances the main
 * looper and prints the new ShadowLog lines. The print index shown is shared across the calls, so
 * each log line appears once, in order.
 */
package com.beldafen.blockpuzzlejewel;

import static com.beldafen.blockpuzzlejewel.Game.idle;
import static com.beldafen.blockpuzzlejewel.Game.waitLoadInterval;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.calsanex.sdk_module_i.IAdvert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import monitor.MonitorServer;

/**
 * The README's start: Android's part under Robolectric (the app from its launcher to the game
 * screen), then the game's part: the calls the Unity game makes, and every message it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * One server for the whole class, started before the test and stopped after it.
     */
    private static MonitorServer monitor;
    /**
     * Index of the first ShadowLog entry not yet printed; print() moves it forward.
     */
    private int shown = 0;

    @BeforeClass
    public static void startMonitor() throws Exception {
        // Answers yet 0 and rName 1, so the sdk's OnAxisMonitor gets rName true and the vivo login
        // runs.
        monitor = new MonitorServer(MonitorServer.PORT, 0, 1);
    }

    @AfterClass
    public static void stopMonitor() {
        monitor.stop();
    }

    @Test
    public void start() throws Exception {
        // A non-empty unit, so the splash ad loads; with an empty one the splash goes straight on
        // to the game screen.
        SplashActivity.AdUnitSplash = "YOUR_SPLASH_AD_UNIT_ID";
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("screen: " + splash.getLocalClassName() + " (launcher)");
        // One second of looper time is enough for the splash ad to be in its container.
        idle(1000);
        System.out.println("splash ad shown: " + (splash.<ViewGroup>findViewById(R.id.container_splash_ad_view).getChildCount() > 0));
        // Past the splash time-over (one plus three seconds), so the splash has started
        // MainActivity.
        idle(4000);
        // Takes the started intent, so MainActivity is built from what the splash really sent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen: " + main.getLocalClassName());
        // The monitor's answer comes from another thread. The sleep lets that thread run and idle
        // delivers what it posted to the main looper. It gives up after 50 rounds, about five
        // seconds.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("AndroidSdk").isEmpty(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        // Lets the banner, which loads two seconds after the other units, get ready before the log
        // is printed.
        idle(3000);
        print();
        waitLoadInterval(); // the player plays a moment: AdBase loads a unit at most once a second

        // The RedEyeAdvert that MainApp installed.
        IAdvert ad = MainApp.Ins().sdk.iAdvert;
        game("BannerShow(\"main\")", () -> ad.BannerShow("main"));
        game("NativeShow(\"result\")", () -> ad.NativeShow("result"));
        game("NativeHide(\"result\")", () -> ad.NativeHide("result"));
        // RewardIsReady runs while the label is built, so it reports readiness before RewardShow
        // runs.
        game("RewardIsReady -> " + ad.RewardIsReady("revive", "shop") + "; RewardShow(\"revive\", \"shop\")", () -> ad.RewardShow("revive", "shop"));
        game("InterstitialShow(\"Pause\")", () -> ad.InterstitialShow("Pause"));
        ViewGroup inter = main.findViewById(R.id.ad_internive_container);
        System.out.println("  native interstitial shown: " + (inter.getChildCount() > 0));
        // The click closes the native interstitial. Since it has not reloaded yet, the second call
        // falls back to the video interstitial.
        game("InterstitialShow(\"Pause\") once the player closed it", () -> {
            inter.getChildAt(0).performClick();
            ad.InterstitialShow("Pause");
        });
    }

    /**
     * Prints the call, runs it, then gives 1.5 s of looper time so that delayed reports, such as
     * the banner size sent after 300 ms, are logged before print() runs.
     */
    private void game(String call, Runnable r) {
        System.out.println("game calls " + call);
        r.run();
        idle(1500);
        print();
    }

    /**
     * Prints only the entries added since the last call. Unity lines are the messages the game
     * receives; other lines are kept only for the sdk, vivo and interstitial tags.
     */
    private void print() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; shown < logs.size(); shown++) {
            ShadowLog.LogItem item = logs.get(shown);
            if (item.tag.equals("Unity")) System.out.println("  game receives " + item.msg);
            else if (item.msg.startsWith("Interstitial  on") || item.tag.equals("AndroidSdk")
                    || item.tag.equals("ViVoGame") || item.tag.equals("VivoAdManager")) System.out.println("  " + item.tag + ": " + item.msg);
        }
    }
}
