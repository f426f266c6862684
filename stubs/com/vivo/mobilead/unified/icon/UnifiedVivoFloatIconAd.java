// Stand-in for the vivo ad SDK, which no registry serves.
// showAd floats the icon over the activity's content at x, y.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.StubAdView;

public class UnifiedVivoFloatIconAd extends StubAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private StubAdView icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    /**
     * This icon has no close control, so onAdClose never comes, unlike the vivo SDK's icon.
     */
    public void showAd(Activity activity, int x, int y) {
        destroy();
        icon = new StubAdView(activity, 120, 120, 0xFFE91E63, listener::onAdShow, listener::onAdClick);
        icon.setX(x);
        icon.setY(y);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(icon);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }
}
