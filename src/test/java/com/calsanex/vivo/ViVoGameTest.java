/*
 * Tests how the monitor's rName answer drives the vivo login through AndroidSdk. The login runs at
 * once if the game screen is open; otherwise it is saved and runs when the screen is created. A
 * cancelled login shows a dialog that logs in again, unless the activity is already finishing. Log
 * lines from the fake VivoUnionSDK and from ViVoGame are counted to check how many logins started
 * and how many succeeded.
 */
package com.calsanex.vivo;

import static com.beldafen.blockpuzzlejewel.Game.count;
import static com.beldafen.blockpuzzlejewel.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.beldafen.blockpuzzlejewel.AndroidSdk;
import com.beldafen.blockpuzzlejewel.MainActivity;
import com.beldafen.blockpuzzlejewel.MainApp;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViVoGameTest {
    /**
     * The fake SDK's log line for a login started after the privacy agreement.
     */
    private static final String LOGIN = "login privacyAgreed=true";

    @After
    public void reset() {
        // cancelLogin is static, so a test that cancels must not make the next test's logins fail.
        VivoUnionSDK.cancelLogin = false;
    }

    private static AndroidSdk sdk() {
        return (AndroidSdk) MainApp.Ins().sdk;
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the screen's creation posted, such as the login it starts.
        idle(0);
        return activity;
    }

    @Test
    public void loginRunsOnTheGameScreenWhenRNameIs1() {
        idle(0);
        assertEquals(1, count(ViVoGame.TAG, "setDynamicShortcuts status: 1")); // privacy agreed first
        // rName false keeps the saved login flag off, so opening the screen starts no login.
        sdk().OnAxisMonitor(false, false, null);
        open();
        assertEquals(0, count(VivoUnionSDK.TAG, "login"));
        // The screen is open, so rName true logs in at once.
        sdk().OnAxisMonitor(false, true, null);
        idle(0);
        assertEquals(1, count(VivoUnionSDK.TAG, LOGIN));
        assertEquals(1, count(ViVoGame.TAG, "onVivoAccountLogin: "));
    }

    @Test
    public void answerBeforeTheGameScreenLogsInWhenItOpens() {
        // No screen exists yet: only the flag is saved, and the login waits for OnCreate.
        sdk().OnAxisMonitor(false, true, null);
        assertEquals(0, count(VivoUnionSDK.TAG, "login"));
        open();
        assertEquals(1, count(ViVoGame.TAG, "onVivoAccountLogin: "));
    }

    @Test
    public void cancelledLoginShowsTheDialogThatLogsInAgain() {
        VivoUnionSDK.cancelLogin = true;
        sdk().OnAxisMonitor(false, true, null);
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so only its button closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Reset before the click, so the retry succeeds.
        VivoUnionSDK.cancelLogin = false;
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Two logins were started, the cancelled one and the retry, and only the retry succeeded.
        assertEquals(2, count(VivoUnionSDK.TAG, LOGIN));
        assertEquals(1, count(ViVoGame.TAG, "onVivoAccountLogin: "));
    }

    @Test
    public void noDialogOnceTheActivityIsFinishing() {
        VivoUnionSDK.cancelLogin = true;
        // Finished before the answer comes, so the cancel is still logged but no dialog is shown.
        open().finish();
        sdk().OnAxisMonitor(false, true, null);
        idle(0);
        assertEquals(1, count(ViVoGame.TAG, "onVivoAccountLoginCancel"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
