/*
 * Loads and shows a rewarded video ad and reports the result for a scene. OnCreate builds the
 * request parameters once, AdUnitLoad creates a new ad object with them, and the listener sets
 * mIsReady when the video is ready. Show either plays the ready video, or starts a load and
 * reports no-fill. The scene and sub-portal that Show stores are passed to ICallback when the
 * reward is verified. Closing the video clears readiness and loads the next one.
 */
package com.calsanex.vivo.advert;

import android.util.Log;
import android.view.ViewGroup;

import com.calsanex.sdk_module_i.ICallback;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class AdReward extends AdBase {

    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    public AdReward(ViVoAdvert advert, String adUnit) {
        super(advert, adUnit);
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        // These parameters are built once and reused by every load, so OnCreate must run before
        // the first AdUnitLoad.
        BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        builder.setBackUrlInfo(info);
        adParams = builder.build();
    }

    @Override
    public void OnAdInit() {
        AdLoad();
    }

    @Override
    protected void AdUnitLoad() {
        // Each load replaces the previous ad object with a new one bound to the same two
        // listeners.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mAdvert.ctx, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private String scene;
    private String subPortal;

    public void Show(String scene, String subPortal) {
        // Kept so onRewardVerify can report them. A later Show overwrites both, so a reward is
        // reported against the most recent call.
        this.scene = scene;
        this.subPortal = subPortal;

        if (mIsReady) {
            mIsLoading = false;
            // mIsReady stays true while the video plays and is cleared only in onAdClose.
            vivoRewardVideoAd.showAd(mAdvert.ctx);
        } else {
            // Not ready: start a load unless one is pending, and report no-fill for this scene at
            // once instead of waiting.
            AdLoad();
            mAdvert.OnAdRewardNoFill(scene, subPortal);
        }

    }

    public boolean IsReady() {
        return mIsReady;
    }

    @Override
    protected void OnStateCheck() {
        if (!mIsReady) {
            AdLoad();
        }
    }

    private final UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "Reward onAdReady");
            mIsReady = true;
            mIsLoading = false;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "Reward onAdFailed: " + vivoAdError.toString());
            // Readiness is left as it was, so while it is false OnStateCheck keeps asking for a
            // load.
            mIsLoading = false;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "Reward onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Reward onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Reward onAdClose");
            mIsLoading = false;
            // Both flags are cleared before AdLoad, so the closed video is no longer reported
            // ready while the next one loads.
            mIsReady = false;
            AdLoad();
        }

        @Override
        public void onRewardVerify() {
            ICallback.OnAdRewardRst(true, scene, subPortal);
            Log.d(TAG, "Reward onRewardVerify");
        }

    };

    private final MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCached() {
            Log.d(TAG, "Reward Media onVideoCached");
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "Reward Media onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "Reward Media onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "Reward Media onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "Reward Media onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "Reward Media onVideoCompletion");
        }

    };
}
