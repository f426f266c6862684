package com.beldafen.blockpuzzlejewel;

import android.os.Bundle;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen: the Unity game view with the ad containers laid over it.
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(getLayoutInflater().inflate(R.layout.advert_layout, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((AndroidSdk) MainApp.Ins().sdk).OnCreate(this);
    }
}
