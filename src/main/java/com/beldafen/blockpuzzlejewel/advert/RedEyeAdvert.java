/*
 * Connects the game's ad calls to vivo ad formats on top of ViVoAdvert: banner, interstitial,
 * reward video, native, icon and native interstitial. OnCreate must run first. It creates the
 * banner once, binds each other format to its views and then calls OnAdInit. OnAdInit starts each
 * format once, the banner after 2 s. OnTimeSpan drives periodic state checks. Show and Hide
 * requests pass to the matching format, and InterstitialShow tries the native interstitial before
 * the plain one.
 */
package com.beldafen.blockpuzzlejewel.advert;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.beldafen.blockpuzzlejewel.R;
import com.calsanex.sdk_module_i.ICallback;
import com.calsanex.unity.app.GameApp;
import com.calsanex.vivo.advert.AdBanner;
import com.calsanex.vivo.advert.AdInterIcon;
import com.calsanex.vivo.advert.AdInterNive;
import com.calsanex.vivo.advert.AdInterstitial;
import com.calsanex.vivo.advert.AdNative;
import com.calsanex.vivo.advert.AdReward;
import com.calsanex.vivo.advert.ViVoAdvert;

/**
 * OV混用版本的广告实现
 */
public class RedEyeAdvert extends ViVoAdvert {

    private AdBanner bannerAd;

    private final AdInterstitial interstitialAd = new AdInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", true);

    private final AdReward rewardAd = new AdReward(this, "YOUR_REWARD_AD_UNIT_ID");

    private final AdInterIcon interIconAd = new AdInterIcon(this, "YOUR_INTER_ICON_AD_UNIT_ID");
    public final AdNative nativeAd = new AdNative(this, "YOUR_NATIVE_AD_UNIT_ID");
    public final AdInterNive interNiveAd = new AdInterNive(this, "YOUR_INTER_NATIVE_AD_UNIT_ID");

    @Override
    public void OnApplication(Application application) {
        super.OnApplication(application);
    }

    @Override
    public void OnCreate(Activity activity) {
        super.OnCreate(activity);

        // 根据屏幕比例选择横幅容器
        if (bannerAd == null) {
            final Point displaySize = new Point();
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(displaySize);
            // getRealSize includes the system bars. For example, 1080x2340 gives 2.17, so the
            // banner goes in banner2; 1080x1920 gives 1.78, so it goes in banner1. In landscape
            // the ratio is below 1, so banner1 is used.
            boolean isX = ((float) displaySize.y / displaySize.x) >= 1.96F;

            // 选择对应的容器组件（唯一的一个）
            bannerAd = new AdBanner(this, "YOUR_BANNER_AD_UNIT_ID");
            bannerAd.OnCreate(activity.findViewById(isX ? R.id.ad_banner_banner2 : R.id.ad_banner_banner1));
            bannerAd.TimeStateCheck = 30;//检查广告是否可以显示的间隔


        }
        // These formats get no container view.
        interstitialAd.OnCreate(null);
        rewardAd.OnCreate(null);

        nativeAd.OnCreate(activity.findViewById(R.id.ad_native1_container));
        interIconAd.OnCreate(null);
        interNiveAd.OnCreate(activity.findViewById(R.id.ad_internive_parent),activity.findViewById(R.id.ad_internive_container));

        OnAdInit();

    }

    @Override
    public void OnAdInit() {
        // OnCreate calls this on every activity creation. The isInitOk flag, which this class
        // never sets itself, makes later calls return at once.
        if (isInitOk) return;
        super.OnAdInit();

        // Assumes OnCreate has already created bannerAd. A call from elsewhere before OnCreate
        // would reach a null banner when the delayed task runs.
        GameApp.Ins().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerAd.OnAdInit();
            }
        }, 2000);

        interstitialAd.OnAdInit();
        rewardAd.OnAdInit();

        nativeAd.OnAdInit();
        interIconAd.OnAdInit();
        interNiveAd.OnAdInit();
    }

    @Override
    public void OnTimeSpan(int timeSpanSecond) {
        // Only banner, reward, native and native interstitial get the periodic check; interstitial
        // and icon do not. bannerAd must already exist.
        bannerAd.CheckState(timeSpanSecond);

        rewardAd.CheckState(timeSpanSecond);

        nativeAd.CheckState(timeSpanSecond);
        interNiveAd.CheckState(timeSpanSecond);
    }

    @Override
    public void OnAdRewardNoFill(String scene, String subPortal) {
        // Uses the ctx field from ViVoAdvert. Both arguments are ignored.
        Toast.makeText(ctx, "视频正在加载,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void BannerShow(String unit) {
        bannerAd.Show();
    }

    @Override
    public void BannerHide(String unit) {
        bannerAd.Hide();
    }

    @Override
    public void InterstitialShow(String unit) {
        // The order matters. Units on the ignore list get nothing. Every other unit, including
        // "Eliminate", first tries the native interstitial, and only the plain interstitial is
        // skipped for "Eliminate".
        if (ignore.contains(unit)) { //忽略列表中的不出插屏广告
            return;
        }
        if(interNiveAd.Show(unit))//先尝试原生插屏，不可用时再出普通插屏
        {
            return;
        }
        if ("Eliminate".equals(unit)) {//消除 不出广告
            return;
        }


        interstitialAd.Show();
    }

    @Override
    public void RewardShow(String unit,String placement) {
        rewardAd.Show(unit,placement);
    }

    @Override
    public boolean RewardIsReady(String unit,String placement) {
        // Ignores unit and placement, because a single reward ad serves every request.
        return rewardAd.IsReady();
    }

    @Override
    public void NativeShow(String unit) {
        nativeAd.Show(unit);
    }

    @Override
    public void NativeHide(String unit) {
        nativeAd.Hide();
    }

    /**
     * Reuses the banner size report for the logo-hidden event.
     */
    public void OnHideLogo() {
        OnBannerShow();
    }

    @Override
    public void OnBannerShow() {
        // 报告横幅广告的尺寸
        GameApp.Ins().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ICallback.OnAdBannerShow("",
                        bannerAd.mAdLayout.getWidth(),
                        bannerAd.mAdLayout.getHeight() - 28);
            }
        }, 300);
    }

    public void OnPause() {
    }

    public void OnResume() {
    }
}
