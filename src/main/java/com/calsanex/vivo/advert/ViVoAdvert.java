/*
 * Abstract base that starts the vivo ad SDK from the Application and holds the Activity, handler
 * and settings that the ad classes read. OnApplication runs InitSdk at once or after DelayInit
 * milliseconds. InitSdk reads the device identifier and a location once, then gives the SDK a
 * controller that offers each value only when it is present. A listener can update the location
 * field later, and the controller reads that field on every call. Reward and interstitial
 * readiness checks return true.
 */
package com.calsanex.vivo.advert;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.ICallback;
import com.calsanex.unity.app.GameApp;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

public abstract class ViVoAdvert implements IAdvert {
    public static String TAG = "ViVoAdvert";
    /**
     * Milliseconds to wait before InitSdk. Zero or a negative value runs it at once inside
     * OnApplication.
     */
    public static int DelayInit = 0;

    private LocationManager locationManager;
    private Location location;

    private Application app;
    public Activity ctx;

    @Override
    public void OnApplication(Application app) {
        this.app = app;
        // A Handler built with no arguments binds to the calling thread's Looper, and creating it
        // throws if that thread has none. Work that the ad classes post to it runs on that thread.
        this.handler = new Handler();

        if (DelayInit > 0) {
            // The delayed start is posted through GameApp's handler, not the one just created.
            GameApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InitSdk();
                }
            }, DelayInit);
        } else {
            InitSdk();
        }
    }

    private void InitSdk() {
        // The controller below captures this local, so the SDK always sees this first reading. A
        // null value makes it report that phone state cannot be used.
        final String imei = GetIMEI(app);
        // Location may still be null here. An update that arrives later is still seen, because
        // isCanUseLocation and getLocation read the field on each call.
        GetLocation(app);
        Log.d(TAG, "Lng Lat Yes " + location);

        VAdConfig config = new VAdConfig.Builder().setMediaId(AdConfig.MEDIA_ID).setDebug(false).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return location != null;
            }

            @Override
            public VLocation getLocation() {
                try {
                    // Any exception while reading the coordinates is swallowed and treated as no
                    // location.
                    if (location != null)
                        return new VLocation(location.getLongitude(), location.getLatitude());
                } catch (Exception ignored) {
                }
                return null;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return imei != null;
            }

            @Override
            public String getImei() {
                return imei;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                // Checked on each call, so a permission granted later is reported.
                return IsExtendWrite(app);
            }
        }).build();

        // Success and failure are only logged. isInitOk does not depend on this result.
        VivoAdManager.getInstance().init(app, config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "SDKInit suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                Log.e(TAG, "SDKInit failed: " + error.toString());
            }
        });
    }

    @Override
    public void OnCreate(Activity ctx) {
        this.ctx = ctx;
    }

    protected boolean isNoAD = false;
    public final List<String> ignore = new ArrayList<>();
    protected Handler handler;
    // 原生广告显示回调的延迟（毫秒）
    protected final int[] nativeDelay = { 50, 150, 300 };

    protected boolean isInitOk = false;

    public boolean IsInitOk() {
        return isInitOk;
    }

    public void OnBannerShow() {
    }

    @Override
    public void OnTimeSpan(int span) {
    }

    /**
     * Only the first call sets the flag, and later calls return at once.
     */
    public void OnAdInit() {
        if (isInitOk) {
            return;
        }
        isInitOk = true;
    }

    @Override
    public void NoAD(boolean value) {
        isNoAD = value;
    }

    @Override
    public boolean RewardIsReady(String scene, String subPortal) {
        // Returns true for every scene and sub-portal. AdReward.IsReady holds the real readiness
        // of a reward ad.
        return true;
    }

    @Override
    public void RewardBadgeCheck(String scene, String... subPortals) {
    }


    /**
     * AdReward.Show calls this when no video is ready.
     */
    public void OnAdRewardNoFill(String scene, String subPortal) {
        ICallback.OnAdRewardNoFill(scene, subPortal);
    }

    @Override
    public boolean InterstitialIsReady(String scene) {
        return true;
    }

    public String GetIMEI(Context context) { //获取设备标识
        try {
            String imei = null;
            // Without READ_PHONE_STATE, null is returned without touching TelephonyManager. Any
            // exception also gives null.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // TelephonyManager.getImei exists from API 26, and getDeviceId is used below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
            }
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean IsExtendWrite(Context context) {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void GetLocation(Context context) {
        // Without coarse location permission nothing happens, and location keeps its previous
        // value.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            }
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = "";
            // GPS is preferred over network. When neither is enabled, the method returns without
            // requesting updates.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // A cached fix is used at once. Only when there is none are updates requested,
                    // at most every 3000 ms and after moving at least 1 metre.
                    Location lastKnown = locationManager.getLastKnownLocation(locationProvider);
                    if (lastKnown != null) {
                        location = lastKnown;
                    } else {
                        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                    }
                }
            } else {
                Location lastKnown = locationManager.getLastKnownLocation(locationProvider);
                if (lastKnown != null) {
                    location = lastKnown;
                } else {
                    // Below API 23 the same request uses a minimum distance of 10 metres instead
                    // of 1.
                    locationManager.requestLocationUpdates(locationProvider, 3000, 10, locationListener);
                }
            }

        }
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            // Null updates are ignored, so a known location is never cleared.
            if (newLocation != null) {
                location = newLocation;
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };
}
