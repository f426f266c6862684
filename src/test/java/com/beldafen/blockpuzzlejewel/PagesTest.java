package com.beldafen.blockpuzzlejewel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.os.HandlerCompat$$ExternalSyntheticApiModelOutline0;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldafen.blockpuzzlejewel.advert.Indulge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Sets the static isPrivacy flag before the activity is built, so the page chooses its title
     * and asset from it. It checks the title, the loaded URL with the file:android_asset/ prefix,
     * and that the asset opens with a non-zero first byte.
     */
    private static WebActivity page(boolean privacy, String title, String asset) throws Exception {
        WebActivity.isPrivacy = privacy;
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(title, activity.<TextView>findViewById(R.id.web_title).getText().toString());
        assertEquals("file:android_asset/" + asset, shadowOf(activity.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open(asset).read() > 0);
        return activity;
    }

    @Test
    public void privacyAndTermsPagesShowTheirTitleAndPageAndBackCloses() throws Exception {
        // With isPrivacy false, the terms page is shown.
        page(false, "服务协议", "ax/termofservice.html");
        WebActivity privacy = page(true, "隐私政策", "ax/privacy.html");
        // A click on the title must leave the page open; only the back button finishes it.
        privacy.findViewById(R.id.web_title).performClick();
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.btn_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void ageNoticeShowsAndClosesByItsButton() {
        // The notice is shown over a real game screen, so the dialog has a window.
        Indulge.ShowCADPANotice(Robolectric.buildActivity(MainActivity.class).setup().get());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("适龄提示", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("年满8周岁"));
        // The positive button's dismissal runs on the looper, so idle(0) comes before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void apiOutlinesMakePlatformObjectsAndCastOnlyItemCallbacks() {
        assertEquals(Locale.CHINA, HandlerCompat$$ExternalSyntheticApiModelOutline0.m(new Locale[]{Locale.CHINA}).get(0));
        assertNull(HandlerCompat$$ExternalSyntheticApiModelOutline0.m((Object) null));
        // Reaching fail() means the call returned normally. The test passes only when a
        // ClassCastException is thrown.
        try {
            HandlerCompat$$ExternalSyntheticApiModelOutline0.m((Object) "callback");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
