/*
 * Stands in as the IAdvert service when no ad SDK is in use. Every callback and show or hide
 * request does nothing. Both readiness checks return false, so anything that asks before showing
 * sees no ad available.
 */
package com.beldafen.blockpuzzlejewel.advert;

import android.app.Activity;
import android.app.Application;

import com.calsanex.sdk_module_i.IAdvert;

/**
 * 未启用广告SDK的(空服务)
 */
public class EmptyAdvert implements IAdvert {
    @Override
    public void OnApplication(Application application) {

    }

    @Override
    public void OnCreate(Activity activity) {

    }

    @Override
    public void NoAD(boolean isNoAdThreeDays) {

    }

    @Override
    public void OnTimeSpan(int timeSpan) {

    }

    @Override
    public void BannerShow(String unit) {

    }

    @Override
    public void BannerHide(String unit) {

    }

    /**
     * Always false, whatever the unit.
     */
    @Override
    public boolean InterstitialIsReady(String unit) {
        return false;
    }

    @Override
    public void InterstitialShow(String unit) {

    }

    /**
     * Always false for any unit or placement, so a reward video never counts as loaded.
     */
    @Override
    public boolean RewardIsReady(String unit,String placement) {
        return false;
    }

    @Override
    public void RewardShow(String unit,String placement) {

    }

    @Override
    public void RewardBadgeCheck(String unit, String... buyKeys) {

    }

    @Override
    public void NativeShow(String unit) {

    }

    @Override
    public void NativeHide(String unit) {

    }
}
