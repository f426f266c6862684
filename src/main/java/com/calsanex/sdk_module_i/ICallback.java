package com.calsanex.sdk_module_i;

import com.unity3d.player.UnityPlayer;

/**
 * Answers from the ad module to the game: each call is one message to the game object, named
 * after the method, with its arguments joined by '|'.
 */
public class ICallback {
    public static final String GameObject = "AndroidCallback";

    public static void OnAdBannerShow(String scene, int width, int height) {
        Send("OnAdBannerShow", scene, width, height);
    }

    public static void OnAdNativeShow(String scene, int width, int height) {
        Send("OnAdNativeShow", scene, width, height);
    }

    public static void OnAdRewardRst(boolean ok, String scene, String subPortal) {
        Send("OnAdRewardRst", ok, scene, subPortal);
    }

    public static void OnAdRewardNoFill(String scene, String subPortal) {
        Send("OnAdRewardNoFill", scene, subPortal);
    }

    private static void Send(String method, Object... args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append('|');
            sb.append(args[i]);
        }
        UnityPlayer.UnitySendMessage(GameObject, method, sb.toString());
    }
}
