// Stand-in for the vivo account (union) SDK, which no registry serves: it keeps what is
// registered, and login answers the account callback on the main looper with a stand-in account,
// or with a cancel while cancelLogin is set.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {
    public static final String TAG = "VivoUnionSDK";
    /** Set it to try the player cancelling the login. */
    public static boolean cancelLogin = false;

    private static boolean privacyAgreed;
    private static MissOrderEventHandler missOrderEventHandler;
    private static VivoAccountCallback accountCallback;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void setDynamicShortcuts(Context context, boolean enable, DynamicShortcutsCallback callback) {
        final int status = enable && privacyAgreed ? 1 : 0;
        new Handler(Looper.getMainLooper()).post(() -> callback.onDynamicShortcutsStatus(status));
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login privacyAgreed=" + privacyAgreed);
        final VivoAccountCallback callback = accountCallback;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelLogin) {
                callback.onVivoAccountLoginCancel();
            } else {
                callback.onVivoAccountLogin("uid-stand-in", "player", "token-stand-in");
            }
        });
    }
}
