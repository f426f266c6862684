// Stand-in for the vivo ad SDK, which no registry serves.
// Showing answers onAdShow, the video's start and end, onRewardVerify, then onAdClose.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends StubAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    /**
     * Each show here always ends in onRewardVerify; the vivo SDK sends it only when the player
     * earns the reward.
     */
    public void showAd(Activity activity) {
        handler.post(listener::onAdShow);
        handler.post(mediaListener::onVideoStart);
        handler.post(mediaListener::onVideoCompletion);
        handler.post(listener::onRewardVerify);
        handler.post(listener::onAdClose);
    }
}
