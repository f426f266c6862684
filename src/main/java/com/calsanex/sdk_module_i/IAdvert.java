/*
 * The ad module's app and screen hooks, plus the show, hide and readiness calls for each named
 * unit. MainApp installs RedEyeAdvert, and the tests also use EmptyAdvert, which does nothing.
 */
package com.calsanex.sdk_module_i;

import android.app.Activity;
import android.app.Application;

/**
 * The ad calls the game makes through MainApp.Ins().sdk.iAdvert.
 */
public interface IAdvert {
    void OnApplication(Application application);

    void OnCreate(Activity activity);

    void NoAD(boolean isNoAdThreeDays);

    void OnTimeSpan(int timeSpan);

    void BannerShow(String unit);

    void BannerHide(String unit);

    boolean InterstitialIsReady(String unit);

    void InterstitialShow(String unit);

    /**
     * The unit and placement come back in OnAdRewardRst, for example true|revive|shop.
     */
    boolean RewardIsReady(String unit, String placement);

    void RewardShow(String unit, String placement);

    void RewardBadgeCheck(String unit, String... buyKeys);

    void NativeShow(String unit);

    void NativeHide(String unit);
}
