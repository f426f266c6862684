/*
 * Floating icon ad that shows itself as soon as a load finishes. OnCreate builds the params and
 * ignores the layout it is given, and OnAdInit starts the load. The listener calls Show on ready,
 * which places the icon at x 0 and at the height AdConfig.AdFloatY. OnStateCheck is empty, so the
 * periodic check never triggers a reload for this type.
 */
package com.calsanex.vivo.advert;

import android.util.Log;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class AdInterIcon extends AdBase {
    private AdParams adParams;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private final UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "Icon onAdReady");
            Show();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Inter Icon onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");

        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "Icon onAdFailed: " + vivoAdError.toString());
        }

    };


    public AdInterIcon(ViVoAdvert advert, String adunit) {
        super(advert, adunit);
    }


    @Override
    public void OnAdInit() {
        AdLoad();
    }

    @Override
    public void OnCreate(ViewGroup adLayout) {
        // Must run before OnAdInit, because AdUnitLoad hands these params to the new ad object.
        adParams = new AdParams.Builder(mAdUnit).build();
    }

    @Override
    protected void AdUnitLoad() {
        // The previous icon is destroyed before a new one replaces it.
        if (vivoFloatIconAd != null)
            vivoFloatIconAd.destroy();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(mAdvert.ctx, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public void Show() {
        // Before the first load there is no ad object, so Show does nothing.
        if (vivoFloatIconAd != null)
            vivoFloatIconAd.showAd(mAdvert.ctx, 0, AdConfig.AdFloatY);
    }


    @Override
    protected void OnStateCheck() {

    }
}
