package com.calsanex.unity.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Application base: the running app, a handler on the main looper and the sdk the game calls.
 */
public class GameApp extends Application {
    private static GameApp ins;

    public static GameApp Ins() {
        return ins;
    }

    public Handler handler;
    public GameSdk sdk;

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        handler = new Handler(Looper.getMainLooper());
    }
}
