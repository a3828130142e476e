package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099841;
        public static final int emui_color_gray_10 = 2131099842;
        public static final int emui_color_gray_7 = 2131099843;
        public static final int upsdk_blue_text_007dff = 2131100173;
        public static final int upsdk_category_button_select_pressed = 2131100174;
        public static final int upsdk_color_gray_1 = 2131100175;
        public static final int upsdk_color_gray_10 = 2131100176;
        public static final int upsdk_color_gray_7 = 2131100177;
        public static final int upsdk_white = 2131100178;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166295;
        public static final int upsdk_margin_m = 2131166296;
        public static final int upsdk_margin_xs = 2131166297;
        public static final int upsdk_master_body_2 = 2131166298;
        public static final int upsdk_master_subtitle = 2131166299;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231539;
        public static final int upsdk_cancel_bg = 2131231540;
        public static final int upsdk_cancel_normal = 2131231541;
        public static final int upsdk_cancel_pressed_bg = 2131231542;
        public static final int upsdk_third_download_bg = 2131231543;
        public static final int upsdk_update_all_button = 2131231544;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296315;
        public static final int allsize_textview = 2131296356;
        public static final int appsize_textview = 2131296358;
        public static final int cancel_bg = 2131296476;
        public static final int cancel_imageview = 2131296478;
        public static final int content_layout = 2131296562;
        public static final int content_textview = 2131296564;
        public static final int divider = 2131296662;
        public static final int download_info_progress = 2131296665;
        public static final int enable_service_text = 2131296687;
        public static final int hms_message_text = 2131296842;
        public static final int hms_progress_bar = 2131296843;
        public static final int hms_progress_text = 2131296844;
        public static final int name_layout = 2131297237;
        public static final int name_textview = 2131297238;
        public static final int scroll_layout = 2131297460;
        public static final int size_layout = 2131297496;
        public static final int third_app_dl_progress_text = 2131297688;
        public static final int third_app_dl_progressbar = 2131297689;
        public static final int third_app_warn_text = 2131297690;
        public static final int version_layout = 2131297872;
        public static final int version_textview = 2131297873;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492916;
        public static final int hms_download_progress = 2131493093;
        public static final int upsdk_app_dl_progress_dialog = 2131493317;
        public static final int upsdk_ota_update_view = 2131493318;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820597;
        public static final int hms_abort = 2131821018;
        public static final int hms_abort_message = 2131821019;
        public static final int hms_base_google = 2131821020;
        public static final int hms_base_vmall = 2131821021;
        public static final int hms_bindfaildlg_message = 2131821022;
        public static final int hms_bindfaildlg_title = 2131821023;
        public static final int hms_cancel = 2131821024;
        public static final int hms_check_failure = 2131821025;
        public static final int hms_check_no_update = 2131821026;
        public static final int hms_checking = 2131821027;
        public static final int hms_confirm = 2131821028;
        public static final int hms_download_failure = 2131821029;
        public static final int hms_download_no_space = 2131821030;
        public static final int hms_download_retry = 2131821031;
        public static final int hms_downloading = 2131821032;
        public static final int hms_downloading_loading = 2131821033;
        public static final int hms_downloading_new = 2131821034;
        public static final int hms_gamebox_name = 2131821035;
        public static final int hms_install = 2131821036;
        public static final int hms_install_message = 2131821037;
        public static final int hms_retry = 2131821041;
        public static final int hms_update = 2131821042;
        public static final int hms_update_continue = 2131821043;
        public static final int hms_update_message = 2131821044;
        public static final int hms_update_message_new = 2131821045;
        public static final int hms_update_nettype = 2131821046;
        public static final int hms_update_title = 2131821047;
        public static final int upsdk_app_dl_installing = 2131821709;
        public static final int upsdk_app_download_info_new = 2131821710;
        public static final int upsdk_app_size = 2131821711;
        public static final int upsdk_app_version = 2131821712;
        public static final int upsdk_cancel = 2131821713;
        public static final int upsdk_checking_update_prompt = 2131821714;
        public static final int upsdk_choice_update = 2131821715;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821716;
        public static final int upsdk_detail = 2131821717;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821718;
        public static final int upsdk_install = 2131821719;
        public static final int upsdk_no_available_network_prompt_toast = 2131821720;
        public static final int upsdk_ota_app_name = 2131821721;
        public static final int upsdk_ota_cancel = 2131821722;
        public static final int upsdk_ota_force_cancel_new = 2131821723;
        public static final int upsdk_ota_notify_updatebtn = 2131821724;
        public static final int upsdk_ota_title = 2131821725;
        public static final int upsdk_storage_utils = 2131821726;
        public static final int upsdk_store_url = 2131821727;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821728;
        public static final int upsdk_third_app_dl_install_failed = 2131821729;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821730;
        public static final int upsdk_update_check_no_new_version = 2131821731;
        public static final int upsdk_updating = 2131821732;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886846;

        private style() {
        }
    }
}
