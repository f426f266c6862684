/*
 * Builds splash ad parameters once in OnCreate and requests a splash ad when loading. The listener
 * ignores every event, so a loaded ad is never placed anywhere by this code. After any OnPause,
 * each later OnResume destroys the current splash ad.
 */
package com.calsanex.vivo.advert;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class AdSplash extends AdBase {

    private AdParams adParams;
    private UnifiedVivoSplashAd vivoSplashAd;
    /**
     * Set by OnPause and never cleared, so once a pause has happened, every later resume calls
     * GoToMain.
     */
    private boolean isForceMain = false;

    public AdSplash(ViVoAdvert advert, String adUnit) {
        super(advert, adUnit);
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "advert");
        AdParams.Builder builder = new AdParams.Builder(mAdUnit);
        builder.setFetchTimeout(35000);
        builder.setBackUrlInfo(info);
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    @Override
    public void OnAdInit() {
        AdLoad();
    }

    @Override
    protected void AdUnitLoad() {
        vivoSplashAd = new UnifiedVivoSplashAd(mAdvert.ctx, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * Left empty, so unlike the native and reward ads there is no retry when a splash load fails.
     */
    @Override
    protected void OnStateCheck() {

    }

    private void GoToMain() {
        // When no load has created an ad yet, nothing is destroyed.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
    }

    private final UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdReady(View view) {

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdSkip() {
        }

        @Override
        public void onAdTimeOver() {
        }

    };

    protected void OnResume() {
        if (isForceMain) {
            GoToMain();
        }
    }

    protected void OnPause() {
        isForceMain = true;
    }
}
