package com.beldafen.blockpuzzlejewel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.beldafen.blockpuzzlejewel.app_info.AxisMonitor;
import com.calsanex.unity.app.GameSdk;
import com.calsanex.vivo.ViVoGame;

import org.json.JSONObject;

/**
 * Starts the ad module, the vivo account and the app monitor, and joins them to the game screen.
 */
public class AndroidSdk extends GameSdk {
    private final ViVoGame viVoGame = new ViVoGame();
    private Activity activity;
    // The vivo login waits for the monitor's answer.
    private boolean login = false;

    public void OnApplication(Application app) {
        iAdvert.OnApplication(app);
        viVoGame.OnApplication(app);
        AxisMonitor.OnApplication(app, true);
    }

    public void OnCreate(Activity activity) {
        this.activity = activity;
        iAdvert.OnCreate(activity);
        viVoGame.OnCreate(activity, login);
    }

    public void OnAxisMonitor(boolean yet, boolean rName, JSONObject data) {
        Log.d("AndroidSdk", "OnAxisMonitor yet=" + yet + " rName=" + rName);
        login = rName;
        // The game screen is already open: log in there; otherwise OnCreate does.
        if (activity != null && rName) {
            viVoGame.OnCreate(activity, true);
        }
    }
}
