package test.target.com.sdk;

public final class R {
    public static final class attr {
        public static final int font = 2130969073;
        public static final int fontProviderAuthority = 2130969075;
        public static final int fontProviderCerts = 2130969076;
        public static final int fontProviderFetchStrategy = 2130969077;
        public static final int fontProviderFetchTimeout = 2130969078;
        public static final int fontProviderPackage = 2130969079;
        public static final int fontProviderQuery = 2130969080;
        public static final int fontStyle = 2130969082;
        public static final int fontWeight = 2130969084;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100148;
        public static final int notification_icon_bg_color = 2131100149;
        public static final int ripple_material_light = 2131100179;
        public static final int secondary_text_default_material_light = 2131100182;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165308;
        public static final int compat_button_inset_vertical_material = 2131165309;
        public static final int compat_button_padding_horizontal_material = 2131165310;
        public static final int compat_button_padding_vertical_material = 2131165311;
        public static final int compat_control_corner_material = 2131165312;
        public static final int notification_action_icon_size = 2131166828;
        public static final int notification_action_text_size = 2131166829;
        public static final int notification_big_circle_margin = 2131166830;
        public static final int notification_content_margin_start = 2131166831;
        public static final int notification_large_icon_height = 2131166832;
        public static final int notification_large_icon_width = 2131166833;
        public static final int notification_main_column_padding_top = 2131166834;
        public static final int notification_media_narrow_margin = 2131166835;
        public static final int notification_right_icon_size = 2131166836;
        public static final int notification_right_side_padding_top = 2131166837;
        public static final int notification_small_icon_background_padding = 2131166838;
        public static final int notification_small_icon_size_as_large = 2131166839;
        public static final int notification_subtext_size = 2131166840;
        public static final int notification_top_pad = 2131166841;
        public static final int notification_top_pad_large_text = 2131166842;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231883;
        public static final int notification_bg = 2131231884;
        public static final int notification_bg_low = 2131231885;
        public static final int notification_bg_low_normal = 2131231886;
        public static final int notification_bg_low_pressed = 2131231887;
        public static final int notification_bg_normal = 2131231888;
        public static final int notification_bg_normal_pressed = 2131231889;
        public static final int notification_icon_background = 2131231890;
        public static final int notification_template_icon_bg = 2131231891;
        public static final int notification_template_icon_low_bg = 2131231892;
        public static final int notification_tile_bg = 2131231893;
        public static final int notify_panel_notification_icon_bg = 2131231894;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361874;
        public static final int action_divider = 2131361876;
        public static final int action_image = 2131361877;
        public static final int action_text = 2131361884;
        public static final int actions = 2131361885;
        public static final int async = 2131361940;
        public static final int blocking = 2131361997;
        public static final int chronometer = 2131362056;
        public static final int forever = 2131362433;
        public static final int icon = 2131362501;
        public static final int icon_group = 2131362503;
        public static final int info = 2131362551;
        public static final int italic = 2131362560;
        public static final int line1 = 2131362735;
        public static final int line3 = 2131362736;
        public static final int normal = 2131363150;
        public static final int notification_background = 2131363154;
        public static final int notification_main_column = 2131363155;
        public static final int notification_main_column_container = 2131363156;
        public static final int right_icon = 2131363302;
        public static final int right_side = 2131363303;
        public static final int text = 2131363550;
        public static final int text2 = 2131363551;
        public static final int time = 2131363581;
        public static final int title = 2131363583;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427369;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558990;
        public static final int notification_action_tombstone = 2131558991;
        public static final int notification_template_custom_big = 2131558999;
        public static final int notification_template_icon_group = 2131559000;
        public static final int notification_template_part_chronometer = 2131559004;
        public static final int notification_template_part_time = 2131559005;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131887295;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952084;
        public static final int TextAppearance_Compat_Notification_Info = 2131952085;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952087;
        public static final int TextAppearance_Compat_Notification_Time = 2131952090;
        public static final int TextAppearance_Compat_Notification_Title = 2131952092;
        public static final int Widget_Compat_NotificationActionContainer = 2131952333;
        public static final int Widget_Compat_NotificationActionText = 2131952334;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamily = {2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969073, 2130969082, 2130969083, 2130969084, 2130969949};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int ind_file_paths = 2132082689;

        private xml() {
        }
    }
}
