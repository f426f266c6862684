package com.calsanex.vivo.advert;

public class AdConfig {
    // 直接在这里设置你的 vivo 媒体 ID
    public static String MEDIA_ID = "YOUR_MEDIA_ID";
    /**
     * y of the floating icon ad, in px.
     */
    public static int AdFloatY = 300;
}
