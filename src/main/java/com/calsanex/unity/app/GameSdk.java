package com.calsanex.unity.app;

import com.calsanex.sdk_module_i.IAdvert;

/**
 * What the game reaches through GameApp.Ins().sdk.
 */
public class GameSdk {
    public IAdvert iAdvert;
}
