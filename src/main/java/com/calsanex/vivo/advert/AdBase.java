/*
 * Holds the load throttling and polling shared by the ad types. AdLoad starts a subclass load at
 * most once per LoadInterval and never while a load is pending. CheckState adds up time deltas and
 * calls OnStateCheck each time the total reaches TimeStateCheck.
 */
package com.calsanex.vivo.advert;

import android.view.ViewGroup;

public abstract class AdBase {
    public final static String TAG = ViVoAdvert.TAG;
    protected final String mAdUnit;
    public ViewGroup mAdLayout;
    protected final ViVoAdvert mAdvert;
    protected long LoadInterval = 1000;
    protected boolean mIsLoading = false;
    protected boolean mIsReady = false;
    protected int TimeSpan = 0;
    public int TimeStateCheck = 15;
    protected long LastLoadTime = 0;


    public AdBase(ViVoAdvert advert, String adunit) {
        mAdvert = advert;
        mAdUnit = adunit;
    }

    protected void AdLoad() {
        long now = System.currentTimeMillis();
        // For example, with LoadInterval 1000, a call made 400 ms after the last load returns
        // without loading.
        if (now - LastLoadTime < LoadInterval)
            return;
        // Subclass listeners must clear mIsLoading on ready or on failure; otherwise no further
        // load can start.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        LastLoadTime = now;

        AdUnitLoad();
    }

    protected abstract void AdUnitLoad();

    public void CheckState(int delta) {
        TimeSpan += delta;
        if (TimeSpan >= TimeStateCheck) {
            // Any excess over the threshold is dropped: deltas of 10 and 10 reach 20, fire the
            // check, and counting restarts at 0.
            TimeSpan = 0;
            OnStateCheck();
        }
    }

    protected abstract void OnStateCheck();

    public abstract void OnCreate(ViewGroup adLayout);

    public abstract void OnAdInit();

}
