/*
 * Static helpers over Android services: package lookup, dp/px conversion, process and thread
 * checks, locale, opening an app or its store page, screen size, manifest metadata, and VPN and
 * proxy detection. Most of them catch exceptions, log them through Logger and return a fallback:
 * null, "", 0 or true.
 */
package com.beldafen.blockpuzzlejewel.app_info.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.beldafen.blockpuzzlejewel.MainApp;

import java.util.List;
import java.util.Locale;

public class AndroidUtility {
    /**
     * Any lookup failure, such as a package that is not installed, makes this false.
     */
    public static boolean IsExistsApp(Context context, String pkg) {
        return GetPkgInfo(context, pkg, 0) != null;
    }

    public static PackageInfo GetPkgInfo(Context context, String pkg) {
        return GetPkgInfo(context, pkg, PackageManager.GET_CONFIGURATIONS);
    }

    public static PackageInfo GetPkgInfo(Context context, String pkg, int flag) {
        // The lock on the class object serializes lookups from all threads. A
        // NameNotFoundException or other error returns null.
        synchronized (AndroidUtility.class) {
            try {
                return context.getPackageManager().getPackageInfo(pkg, flag);
            } catch (Exception e) {
                Logger.e("Advert", "", e);
            }
        }
        return null;
    }

    public static int DipToPx(Context context, int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 and 10 dip give
        // 27.5 + 0.5, which is 28.
        return (int) (context.getResources().getDisplayMetrics().density * dip + 0.5f);
    }

    public static int PxToDip(Context context, int px) {
        // The same rounding in reverse: 28 px at density 2.75 is 10.18 + 0.5, which truncates to
        // 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isMainProcess(Context context) {
        // A null context counts as the main process. A name mismatch, a null process name or an
        // exception gives false.
        if (context == null) {
            return true;
        }
        try {
            return context.getPackageName().equals(getProcessName(context));
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isMainProcess() {
        // Compares loopers, so it tells whether the caller is on the main thread, not which
        // process it is in.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcessInfoList =
                am.getRunningAppProcesses();
        // Returns null when the list is unavailable or no entry matches this pid.
        if (runningProcessInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess :
                runningProcessInfoList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static Locale LocaleGet(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 on, the first entry of the locale list is used. Older releases fall
                // back to the single locale field.
                return cfg.getLocales().get(0);
            }
            return cfg.locale;
        } catch (Exception e) {
            Logger.e("Advert", "", e);
            return null;
        }
    }

    public static void AppGoTo(Activity activity, String pkg) {
        // A launch intent exists only for installed apps that have a launcher activity. Otherwise
        // the store page is opened.
        Intent mainIntent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (mainIntent != null) {
            activity.startActivity(mainIntent);
            return;
        }
        AppMarketView(activity, pkg);
    }

    public static void AppMarketView(Activity activity, String pkg) {
        try {
            // If no app handles the market scheme, the web store page is tried. A failure there
            // propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static Point GetScreenSize(Context cxt) {
        Point point = new Point();
        ((WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static String AppReadMeta(String key) {
        try {
            Context app = MainApp.Ins();
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(
                    app.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no metadata bundle throws a NullPointerException here, which is caught,
            // so the result is "".
            if (appInfo.metaData.containsKey(key)) {
                return appInfo.metaData.getString(key);
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return "";
    }

    public static int AppReadMetaInt(String key) {
        try {
            Context app = MainApp.Ins();
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(
                    app.getPackageName(), PackageManager.GET_META_DATA);
            // Returns 0 both for a missing key and for any error, so callers cannot tell the two
            // apart.
            if (appInfo.metaData.containsKey(key)) {
                return appInfo.metaData.getInt(key);
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return 0;
    }

    public static boolean HasNetVPN(Context cxt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities cap = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (cap != null) {
                    // True only when the active network uses VPN transport and also has internet
                    // capability.
                    return cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            && cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            } catch (Exception e) {
                Logger.e("Advert", e);
            }
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    // Before API 23, only the type of the active network is checked.
                    return info.getType() == ConnectivityManager.TYPE_VPN;
                }
            } catch (Exception e) {
                Logger.e("Advert", e);
            }
        }
        // Reached when there is no active network or a check throws, so those cases report true.
        return true;
    }

    public static boolean HasNetProxy(Context cxt) {
        try {
            String proxy = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            // A missing port becomes -1 and counts as no proxy. A non-numeric port throws
            // NumberFormatException, and the catch returns true.
            int iport = Integer.parseInt((port != null ? port : "-1"));
            return !(TextUtils.isEmpty(proxy) || iport == -1);
        }
        catch (Exception e) {
            Logger.e("Advert", e);
            return true;
        }
    }
}
