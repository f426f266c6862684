// Stand-in for the vivo ad SDK, which no registry serves.
// Not a class of the SDK: what the stand-in's ads share. Every answer comes on the main looper;
// destroy drops the answers still pending. Each load and destroy is logged.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.function.Consumer;

public abstract class StubAd {
    public static final String TAG = "VivoAdSdk";
    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected StubAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** A load answers failed for an empty ad unit id, else ready. */
    protected void load(Runnable ready, Consumer<VivoAdError> failed) {
        Log.i(TAG, "load " + getClass().getSimpleName() + " " + params.positionId);
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> failed.accept(new VivoAdError(VivoAdError.NO_ID, "empty ad unit id")));
        } else {
            handler.post(ready);
        }
    }

    public void destroy() {
        Log.i(TAG, "destroy " + getClass().getSimpleName());
        handler.removeCallbacksAndMessages(null);
    }
}
