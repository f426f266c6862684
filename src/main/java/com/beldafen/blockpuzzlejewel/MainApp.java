/*
 * Builds the app's sdk at start: an AndroidSdk with the RedEyeAdvert module, stored as sdk before
 * OnApplication starts its parts.
 */
package com.beldafen.blockpuzzlejewel;

import com.beldafen.blockpuzzlejewel.advert.RedEyeAdvert;
import com.calsanex.unity.app.GameApp;

public class MainApp extends GameApp {
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidSdk androidSdk = new AndroidSdk();
        androidSdk.iAdvert = new RedEyeAdvert();
        sdk = androidSdk;
        androidSdk.OnApplication(this);
    }
}
