package org.solrirel.libexportedwebview;

public final class R {

    public static final class anim {

        public static final int tersearch_window_fade_in = 0x7f010037;

        public static final int tersearch_window_fade_out = 0x7f010038;

        private anim() {
        }
    }


    public static final class color {

        public static final int tersearch_transparnet = 0x7f06022a;

        public static final int tersearch_video_loading_end_color = 0x7f06022b;

        public static final int tersearch_video_loading_start_color = 0x7f06022c;

        public static final int tersearch_video_loading_txt_color = 0x7f06022d;

        private color() {
        }
    }


    public static final class drawable {

        public static final int tersearch_icon_retry = 0x7f080553;

        public static final int tersearch_progress_drawable = 0x7f080554;

        public static final int tersearch_progress_move_item = 0x7f080555;

        public static final int tersearch_search_progress_barcolor = 0x7f080556;

        public static final int tersearch_webpermission_dialog_bg = 0x7f080557;

        private drawable() {
        }
    }


    public static final class id {

        public static final int error_retry_view = 0x7f0a01f0;

        public static final int fly_star = 0x7f0a0280;

        public static final int lite_webview = 0x7f0a03b6;

        public static final int progress_bar = 0x7f0a0595;

        public static final int progress_indicator = 0x7f0a059b;

        public static final int search_web_permission_cancel = 0x7f0a065f;

        public static final int search_web_permission_confirm = 0x7f0a0660;

        public static final int search_web_permission_desc = 0x7f0a0661;

        public static final int search_web_permission_layout = 0x7f0a0662;

        public static final int search_web_permission_title = 0x7f0a0663;

        private id() {
        }
    }


    public static final class layout {

        public static final int tersearch_browser_progress_bar = 0x7f0d028c;

        public static final int tersearch_dialog_web_permission = 0x7f0d028d;

        public static final int tersearch_error_view = 0x7f0d028e;

        public static final int tersearch_video_loading_progress = 0x7f0d028f;

        public static final int tersearch_webview_component = 0x7f0d0290;

        private layout() {
        }
    }


    public static final class string {

        public static final int cancel = 0x7f1200c2;


        public static final int choose_upload_toast = 0x7f1200d4;


        public static final int common_accept = 0x7f120100;


        public static final int common_decline = 0x7f120101;


        public static final int common_no = 0x7f120114;


        public static final int common_yes = 0x7f12011b;


        public static final int err_refresh = 0x7f120191;


        public static final int geolocation_permissions_prompt_dont_share = 0x7f120233;


        public static final int geolocation_permissions_prompt_message = 0x7f120234;


        public static final int geolocation_permissions_prompt_share = 0x7f120235;


        public static final int ok = 0x7f120405;


        public static final int resource_audio_capture = 0x7f12045c;


        public static final int resource_protected_media_id = 0x7f12045d;


        public static final int resource_video_capture = 0x7f12045e;


        public static final int ssl_dialog_error_message = 0x7f1204ab;


        public static final int ssl_dialog_error_title = 0x7f1204ac;


        public static final int uploads_disabled_toast = 0x7f12065b;

        private string() {
        }
    }


    public static final class style {

        public static final int tersearch_dialog = 0x7f130383;

        private style() {
        }
    }


    public static final class xml {

        public static final int tersearch_file_paths = 0x7f150009;

        private xml() {
        }
    }
}
