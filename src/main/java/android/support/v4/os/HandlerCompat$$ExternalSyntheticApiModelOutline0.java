/*
 * Groups static one-line helpers that each build one Android platform object from the given
 * arguments, or cast an object to a platform callback type, and return the result unchanged; the
 * helpers share no state and can be called in any order.
 */
package android.support.v4.os;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.CursorWindow;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSessionManager;
import android.os.LocaleList;

import java.io.FileDescriptor;
import java.security.Signature;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final /* synthetic */ class HandlerCompat$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static /* synthetic */ ShortcutInfo.Builder m(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Name and window size go straight to the CursorWindow constructor with no checking here.
     */
    public static /* synthetic */ CursorWindow m(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }

    public static /* synthetic */ Typeface.Builder m(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static /* synthetic */ void m_4() {
    }

    /**
     * The three CryptoObject overloads differ only in the primitive wrapped, a Signature, Cipher
     * or Mac, each passed directly to the matching constructor.
     */
    public static /* synthetic */ FingerprintManager.CryptoObject m(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }

    public static /* synthetic */ FingerprintManager.CryptoObject m(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static /* synthetic */ FingerprintManager.CryptoObject m(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }

    /**
     * Only casts: an object that is not a MediaBrowser.ItemCallback throws ClassCastException,
     * while null passes through as null.
     */
    public static /* synthetic */ MediaBrowser.ItemCallback m(Object t) {
        return (MediaBrowser.ItemCallback) t;
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static /* synthetic */ void m$2() {
    }

    public static /* synthetic */ LocaleList m(Locale[] list) {
        return new LocaleList(list);
    }
}
