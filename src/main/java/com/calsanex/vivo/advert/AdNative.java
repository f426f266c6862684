/*
 * Manages one native express ad shown inside a layout the caller supplies. AdUnitLoad throws away
 * any view it holds and requests a new one. The listener stores the returned view and marks it
 * ready. Show puts that view in the layout, reports its size to ICallback after each delay in the
 * advert's nativeDelay array, and makes the companion views visible. Hide, a close event, or a
 * click after 100 ms empties the layout and hides the companion views. It then starts the next
 * load when an ad was on screen or a close forces one.
 */
package com.calsanex.vivo.advert;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calsanex.sdk_module_i.ICallback;
import com.calsanex.unity.app.GameApp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class AdNative extends AdBase {

    private VivoNativeExpressView nativeExpressView;
    /**
     * Companion views that Show makes visible and Hide sets to gone. The list starts empty so the
     * one-argument OnCreate works, and it must never be null because both loops iterate it.
     */
    private List<View> fakes = new ArrayList<>();

    public AdNative(ViVoAdvert advert, String adUnit) {
        super(advert, adUnit);
    }
    /**
     * The layout is set first. Then the companion list is replaced by the caller's own list, held
     * by reference.
     */
    public void OnCreate(ViewGroup adLayout, List<View> fakes) {
        OnCreate(adLayout);
        this.fakes = fakes;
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
        // The old view is destroyed and detached before the new request, so at most one ad view is
        // held and none stays on screen while the next one loads.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            mAdLayout.removeAllViews();
            nativeExpressView = null;
        }

        // Readiness stays false until onAdReady delivers a non-null view, so after a failure
        // OnStateCheck keeps calling AdLoad.
        mIsReady = false;
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        builder.setVideoPolicy(0);
        UnifiedVivoNativeExpressAd expressAd = new UnifiedVivoNativeExpressAd(mAdvert.ctx, builder.build(), expressListener);
        expressAd.loadAd();
    }

    @Override
    protected void OnStateCheck() {
        if (!mIsReady) {
            AdLoad();
        }
    }

    private final MNativeAdLsr expressListener = new MNativeAdLsr(this);
    private static class MNativeAdLsr implements UnifiedVivoNativeExpressAdListener {
        private final AdNative mAd;

        public MNativeAdLsr(AdNative ad) {
            mAd = ad;
        }

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdReady................");
            mAd.mIsLoading = false;
            // A null view clears the loading flag without marking the ad ready, so the next
            // OnStateCheck tries again.
            if (vivoNativeExpressView != null) {
                mAd.mIsReady = true;
                mAd.nativeExpressView = vivoNativeExpressView;
                mAd.nativeExpressView.setMediaListener(mAd.mediaListener);
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdClick................");
            mAd.OnAdClick();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, mAd.mAdUnit + " Native onAdFailed................" + vivoAdError);
            mAd.mIsLoading = false;
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "Native onAdClose................");
            // Passing true reloads even when the layout is already empty.
            mAd.Hide(true);
        }
    };

    private final MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCached() {
            Log.i(TAG, "Native Media onVideoCached................");
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "Native Media onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "Native Media onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "Native Media onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "Native Media onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString() );
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "Native Media onVideoCompletion................");
        }

    };

    public void Show(final String Scene) {
        // With no view loaded, nothing is shown. The loading flag is cleared before AdLoad is
        // called, and the method returns.
        if (nativeExpressView == null) {
            mIsLoading = false;
            AdLoad();
            return;
        }

        mAdLayout.removeAllViews();
        mAdLayout.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 延迟显示
        for (int nd : mAdvert.nativeDelay) {
            // With delays of 50, 150 and 300 ms, OnAdNativeShow is sent three times. A view that
            // has not been laid out yet reports width and height 0, so the later calls can carry
            // the measured size. The null check covers a view thrown away by a reload during the
            // delay.
            mAdvert.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nativeExpressView != null) {
                        ICallback.OnAdNativeShow(Scene, nativeExpressView.getWidth(), nativeExpressView.getHeight());
                    }
                }
            }, nd);
        }
        for (View view : fakes) {
            view.setVisibility(View.VISIBLE);
        }
        TimeSpan = 0;
    }

    public void Hide() {
        Hide(false);
    }
    public void Hide(boolean destroy) {
        // The child count must be read before removeAllViews. For example, Show followed by Hide()
        // finds one child and reloads, while a second Hide() finds the layout empty and only hides
        // the companion views.
        boolean reload = destroy || mAdLayout.getChildCount() > 0;
        mAdLayout.removeAllViews();
        if (reload) {
            AdLoad();
        }
        for (View view : fakes) {
            view.setVisibility(View.GONE);
        }
    }

    //-----------------------------------------

    private void OnAdClick() {
        // 延迟隐藏
        GameApp.Ins().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after a click on GameApp's handler. The ad view is still in the
                // layout then, so Hide reloads.
                Hide();
            }
        }, 100);
    }
}
