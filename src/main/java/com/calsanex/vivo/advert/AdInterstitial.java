/*
 * Interstitial ad, plain or video as chosen at construction. OnCreate builds params that carry
 * back-URL info, and OnAdInit loads. The listener sets mIsReady on ready, clears it on close and
 * then loads the next ad. Show plays the ad if one is ready and drops the reference; otherwise it
 * asks for a load. The periodic check reloads while the ad is neither loading nor ready.
 */
package com.calsanex.vivo.advert;

import android.util.Log;
import android.view.ViewGroup;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class AdInterstitial extends AdBase {

    private AdParams adParams;
    /**
     * Selects the video load and show calls in place of the plain ones; it is fixed when the
     * object is constructed.
     */
    private boolean isVideo = false;

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Both ways out of loading, ready and failed, clear mIsLoading so that AdLoad can run again.
     */
    private final UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "Interstitial onAdReady");
            mIsLoading = false;
            mIsReady = true;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "Interstitial  onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Interstitial  onAdClose");
            mIsReady = false;
            mIsLoading = false;
            // The next load starts at once on close. If the one-second throttle in AdLoad rejects
            // it, the periodic check retries, because mIsReady is now false.
            AdLoad();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "Interstitial onAdFailed: " + vivoAdError.toString());
            mIsLoading = false;
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Interstitial  onAdShow");
        }

    };
    private final MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "Interstitial onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            Log.d(TAG, "Interstitial onVideoError: " + adError.toString());
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "Interstitial onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "Interstitial onVideoPlay");
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "Interstitial onVideoStart");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "Interstitial onVideoCached");

        }
    };

    public AdInterstitial(ViVoAdvert advert, String adunit) {
        super(advert, adunit);
    }

    /**
     * Runs the two-argument constructor first, then records the mode.
     */
    public AdInterstitial(ViVoAdvert advert, String adunit, boolean isVideo) {
        this(advert, adunit);
        this.isVideo = isVideo;
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        // The back-URL info is attached to every request built from these params.
        builder.setBackUrlInfo(new BackUrlInfo(
                "vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();

    }

    @Override
    public void OnAdInit() {
        AdLoad();
    }

    public void Show() {
        if (vivoInterstitialAd != null && mIsReady) {
            if (isVideo) {
                vivoInterstitialAd.showVideoAd(mAdvert.ctx);
            } else {
                vivoInterstitialAd.showAd();
            }
            // Dropping the reference makes IsReady false, so a second Show calls AdLoad instead of
            // showing the same ad again; mIsReady stays true until onAdClose.
            vivoInterstitialAd = null;
        } else {
            // Nothing ready: starts a load unless one is pending, subject to the 1 second throttle
            // in AdLoad.
            AdLoad();
        }
    }

    /**
     * True once onAdReady has come and until the ad is shown, the same test Show makes.
     */
    public boolean IsReady() {
        return vivoInterstitialAd != null && mIsReady;
    }

    @Override
    protected void AdUnitLoad() {
        // Each load creates a new ad object; the media listener is attached only in video mode,
        // before the video load starts.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mAdvert.ctx, adParams, interstitialAdListener);
        if (isVideo) {
            vivoInterstitialAd.setMediaListener(mediaListener);
            vivoInterstitialAd.loadVideoAd();
        } else {
            vivoInterstitialAd.loadAd();
        }
    }

    @Override
    protected void OnStateCheck() {
        // Between a Show and its close, mIsReady is still true, so the periodic check does not
        // reload during that window.
        if (!mIsLoading && !mIsReady)
            AdLoad();
    }
}
