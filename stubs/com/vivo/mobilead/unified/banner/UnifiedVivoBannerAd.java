// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.StubAdView;

public class UnifiedVivoBannerAd extends StubAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    /**
     * This stub never sends onAdClose, unlike the vivo SDK, whose banner sends it when closed.
     */
    public void loadAd() {
        load(() -> listener.onAdReady(new StubAdView(activity, 640, 100, 0xFFFFC107,
                listener::onAdShow, listener::onAdClick)), listener::onAdFailed);
    }
}
