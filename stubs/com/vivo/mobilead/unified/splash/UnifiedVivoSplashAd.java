// Stand-in for the vivo ad SDK, which no registry serves.
// The splash view answers onAdShow when it is shown, and onAdTimeOver 3 s later.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.StubAdView;

public class UnifiedVivoSplashAd extends StubAd {
    public static final long SHOW_MS = 3000;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdReady(new StubAdView(activity, 720, 1280, 0xFF2196F3, () -> {
            listener.onAdShow();
            handler.postDelayed(listener::onAdTimeOver, SHOW_MS);
        }, listener::onAdClick)), listener::onAdFailed);
    }
}
