package com.beldafen.blockpuzzlejewel;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black_20_percent = 2130968606;
        public static int color_black = 2130968615;
        public static int color_black_trans_3 = 2130968616;
        public static int color_black_trans_6 = 2130968617;
        public static int color_button_window_close_blue = 2130968618;
        public static int color_coupon_background = 2130968619;
        public static int color_coupon_rebate_text = 2130968620;
        public static int color_coupon_text = 2130968621;
        public static int color_dialog_cancel_blue_nor = 2130968622;
        public static int color_dialog_cancel_blue_press = 2130968623;
        public static int color_dialog_cancel_white_press = 2130968624;
        public static int color_dialog_light_grey = 2130968625;
        public static int color_gift_text = 2130968626;
        public static int color_last_login_red = 2130968627;
        public static int color_light_gray = 2130968628;
        public static int color_payment_dialog_cancel_blue_nor = 2130968629;
        public static int color_payment_stay_btn_background = 2130968630;
        public static int color_payment_stay_btn_text = 2130968631;
        public static int color_text_window_close_orange = 2130968632;
        public static int color_white = 2130968633;
        public static int text_color_black_10 = 2130968681;
        public static int text_color_black_100 = 2130968682;
        public static int text_color_black_15 = 2130968683;
        public static int text_color_black_20 = 2130968684;
        public static int text_color_black_30 = 2130968685;
        public static int text_color_black_4 = 2130968686;
        public static int text_color_black_40 = 2130968687;
        public static int text_color_black_5 = 2130968688;
        public static int text_color_black_50 = 2130968689;
        public static int text_color_black_60 = 2130968690;
        public static int text_color_black_70 = 2130968691;
        public static int text_color_black_80 = 2130968692;
        public static int text_color_black_85 = 2130968693;
        public static int text_color_black_90 = 2130968694;
        public static int text_color_white_10 = 2130968695;
        public static int text_color_white_100 = 2130968696;
        public static int text_color_white_15 = 2130968697;
        public static int text_color_white_20 = 2130968698;
        public static int text_color_white_30 = 2130968699;
        public static int text_color_white_40 = 2130968700;
        public static int text_color_white_5 = 2130968701;
        public static int text_color_white_50 = 2130968702;
        public static int text_color_white_60 = 2130968703;
        public static int text_color_white_70 = 2130968704;
        public static int text_color_white_80 = 2130968705;
        public static int text_color_white_85 = 2130968706;
        public static int text_color_white_90 = 2130968707;
        public static int text_colot_red_time = 2130968708;
        public static int translucent_background = 2130968711;

        private color() {
        }
    }

    public static final class drawable {
        public static int act_agree_bj = 2131099735;
        public static int button_continue = 2131099745;
        public static int button_exit = 2131099746;
        public static int cadpa8 = 2131099747;
        public static int consent_bg = 2131099748;
        public static int ic_launcher = 2131099790;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_banner_banner1 = 2131165210;
        public static int ad_banner_banner2 = 2131165211;
        public static int ad_internive_container = 2131165212;
        public static int ad_internive_parent = 2131165213;
        public static int ad_native1_container = 2131165214;
        public static int ad_native2_container = 2131165215;
        public static int btn_agree = 2131165224;
        public static int btn_back = 2131165225;
        public static int btn_indulge = 2131165226;
        public static int btn_reject = 2131165227;
        public static int container_splash_ad_view = 2131165240;
        public static int desc1 = 2131165249;
        public static int desc2 = 2131165250;
        public static int desc3 = 2131165251;
        public static int desc4 = 2131165252;
        public static int indulge_notice = 2131165274;
        public static int lay_privacy = 2131165281;
        public static int title = 2131165346;
        public static int web_title = 2131165384;
        public static int web_view = 2131165385;

        private id() {
        }
    }

    public static final class layout {
        public static int act_agree = 2131296284;
        public static int act_privacy = 2131296285;
        public static int activity_splash = 2131296286;
        public static int advert_layout = 2131296287;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131361838;
        public static int privacy_policy = 2131361847;
        public static int user_agreement = 2131362011;

        private string() {
        }
    }
}
