// Stand-in for the vivo ad SDK, which no registry serves.
// Showing answers onAdShow, the video's start and end when it is a video, then onAdClose.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StubAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        handler.post(listener::onAdShow);
        handler.post(listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        handler.post(listener::onAdShow);
        handler.post(mediaListener::onVideoStart);
        handler.post(mediaListener::onVideoCompletion);
        handler.post(listener::onAdClose);
    }
}
