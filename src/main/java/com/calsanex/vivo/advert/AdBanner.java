/*
 * Loads a banner into a host layout and keeps one loaded. OnCreate fixes the layout and builds
 * params with a 30-second refresh, and OnAdInit starts the first load. The listener places the
 * returned view in the layout and tracks the ready and closed flags. The periodic CheckState
 * inherited from AdBase reloads when the banner was closed or never became ready. Show and Hide
 * only switch the layout's visibility.
 */
package com.calsanex.vivo.advert;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class AdBanner extends AdBase {

    private AdParams adParams;
    private View adView;
    /**
     * Set when the user closes the banner and cleared when a new view is placed in the layout.
     */
    private boolean isClosed = false;
    private UnifiedVivoBannerAd vivoBannerAd;
    private final UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "Banner onAdReady");
            mIsLoading = false;
            mIsReady = true;
            adView = view;
            // Old content is removed even when the new view is null, which leaves the layout
            // empty.
            mAdLayout.removeAllViews();
            if (adView != null) {
                isClosed = false;
                mAdLayout.addView(view);
            }

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Banner onAdShow");
            mAdvert.OnBannerShow();

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "Banner onAdClick");

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "Banner onAdFailed " + vivoAdError);
            mIsLoading = false;
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Banner onAdClose");
            isClosed = true;
            mIsReady = false;
            // Zeroing the counter restarts the check period, so the reload check comes one full
            // TimeStateCheck after the close.
            TimeSpan = 0;
        }
    };

    public AdBanner(ViVoAdvert advert, String adunit) {
        super(advert, adunit);
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        // Only the first call takes effect, and later layouts are ignored, so repeated creation
        // does not rebuild the params.
        if (mAdLayout != null) {
            return;
        }
        mAdLayout = adLayout;
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    @Override
    public void OnAdInit() {
        AdLoad();
    }

    public void Show() {
        mAdLayout.setVisibility(View.VISIBLE);
    }

    public void Hide() {
        mAdLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void AdUnitLoad() {
        // The previous banner is destroyed before its replacement is created, so only one banner
        // object is live at a time.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(mAdvert.ctx, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    @Override
    protected void OnStateCheck() {
        // After a close, isClosed is true and the next check reloads. A failed load leaves
        // mIsReady false, so it is retried here as well.
        if (!mIsLoading && (isClosed || !mIsReady))
            AdLoad();
    }
}
