package com.calsanex.vivo.advert;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ad_close = 2131099736;
        public static int ad_logo_img = 2131099737;
        public static int bg_detail_btn = 2131099738;
        public static int bg_install_btn = 2131099739;
        public static int bg_open_btn = 2131099741;
        public static int biz_ui_interstitial_detail_bn_normal = 2131099743;
        public static int biz_ui_interstitial_detail_bn_pressed = 2131099744;
        public static int detail_bn_normal = 2131099749;
        public static int detail_bn_pressed = 2131099750;
        public static int dialog_rounded_corners = 2131099751;
        public static int install_bn_normal_bg_img = 2131099791;
        public static int install_bn_pressed_bg_img = 2131099792;
        public static int open_bn_normal = 2131099805;
        public static int open_bn_pressed = 2131099806;
        public static int shape_round = 2131099807;
        public static int shape_round_top = 2131099808;
        public static int vi_ic_back = 2131099956;
        public static int vi_ic_video_detail_close = 2131099957;

        private drawable() {
        }

    }

    public static final class style {
        public static int Animation = 2131427330;
        public static int AppSplashTheme = 2131427334;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131558400;
        public static int gdt_file_path = 2131558401;
        public static int network_security_config = 2131558402;

        private xml() {
        }
    }
}
