// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.StubAdView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends StubAdView {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context, 480, 320, 0xFF4CAF50, null, null);
        onShow = () -> listener.onAdShow(this);
        onClick = () -> listener.onAdClick(this);
    }

    /**
     * Empty in this stub, so no video events come, unlike the vivo SDK's view.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
