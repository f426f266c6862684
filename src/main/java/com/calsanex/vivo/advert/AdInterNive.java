/*
 * Shows a native express ad as an overlay inside a host layout, over a dimmed parent. OnCreate
 * records the parent and the layout, and OnAdInit loads; the listener stores the returned view and
 * marks it ready. Show adds that view to the layout and darkens the parent; if no view exists yet,
 * it starts a load and returns false. Hide, an ad click and an ad close all clear the layout,
 * restore a transparent parent and start the next load. The periodic check reloads while nothing
 * is ready.
 */
package com.calsanex.vivo.advert;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class AdInterNive extends AdBase {

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    /**
     * Dimmed while the ad is visible; it is set only by the two-argument OnCreate, which must run
     * because Hide and onAdClose use it.
     */
    public ViewGroup mAdParent;
    /**
     * Stored by Show and passed back to Hide by the click handler.
     */
    private String scene = "";

    /**
     * A static nested class that holds this ad and writes its flags and view directly.
     */
    private MNativeAdLsr expressListener = new MNativeAdLsr(this);


    public AdInterNive(ViVoAdvert advert, String adunit) {
        super(advert, adunit);
    }

    public void OnCreate(ViewGroup adParent, ViewGroup adLayout) {
        mAdParent = adParent;
        OnCreate(adLayout);
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        mAdLayout = adLayout;
    }

    @Override
    public void OnAdInit() {
        AdLoad();
    }

    @Override
    protected void AdUnitLoad() {
        // The old view is destroyed and removed from the layout before a new request, so the
        // layout never keeps a stale ad.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
            mAdLayout.removeAllViews();
        }
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        builder.setVideoPolicy(0);
        AdParams adParams = builder.build();
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mAdvert.ctx, adParams, expressListener);
        nativeExpressAd.loadAd();
    }

    @Override
    protected void OnStateCheck() {
        if (!mIsLoading && !mIsReady)
            AdLoad();
    }

    public boolean Show(String scene) {
        this.scene = scene;
        if (nativeExpressView != null) {
            mAdLayout.removeAllViews();
            mAdLayout.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The ARGB value uses alpha 0x88 (136 of 255) over black, giving a semi-transparent
            // dim behind the ad.
            mAdParent.setBackgroundColor(0x88000000);
            return true;
        }
        // Clearing mIsLoading lets AdLoad start a new request even if one was pending; the
        // one-second throttle in AdLoad still applies.
        mIsLoading = false;
        AdLoad();
        return false;
    }

    public void Hide(String scene) {
        if (mAdLayout != null) {
            mIsLoading = false;
            mAdParent.setBackgroundColor(Color.TRANSPARENT);
            mAdLayout.removeAllViews();
            // The reload goes through AdUnitLoad, which destroys the shown view and sets it to
            // null, so Show returns false until the next onAdReady.
            AdLoad();
        }
    }

    private static class MNativeAdLsr implements UnifiedVivoNativeExpressAdListener {
        private AdInterNive mAd;

        public MNativeAdLsr(AdInterNive ad) {
            mAd = ad;
        }

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "Inter Native onAdReady................");
            mAd.mIsLoading = false;
            // A null view clears the loading flag without setting ready, so the periodic check
            // requests another load.
            if (adView != null) {
                mAd.mIsReady = true;
                mAd.nativeExpressView = adView;
                mAd.nativeExpressView.setMediaListener(mAd.mediaListener);
            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i(TAG, "Inter Native onAdShow................");

        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i(TAG, "Inter Native onAdClick................");
            // A click closes the overlay exactly as Hide does and loads the next ad.
            mAd.Hide(mAd.scene);
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.i(TAG, "Inter Native onAdClose................");
            mAd.mIsLoading = false;
            // Repeats Hide's steps directly, without Hide's null check on the layout.
            mAd.mAdParent.setBackgroundColor(Color.TRANSPARENT);
            mAd.mAdLayout.removeAllViews();
            mAd.AdLoad();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i(TAG, "Inter Native onAdFailed................" + adError);
            mAd.mIsLoading = false;
        }

        public void OnDismiss() {
        }
    }


    /**
     * Only logs video events; it is attached to each new view in onAdReady.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            // 视频播放失败
            Log.i(TAG, "Inter onVideoError:" + adError.getCode() + "  " + adError.toString());

        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "Inter onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "Inter onVideoCached................");
        }

    };

}
