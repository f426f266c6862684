/*
 * Tests AxisMonitor's report to a local MonitorServer and how its answer reaches the sdk, plus the
 * AndroidUtility and HttpUtil helpers it relies on. report swaps in a recording sdk, waits for the
 * answer and stops the server. It returns the answer's flags and the thread they came on, and
 * leaves the server in the array so the sent JSON can be read.
 */
package com.beldafen.blockpuzzlejewel.app_info;

import static com.beldafen.blockpuzzlejewel.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beldafen.blockpuzzlejewel.AndroidSdk;
import com.beldafen.blockpuzzlejewel.MainApp;
import com.beldafen.blockpuzzlejewel.SplashActivity;
import com.beldafen.blockpuzzlejewel.app_info.util.AndroidUtility;
import com.beldafen.blockpuzzlejewel.app_info.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import monitor.MonitorServer;

@RunWith(RobolectricTestRunner.class)
public class AxisMonitorTest {
    /** Reports the app to a monitor answering yet and rName; returns {yet, rName, on main thread}. */
    private static boolean[] report(MonitorServer[] server, int yet, Integer rName) throws Exception {
        // Filled from the callback and read here; only the first answer is returned.
        List<boolean[]> got = new ArrayList<>();
        // Replaces the app's sdk, so the answer is recorded instead of starting a vivo login.
        MainApp.Ins().sdk = new AndroidSdk() {
            @Override
            public void OnAxisMonitor(boolean yet, boolean rName, JSONObject data) {
                got.add(new boolean[]{yet, rName, Looper.myLooper() == Looper.getMainLooper()});
            }
        };
        server[0] = new MonitorServer(MonitorServer.PORT, yet, rName);
        try {
            AxisMonitor.OnApplication(RuntimeEnvironment.getApplication(), true);
            // Up to 100 rounds of 50 ms for the network answer. idle(0) runs what the monitor
            // posted to the main looper.
            for (int i = 0; i < 100 && got.isEmpty(); i++) {
                Thread.sleep(50);
                idle(0);
            }
        } finally {
            // Stopped even when the wait fails, so the next report can start a server on the same
            // port.
            server[0].stop();
        }
        // Throws IndexOutOfBoundsException if no answer came within about five seconds.
        return got.get(0);
    }

    @Test
    public void reportsTheAppAndHandsTheAnswerToTheSdkOnTheMainThread() throws Exception {
        MonitorServer[] server = new MonitorServer[1];
        // yet 1 becomes true and rName 0 becomes false.
        boolean[] got = report(server, 1, 0);
        assertTrue(got[0]);
        assertFalse(got[1]);
        assertTrue(got[2]);
        JSONObject sent = new JSONObject(server[0].lastReport);
        assertEquals(1023, sent.getInt("AppId"));
        assertEquals(5, sent.getInt("Channel"));
        assertEquals("com.beldafen.blockpuzzlejewel", sent.getString("Pkg"));
        assertEquals("1.0", sent.getString("Version"));
        assertEquals(1, sent.getInt("VerCode"));
        // No proxy properties are set in this test, so VPN is reported as 0.
        assertEquals(0, sent.getInt("VPN"));
        assertTrue(report(server, 0, null)[1]); // no RName counts as 1
    }

    @Test
    public void proxyIsSeenOnlyWithHostAndPort() {
        try {
            assertFalse(AndroidUtility.HasNetProxy(null));
            System.setProperty("http.proxyHost", "127.0.0.1");
            assertFalse(AndroidUtility.HasNetProxy(null));
            System.setProperty("http.proxyPort", "3128");
            assertTrue(AndroidUtility.HasNetProxy(null));
            System.setProperty("http.proxyPort", "bad");
            assertTrue(AndroidUtility.HasNetProxy(null));
        } finally {
            // Cleared afterwards, so the proxy properties do not reach other tests in the same
            // JVM.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void metaDataIsReadWithZeroForAMissingKey() {
        assertEquals(1023005, AndroidUtility.AppReadMetaInt("com.google.android.facebook.APP_ID"));
        // A missing key reads as 0 from AppReadMetaInt and as an empty string from AppReadMeta.
        assertEquals(0, AndroidUtility.AppReadMetaInt("missing"));
        assertEquals("", AndroidUtility.AppReadMeta("missing"));
    }

    @Test
    public void appGoToLaunchesAnInstalledAppElseOpensItsMarketPage() {
        // Built without setup; starting an activity needs no lifecycle.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).get();
        AndroidUtility.AppGoTo(activity, activity.getPackageName());
        // The installed package is opened through its launch intent, which targets SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(AndroidUtility.GetPkgInfo(activity, "com.example.absent"));
        AndroidUtility.AppGoTo(activity, "com.example.absent");
        // A package that is not installed gets a market details URI with its id.
        assertEquals("market://details?id=com.example.absent", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void postAnswersAnEmptyObjectOnAnErrorStatusOrRefusal() throws Exception {
        MonitorServer server = new MonitorServer(MonitorServer.PORT, 0, 1);
        try {
            // The server answers a path it does not serve with an error status, and post turns
            // that into an empty object.
            assertEquals("{}", HttpUtil.post("http://127.0.0.1:" + MonitorServer.PORT + "/other", new JSONObject()));
        } finally {
            server.stop();
        }
        int closed;
        // Port 0 picks a free port, and the socket is closed at once, so nothing listens there and
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals("{}", HttpUtil.post("http://127.0.0.1:" + closed + "/api/app/info-cn", new JSONObject()));
    }
}
