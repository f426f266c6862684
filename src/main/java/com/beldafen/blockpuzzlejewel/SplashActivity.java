/*
 * Shows a vivo splash ad before opening MainActivity. onCreate builds the ad parameters, then
 * posts LoadAd after 200 ms if the ad SDK is already initialized, or after 800 ms if not. When the
 * ad is ready, the listener puts its view in the container. A failure, a skip or the end of the ad
 * all lead to goToMainActivity. If the activity is stopped, for example when an ad click leaves
 * the app, the next onResume also goes there.
 */
package com.beldafen.blockpuzzlejewel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.calsanex.vivo.advert.ViVoAdvert;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashActivity extends Activity {

    //直接在这里设置你的 开屏 AD ID
    public static String AdUnitSplash = "";

    private FrameLayout mContainerView;

    /**
     * Set only in onStop. It lets onResume skip waiting for further ad callbacks once the user has
     * been away from this screen.
     */
    private boolean isForceMain = false; //页面停止后，恢复时强制进入首页
    private boolean isGoToMainOk = false; //这个是防止多次进入首页的

    private AdParams adParams;

    @Override
    public void onBackPressed() {
        //禁用返回键，等待广告
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mContainerView = findViewById(R.id.container_splash_ad_view);

        initPortraitParams();

        // Requires sdk.iAdvert to be a ViVoAdvert subclass such as RedEyeAdvert; the cast would
        // fail on EmptyAdvert.
        boolean isAdOk = ((ViVoAdvert) MainApp.Ins().sdk.iAdvert).IsInitOk();//广告SDK已初始化完成时缩短等待
        MainApp.Ins().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadAd();
            }
        }, isAdOk ? 200 : 800);
    }

    /**
     * Builds a new splash ad each call from adParams, so initPortraitParams must have run first.
     */
    private void LoadAd() {
        UnifiedVivoSplashAd splashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }


    /**
     * Must run before LoadAd, since LoadAd reads adParams.
     */
    private void initPortraitParams() {
        AdParams.Builder builder = new AdParams.Builder(AdUnitSplash);
        builder.setFetchTimeout(3800);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "test"));
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            Log.d(ViVoAdvert.TAG, "Splash OnResume Force");
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(ViVoAdvert.TAG, "Splash onPause Force");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(ViVoAdvert.TAG, "Splash onStop Force");
        isForceMain = true;
    }

    private void goToMainActivity() {
        // Fail, skip, time-over and resume can each call this, possibly more than once. The flag
        // lets only the first call finish this screen and start MainActivity.
        if (isGoToMainOk) return;
        isGoToMainOk = true;
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    //播放开屏AD
    private void ShowAD(View adView) {
        // A null view is ignored, so the screen stays empty until another callback moves on.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated onAdReady from stacking ad views.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    /**
     * Created during construction, so it already exists when the delayed LoadAd passes it to the
     * ad.
     */
    private final UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(ViVoAdvert.TAG, "Splash onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(ViVoAdvert.TAG, "Splash onNoAD: " + vivoAdError.toString());
            goToMainActivity();
        }

        @Override
        public void onAdReady(View adView) {
            Log.d(ViVoAdvert.TAG, "Splash onAdReady");
            ShowAD(adView);
        }

        @Override
        public void onAdClick() {
            Log.d(ViVoAdvert.TAG, "Splash onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(ViVoAdvert.TAG, "Splash onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {//广告展示结束
            Log.d(ViVoAdvert.TAG, "Splash onAdTimeOver");
            goToMainActivity();
        }
    };
}
