/*
 * Reads a packed app and channel number from manifest metadata, picks a server address, gathers
 * package, version, network and locale details into one JSON object, and posts it to the server
 * from a background thread. The address is kept in a static field that the thread reads on every
 * attempt, so OnApplication sets it before the thread starts. A reply that contains "Result" is
 * handed to the main application's handler, which passes two flags and the whole reply to the SDK
 * object. A failed or unmatched reply is retried, up to three posts in all.
 */
package com.beldafen.blockpuzzlejewel.app_info;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.beldafen.blockpuzzlejewel.AndroidSdk;
import com.beldafen.blockpuzzlejewel.MainApp;
import com.beldafen.blockpuzzlejewel.app_info.util.AndroidUtility;
import com.beldafen.blockpuzzlejewel.app_info.util.HttpUtil;
import com.beldafen.blockpuzzlejewel.app_info.util.Logger;
import com.calsanex.unity.LogUtil;

import java.util.Locale;

import org.json.JSONObject;

public class AxisMonitor {
    private static final String META = "com.google.android.facebook.APP_ID";
    // Manifest setting that, when present, replaces the built-in address.
    private static final String META_ADDR = "com.beldafen.blockpuzzlejewel.MONITOR";
    private static final String AddrCN = "http://203.0.113.1:8698";
    private static final String AddrEN = "http://203.0.113.2:8698";
    private static String Addr = "";
    private static long retry = 0;

    public static void OnApplication(Application app, boolean CN) {
        // The meta value packs the app id and the channel as app * 1000 + channel
        int App = AndroidUtility.AppReadMetaInt(META), Channel = 0;
        // When the key is missing or unreadable, AppReadMetaInt returns 0, so both ids stay 0. For
        // example, 12345 gives channel 345 and app 12.
        if (App > 0) {
            Channel = App % 1000;
            App /= 1000;
        }
        Addr = CN ? AddrCN : AddrEN;
        String addr = AndroidUtility.AppReadMeta(META_ADDR);
        if (!TextUtils.isEmpty(addr)) Addr = addr;
        AppMonitorGet(app, App, Channel);
    }

    private static void AppMonitorGet(Application app, int app_id, int channel) {
        // HasNetVPN returns true when its check fails or no network is active, so the reported VPN
        // flag leans to 1 in those cases.
        final boolean vpn = AndroidUtility.HasNetVPN(app)
                || AndroidUtility.HasNetProxy(app);
        final JSONObject obj = new JSONObject();

        // If any step throws, the fields already put are kept and the partial object is still
        // posted.
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);

            obj.put("AppId", app_id);
            obj.put("Channel", channel);
            obj.put("Pkg", info.packageName);
            obj.put("Version", info.versionName);
            obj.put("VerCode", info.versionCode);
            obj.put("VPN", vpn ? 1 : 0);
            if (LogUtil.DEBUG) obj.put("Model", Build.MODEL);

            // getISO3Country and getISO3Language throw MissingResourceException for codes without
            // a three-letter form. The catch below then drops both fields.
            Locale locale = app.getResources().getConfiguration().locale;
            if (locale != null) {
                obj.put("Country", locale.getISO3Country());
                obj.put("Language", locale.getISO3Language());
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }

        retry = 0;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    boolean ok = false;
                    try {
                        String uri = Addr + "/api/app/info-cn";
                        // HttpUtil.post returns "{}" on any failure, so parsing still succeeds but
                        // finds no "Result", and the attempt counts as failed.
                        String rst = HttpUtil.post(uri, obj);
                        if (LogUtil.DEBUG) {
                            Log.d("Advert", Addr + " x " + obj.toString());
                            Log.d("Advert", rst);
                        }

                        // A body that is not JSON throws here and is also treated as a failed
                        // attempt.
                        JSONObject data = new JSONObject(rst);

                        if (data.has("Result")) {
                            ok = true;
                            AxisMonitor.OnAppInfoRst(data);
                        }
                    } catch (Exception e) {
                        Logger.e("Advert", e);
                    }

                    retry++;
                    // Trace: after the first post retry is 1 and the thread sleeps 30 s. After the
                    // second, retry is 2 and it sleeps 60 s. After the third, retry is 3, which is
                    // above 2, so the loop stops.
                    if (ok || retry > 2) return;

                    try {
                        Thread.sleep(30000L * retry);
                    } catch (Exception e) {
                        Logger.e("Advert", e);
                    }
                }
            }
        })).start();
    }

    private static void OnAppInfoRst(final JSONObject data) {
        try {
            // A missing "Yet" reads as 0, giving false. A missing "RName" reads as 1, giving true.
            final int yet = data.optInt("Yet", 0),
                    rName = data.optInt("RName", 1);
            // Posting to the handler moves the SDK callback off the network thread onto the
            // handler's looper.
            MainApp.Ins().handler.post(new Runnable() {
                @Override
                public void run() {
                    ((AndroidSdk) MainApp.Ins().sdk).OnAxisMonitor(yet == 1, rName == 1, data);
                }
            });
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
    }
}
