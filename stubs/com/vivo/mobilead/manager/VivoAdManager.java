// Stand-in for the vivo ad SDK, which no registry serves.
// init reads what the app's controller allows, logs it, and answers on the main looper:
// failed for an empty media id, else suceess.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    public static final String TAG = "VivoAdManager";
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application app, VAdConfig config, VInitCallback callback) {
        VCustomController c = config.customController;
        Log.i(TAG, "init mediaId=" + config.mediaId
                + " imei=" + (c.isCanUsePhoneState() ? c.getImei() : null)
                + " location=" + (c.isCanUseLocation() ? c.getLocation() : null)
                + " writeExternal=" + c.isCanUseWriteExternal());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.mediaId)) {
                callback.failed(new VivoAdError(VivoAdError.NO_ID, "empty media id"));
            } else {
                callback.suceess();
            }
        });
    }
}
