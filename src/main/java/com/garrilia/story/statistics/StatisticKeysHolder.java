/*
 * Declares string constants and nothing else: no methods, no state, no logic. They are sorted into
 * nested interfaces, with events under Action, screens under Page, outcomes under Status,
 * advertising under Ads, placements under Widget, and smaller groups for sources, guides, playback
 * and promotions. Every value is a compile-time constant, so code that reads one gets the literal
 * copied in when it is compiled. Changing a value here therefore reaches a caller only after that
 * caller is recompiled too. Several values repeat inside a group or across groups, so a value
 * alone cannot always say which constant produced it.
 */
package com.garrilia.story.statistics;

/**
 * The outer interface declares no constants of its own, only nested interfaces. Members of an
 * interface are implicitly public and static, so callers reach a key as
 * StatisticKeysHolder.Action.CL_BACK without creating anything. A class that implements this
 * interface gets only the group names, not the keys.
 */
public interface StatisticKeysHolder {

    /**
     * This is the largest group. Most values are lowercase snake case with a "cl_" prefix, but
     * many are not. Some values repeat inside the group: CL_CANCEL and CANCEL are both "cancel",
     * and P_USE and USE are both "use". Code that reads a logged value cannot tell those pairs
     * apart.
     */
    interface Action {
        /**
         * Each field is implicitly public static final, so the literal is inlined into every class
         * that reads it.
         */
        String CL_PLAY_VIDEO = "cl_play_video";

        String CL_SMART = "cl_smart";
        String CL_BACK = "cl_back";

        /**
         * The value here is "next" with no "cl_" prefix, so a lookup or filter built from the name
         * pattern would miss it. Compare against the literal value.
         */
        String CL_NEXT = "next";

        String CL_DRAW = "cl_draw";

        String CL_DURATION = "cl_duration";
        String CL_NEXT_ALBUM = "cl_next_album";

        String COVER = "cover";

        String CL_PAY = "cl_pay";
        String CL_IMPORT = "cl_import";
        String CL_FOLLOW = "cl_follow";
        String CL_USE = "cl_use";
        String CL_NEW_USER_CLICK = "cl_new_user_click";
        String CL_NEW_USER_CLOSE = "cl_new_user_close";
        String CL_USE_BURY = "cl_use_bury";
        String CL_SHUT = "cl_shut";
        String CL_CHANNEL = "channel";
        String CL_ABROGATE = "cl_abrogate";
        String CL_SAME = "cl_same";
        String CL_CANCEL_COLLECTION_CONTENT = "cl_cancel_collection_content";
        String CL_DETAIL_SHARE = "cl_detail_share";
        String CL_DETAIL_RECOMMEND = "cl_detail_recommend";
        String CL_DOWN_USE = "cl_down_use";
        String CL_DOWN_PHOTO = "cl_down_photo";
        String CL_DOWN_EDIT = "cl_down_edit";
        String CL_DOWN_SHARE = "cl_down_share";
        String CL_DOWN_RECOMMEND_TEMPLATE = "cl_down_template";
        /**
         * CL_SKIP holds "skip", while the value "cl_skip" belongs to SKIP_USE further down. Choose
         * the constant by the string it must produce, not by its name.
         */
        String CL_SKIP = "skip";
        String CL_FINISH = "cl_finish";
        String CL_TITLE = "cl_title";
        String CL_TAG = "cl_tag";
        String CL_HISTORY_TAG = "cl_history_tag";
        String CL_EXPORT_BTN = "cl_export_btn";
        String CL_FINISH_RECOMMEND = "cl_finish_recommend";
        String CL_SHARE = "cl_share";
        /**
         * INS equals Other.INS ("ins"), so a value of "ins" alone does not show which group it
         * came from.
         */
        String INS = "ins";
        String DONE_PG_SHARE = "done_pg_share";
        String EDITOR_CREATE = "editor_create";
        String CL_APP_SHARE = "cl_app_share";
        String CL_LOG_IN = "cl_log_in";
        String CL_CONTINUE = "cl_continue";
        String CL_PIC_AGAIN = "cl_pic_again";
        String CL_WISH = "cl_wish";
        String CL_MEDIA = "cl_media";
        String NOTIFY_ANCHOR = "notify_anchor";
        String CL_VIEW = "cl_view";
        String CL_CLOSE = "cl_close";
        String MAKE = "make";
        String CL_COLLECT = "cl_collect";
        String CL_PORTRAIT = "cl_portrait";
        String CL_DERIVE = "cl_derive";
        String CL_PRIVACY = "cl_privacy";
        String CL_TERMS = "cl_terms";

        String CL_REPLACE_PREVIEW = "cl_replace_preview";
        /**
         * CL_TEMPLATE_SLIDE and CL_COLLECT_SLIDE carry no "cl_" prefix in their values:
         * "template_slide" and "collect_slide".
         */
        String CL_TEMPLATE_SLIDE = "template_slide";
        String CL_COLLECT_SLIDE = "collect_slide";
        String CL_CROP_PREVIEW = "cl_crop_preview";

        String CL_SAVE_SWAP = "cl_save_swap";
        String CL_CLOSE_SWAP = "cl_close_swap";
        String CL_UPGRADE = "cl_upgrade";
        String CL_EDIT_PREVIEW = "cl_edit_preview";
        String CL_COMPLETE_BACK = "cl_complete_back";
        String CL_CLOSE_EDIT = "cl_close_edit";

        String CL_SWAP = "cl_swap";


        String CL_WATERMARK = "cl_watermark";
        String CL_TEMPLATES = "cl_templates";
        String CL_LUCKY_WINDOWS = "cl_lucky_windows";
        String CL_TRENDING = "cl_trending";
        String CL_SUGGEST_WORD = "cl_suggest_word";
        String CL_SPECIAL = "cl_special";
        String CL_VIP = "cl_vip";
        String CL_MY_STORY = "cl_my_story";
        String CL_TEMPLATES_USE = "cl_templates_use";
        String CL_CLIPPING = "cl_clipping";
        String CL_B_S_TEMPLATES = "cl_b_s_templates";
        String CL_PROJECT_TEMPLATES = "cl_project_template";
        String CL_AUTO_TEMPLATE_USE = "cl_auto_template_use";
        String CL_LATELY = "cl_lately";
        String CL_SHARE_VIP = "cl_share_vip";
        String CL_EXCITATION_PAY = "cl_excitation_pay";
        String CL_RUN = "cl_run";
        String CL_LUCKY = "cl_lucky";
        String CL_WIN = "cl_win";
        String CL_LOCALITY = "cl_locality";
        /**
         * The value has an uppercase D ("cl_Down"). String.equals is case-sensitive, so "cl_down"
         * does not match it, and it also differs from CL_DOWN_USE and the other "cl_down_" keys.
         */
        String CL_DOWN = "cl_Down";
        /**
         * CL_SELECT produces "cl_featured_select", a longer string than its name suggests.
         */
        String CL_SELECT = "cl_featured_select";
        String CL_COLLECT_SELECT = "cl_collect_select";
        String CL_RANDOM = "cl_random";
        String CL_LEAD_SHUT = "cl_lead_shut";
        String CL_LEAD_PAY = "cl_lead_pay";
        String CL_NOTICE_SHUT = "cl_notice_shut";
        String CL_NOTICE_PAY = "cl_notice_pay";
        String CL_MUSIC_EXTRACT = "cl_music_extract";
        String CL_VIDEO_WATERMARK = "cl_video_watermark";
        String CL_MOVE = "cl_move";
        String CL_ZOOM = "cl_zoom";
        String CL_LUCKY_CLOSE = "cl_lucky_close";
        /**
         * This one line declares two separate constants, CL_PREVIEW and CL_PAY_EDIT. Each can be
         * moved or changed on its own.
         */
        String CL_PREVIEW = "cl_preview";String CL_PAY_EDIT = "cl_pay_edit";
        String DETENTION = "detention";
        /**
         * "cancel" here is the same string as CANCEL in this group and as Status.RESULT_CANCEL and
         * Status.CANCEL. Four constants produce one value.
         */
        String CL_CANCEL = "cancel";
        /**
         * CL_OPEN holds plain "open", without the "cl_" prefix.
         */
        String CL_OPEN = "open";
        String CL_MUSIC = "cl_music";
        String CL_WRITER = "cl_writer";
        String CL_FRAGMENT = "cl_fragment";
        /**
         * The value is "template_card", singular. Widget.TEMPLATES_CARD is "templates_card",
         * plural. The two are different strings and never compare equal.
         */
        String CL_TEMPLATES_CARD = "template_card";
        /**
         * CL_PROMOTION_WINDOWS produces "cl_activity_windows", and Page.PAGE_PROMOTION_WINDOWS
         * produces "pg_activity_windows". The values share the word "activity", not "promotion".
         */
        String CL_PROMOTION_WINDOWS = "cl_activity_windows";
        String CL_PREVIEW_CLOSE = "cl_preview_close";

        String MUSIC_USE = "music_use";

        String CL_PAY_FILTER = "cl_pay_filter";

        String SAVE_VIDEO = "save_video";

        String ANCHOR_NEW_VIDEO = "anchor_new_video";
        String ANCHOR_NEW_IMG = "anchor_new_img";
        String ANCHOR_RECALL = "anchor_recall";
        String ANCHOR_SEARCH = "anchor_search";
        String ANCHOR_OPEN = "anchor_open";
        String ANCHOR_DRAFT = "anchor_draft";
        String ANCHOR_DOWNLOAD = "anchor_download";
        String ANCHOR_COLLECT = "anchor_collect";
        String ANCHOR_EXPORT_SHARE = "anchor_export_share";

        String CL_FOLLOW_INS_CARD = "cl_follow_ins_card";

        String TOUCH_ANCHOR = "touch_anchor";
        String TOUCH_ANCHOR_POPUP = "touch_anchor_popup";
        /**
         * RED_DOT produces "anchor_red", which matches the other "anchor_" values rather than its
         * own name.
         */
        String RED_DOT = "anchor_red";
        String CL_ANCHOR = "cl_anchor";
        String ANCHOR_POPUP = "anchor_popup";
        String CL_ANCHOR_POPUP = "cl_anchor_popup";
        String ANCHOR_DISCOUNT = "anchor_discount";
        String ANCHOR_VIP_TIP = "anchor_vip_tip";

        String CL_PAY_FOR_DOWNLOAD = "cl_pay_for_download";
        String CL_REWARD_FOR_DOWNLOAD = "cl_reward_for_download";

        String CL_CLOSE_FILTER = "cl_close_filter";

        String CL_REMOVE_WATERMARK = "cl_remove_watermark";
        String CL_SLIDE_RECOMMEND = "cl_slide_recommend";
        /**
         * P_DOWNLOAD is "download", the same string as Page.PG_DOWNLOAD_COMPLETE.
         */
        String P_DOWNLOAD = "download";

        String CL_INSTALL_STORY = "cl_install_story";
        String EXPORT = "export";

        String CL_STORY_LONG_PRESS_POP_ITEM = "cl_story_long_press_pop_item";

        /**
         * The name has a lowercase l ("Cl_"). Java identifiers are case-sensitive, so code must
         * spell it exactly this way to compile.
         */
        String Cl_STORY_LONG_PRESS = "cl_story_long_press";

        String CLICK = "click";

        String CANCEL = "cancel";

        String DIALOG_CLOSE = "dialog_close";

        /**
         * In the constants with a "P_" prefix, the prefix is only in the Java name. Their values
         * carry no "p_", for example "new_main_scroll".
         */
        String P_NEW_MAIN_SCROLL = "new_main_scroll";
        String P_NEW_MAIN_TOPIC = "new_main_topic";
        String P_NEW_MAIN_FLOAT = "new_main_float";
        String P_NEW_MAIN_MORE = "new_main_more";
        String P_NEW_MAIN_H_SCROLL = "new_main_h_scroll";
        String P_NEW_MAIN_SEARCH = "new_main_search";
        String P_NEW_MAIN_USE = "new_main_use";
        String P_NEW_MAIN_SUB = "new_main_sub";
        String P_TAB_NEW_MAIN = "tab_new_main";
        String P_TAB_CATEGORY = "tab_category";
        String P_TAB_PROFILE = "tab_profile";

        String P_CATEGORY_SCROLL = "category_scroll";
        String P_CATEGORY_MORE = "category_more";
        String P_CATEGORY_USE = "category_use";
        String P_CATEGORY_H_SCROLL = "category_h_scroll";
        /**
         * These two start with "tiktok_" rather than "category_", unlike the rest of the
         * P_CATEGORY block.
         */
        String P_CATEGORY_TIKTOK_SCROLL = "tiktok_scroll";
        String P_CATEGORY_TIKTOK_USE = "tiktok_use";
        String P_CATEGORY_RANDOM = "category_random";
        String P_CATEGORY_SWIPE_UP = "category_swipe_up";
        String P_CATEGORY_SEARCH = "category_search";
        String P_CATEGORY_WORD = "category_word";

        String P_COLLECT = "collect";
        /**
         * P_USE and USE (further down) both produce "use".
         */
        String P_USE = "use";
        String DRAG = "drag";
        String RESTORE = "restore";

        String P_PROFILE_CREATE = "profile_create";
        String P_PROFILE_QUICK = "profile_quick";
        String P_PROFILE_PIP = "profile_pip";
        String P_PROFILE_AUDIO = "profile_audio";
        String P_PROFILE_FRAME = "profile_frame";
        String P_PROFILE_TEMPLATE = "profile_template";
        String P_PROFILE_BANNER = "profile_banner";
        String P_PROFILE_VIDEO = "profile_video";

        /**
         * P_PERMISSION_OK and P_PERMISSION_NO are a pair of values, "permission_ok" and
         * "permission_no".
         */
        String P_PERMISSION_OK = "permission_ok";
        String P_PERMISSION_NO = "permission_no";

        String P_CLICK_OUT = "click_out";

        String P_PROFILE_SET = "profile_set";
        String P_PROFILE_WISH = "profile_wish";
        String P_PROFILE_EDIT = "profile_edit";
        String DIALOG_SHOW = "dialog_show";
        String DIALOG_CLAIM = "dialog_claim";

        String DIALOG_BG = "dialog_bg";
        String DIALOG_PHYSICS_BACK = "dialog_physics_back";

        /**
         * These three differ only in the step they name: "fill_request_ads", "try_show_loaded_ads"
         * and "preload_request_ads". Each is a distinct value.
         */
        String FILL_REQUEST_ADS = "fill_request_ads";
        String TRY_SHOW_LOADED_ADS = "try_show_loaded_ads";
        String PRELOAD_REQUEST_ADS = "preload_request_ads";
        String TEMPLATE_DOWNLOAD = "template_download";
        String MUSIC_DOWNLOAD = "music_download";

        String CL_CANCEL_WAIT_ALBUM = "cl_cancel_wait_album";
        /**
         * NEXT_ALBUM is "next_album", and CL_NEXT_ALBUM above is "cl_next_album". They are two
         * separate values, told apart only by the prefix.
         */
        String NEXT_ALBUM = "next_album";


        String CL_EDITOR_BANNER = "cl_editor_banner";
        String CL_EDITOR_FULL_SCREEN = "cl_editor_full_screen";

        /**
         * CL_SIMULATE produces "cl_stimulate". Match on that literal.
         */
        String CL_SIMULATE = "cl_stimulate";

        String RES_MUSIC = "res_music";
        String RES_STICKER = "res_sticker";
        String RES_FILTER = "res_filter";
        String RES_TEXT = "res_text";

        String CL_CLOSE_WINDOWS = "cl_close_windows";

        String CL_CASHIER = "cl_cashier";

        String P_ADD_WIDGET = "add_widget";
        /**
         * CL_AD_WIDGET produces "cl_add_widget", and P_ADD_WIDGET produces "add_widget". The two
         * share the "add_widget" stem.
         */
        String CL_AD_WIDGET = "cl_add_widget";
        /**
         * INFORM is "inform", the same string as Widget.NOTIFYPERMISSION.
         */
        String INFORM = "inform";

        /**
         * In this welcome-back group the values use the word "flyback". Only the first two values
         * start with "cl_"; the last four do not, for example "flyback_execution".
         */
        String CL_WELCOME_BACK_AWARD = "cl_flyback_award";
        String CL_WELCOME_BACK_CANCEL = "cl_flyback_cut";
        String CL_WELCOME_BACK_FIRST_CANCEL = "flyback_cancel_dialog";
        String CL_WELCOME_BACK_FIRST_AWARD = "flyback_execution";
        String CL_WELCOME_BACK_SECOND_CANCEL = "flyback_cancel_dialog_two";
        String CL_WELCOME_BACK_SECOND_AWARD = "flyback_award_two";

        String EDITING_FILTER = "editing_filter";

        String FAIL = "fail";

        String CL_AWARD = "cl_award";
        String CL_COMMENT = "cl_comment";
        String CL_CREATION = "cl_creation";
        String CL_DEMO_CHECK = "cl_demo_check";
        String CL_DEMO_REPLACE = "cl_demo_replace";
        String CL_DEMO_SHUT = "cl_demo_shut";
        String CL_DEMO_TRY = "cl_demo_try";
        /**
         * CL_DOWNLOAD_RETRY produces only "cl_retry", with no download word in the value.
         */
        String CL_DOWNLOAD_RETRY = "cl_retry";

        /**
         * Editor keys come in two numbered sets, "cl_editor_1_" and "cl_editor_2_". Some features
         * appear in both: caption, filter, overlay and sticker exist in set 1 and set 2 as
         * distinct strings.
         */
        String CL_EDITOR_1_AUDIO = "cl_editor_1_audio";
        String CL_EDITOR_1_CANVAS = "cl_editor_1_canvas";
        String CL_EDITOR_1_CAPTION = "cl_editor_1_caption";
        String CL_EDITOR_1_EDIT = "cl_editor_1_edit";
        String CL_EDITOR_1_EFFECT = "cl_editor_1_effect";
        String CL_EDITOR_1_FILTER = "cl_editor_1_filter";
        String CL_EDITOR_1_FORMAT = "cl_editor_1_format";
        String CL_EDITOR_1_OVERLAY = "cl_editor_1_overlay";
        String CL_EDITOR_1_STICKER = "cl_editor_1_sticker";
        String CL_EDITOR_2_ADD_EFFECT = "cl_editor_2_add_effect";
        String CL_EDITOR_2_ANALYSIS = "cl_editor_2_analysis";
        String CL_EDITOR_2_CANVAS_BLUR = "cl_editor_2_canvas_blur";
        String CL_EDITOR_2_CANVAS_COLOR = "cl_editor_2_canvas_color";
        String CL_EDITOR_2_CAPTION = "cl_editor_2_caption";
        String CL_EDITOR_2_COPY = "cl_editor_2_copy";
        String CL_EDITOR_2_CUT = "cl_editor_2_cut";
        String CL_EDITOR_2_DELETE = "cl_editor_2_delete";
        String CL_EDITOR_2_FILTER = "cl_editor_2_filter";
        String CL_EDITOR_2_FREEZE = "cl_editor_2_freeze";
        String CL_EDITOR_2_MASK = "cl_editor_2_mask";
        String CL_EDITOR_2_MIRROR = "cl_editor_2_mirror";
        String CL_EDITOR_2_MUSIC = "cl_editor_2_music";
        String CL_EDITOR_2_OPACITY = "cl_editor_2_opacity";
        String CL_EDITOR_2_OVERLAY = "cl_editor_2_overlay";
        String CL_EDITOR_2_RATIO = "cl_editor_2_ratio";
        String CL_EDITOR_2_REVERSE = "cl_editor_2_reverse";
        String CL_EDITOR_2_ROTATION = "cl_editor_2_rotation";
        String CL_EDITOR_2_SPEED = "cl_editor_2_speed";
        String CL_EDITOR_2_SPLIT = "cl_editor_2_split";
        String CL_EDITOR_2_STICKER = "cl_editor_2_sticker";
        String CL_EDITOR_2_VOLUME = "cl_editor_2_volume";
        String CL_EDITOR_REDO = "cl_editor_redo";
        String CL_EDITOR_UNDO = "cl_editor_undo";

        String CL_HOME_AWARD = "cl_home_award";
        String CL_NOTICE = "cl_notice";
        String CL_OFF = "cl_off";
        String CL_OPTIONS = "cl_options";
        String CL_RANDOM_RETRY = "cl_random_retry";
        String CL_RANDOM_SHUT = "cl_random_shut";
        String CL_RANDOM_USE = "cl_random_use";
        String CL_UNFOLLOW = "cl_unfollow";
        String CL_WRITE = "cl_write";

        String EDITOR_AUDIO = "editor_audio";
        String EDITOR_FRAME = "editor_frame";
        String EDITOR_PIP = "editor_pip";
        String EDITOR_VIDEO = "editor_video";

        /**
         * These short values reappear elsewhere. "end" is also in Status and Play, and "start" is
         * in Status, Other and BlackFriday. Keep the group in mind when reading a raw value back.
         */
        String END = "end";
        String PAYMENT = "payment";
        String REPLACE = "replace";
        String R_PAY = "r_pay";
        String SEARCH = "search";
        /**
         * SKIP_USE is the constant that yields "cl_skip". CL_SKIP above yields "skip".
         */
        String SKIP_USE = "cl_skip";
        String START = "start";
        String USE = "use";
        String VOLUME = "volume";
        String WATCH = "watch";

    }

    /**
     * This group holds three short values: "init", "more" and "force". NET_MORE is the same string
     * as Other.MORE.
     */
    interface FromPosition {
        String NET_INIT = "init";
        String NET_MORE = "more";
        String NET_FORCE = "force";
    }

    /**
     * This group mixes values of several kinds: sources, share targets, media tags, user tiers and
     * subscription names. The group name does not constrain what a value means.
     */
    interface Other {
        String COLD_BOOT_SUB = "cold_boot";

        String COLD_BOOT_ALERT = "cold_boot_alert";

        String H5 = "h5";
        String PG_VIE_TEMPLATES_EXPORTING = "pg_vie_templates_exporting";
        String CL_VIE_TEMPLATES_EXPORT_BTN = "cl_vie_templates_export_btn";
        String H5_AWARD_DISCOUNT_SUB = "h5_award_discount";

        String HOME = "home";
        String MORE = "more";
        String PUSH = "push";
        String START = "start";
        String TIKTOK = "tiktok";

        /**
         * This is the only value in the file that starts with an underscore ("_vk_custom").
         */
        String VK_CUSTOM = "_vk_custom";

        String WATERMARK = "watermark";

        String FACEBOOK = "facebook";

        String INS = "ins";

        String WHATSAPP = "whatsapp";

        String SNAPCHAT = "snapchat";

        /**
         * The value starts with an uppercase W ("Wechat"), unlike the other share targets in this
         * group, which are all lowercase.
         */
        String WECHAT = "Wechat";

        String PG_VIE_TEMPLATES_EDIT_PREVIEW = "pg_vie_templates_edit_preview";

        String FAVORITES = "favorites";

        String PLAY = "play";

        String PAUSE = "pause";

        String CARTOON_ERROR = "cartoon_error";

        String DETAIL = "detail";

        String EXPORT_ERROR = "export_error";

        String PREVIEW = "preview";

        String ONE_LEVEL = "one_level";

        String TWO_LEVEL = "two_level";

        /**
         * MEDIA_FB, MEDIA_INS and MEDIA_TT are uppercase. "INS" is a different string from INS
         * ("ins") in this same group, so the two never compare equal.
         */
        String MEDIA_FB = "FB";

        String MEDIA_INS = "INS";

        String MEDIA_TT = "TT";

        String BIG = "big";

        String SUB_BLACK_FRIDAY = "sub_black_friday";

        String COMPLETE = "complete";
        /**
         * SUB_DONATION puts its words in the opposite order to its name: "donation_sub".
         */
        String SUB_DONATION = "donation_sub";
        String WATERMARK_REMOVE_EXPORTING = "watermark_remove_exporting";

        String PURCHASE = "purchase";
        String SUBSCRIPTION = "subscription";
        /**
         * These three share the "user" theme: "days_free", "free" and "pro".
         */
        String USER_DAYS_FREE = "days_free";
        String USER_FREE = "free";
        String USER_PRO = "pro";
    }

    /**
     * This group holds outcome and progress values. RESULT_CANCEL and CANCEL both produce
     * "cancel", and START, END and FAIL repeat strings found in other groups.
     */
    interface Status {

        //开始
        String START = "start";
        /**
         * LOSE and NO_LOSE are separate values, "lose" and "no_lose". They are distinct from FAIL
         * ("fail") further down.
         */
        String LOSE = "lose";
        String RESULT_CANCEL = "cancel";
        /**
         * These three failure values share the "fail_" prefix and differ only in the suffix.
         */
        String RESULT_FAIL_VIKE = "fail_vike";
        String RESULT_FAIL_MEI = "fail_mei";
        String RESULT_FAIL_HARD_ERROR = "fail_hard_error";
        String CANCEL = "cancel";
        String SUCCESS = "success";
        String NO_LOSE = "no_lose";
        String DOING = "doing";

        String END = "end";
        String FAIL = "fail";
        String DEFAULT = "default";


        /**
         * The two search values here are "search_foryou" and "search_result". Page.SEARCH_RESULT
         * is "search_results", with an s, so it is a different string.
         */
        String SEARCH_FOR_YOU = "search_foryou";
        String SEARCH_RESULT = "search_result";

        //下载开始
        String DO_BEGIN_DOWNLOAD = "do_begin_download";
        /**
         * DO_FINISH_DOWNLOAD and DO_LOSE_DOWNLOAD follow DO_BEGIN_DOWNLOAD in the same
         * "do_..._download" pattern.
         */
        String DO_FINISH_DOWNLOAD = "do_finish_download";
        String DO_LOSE_DOWNLOAD = "do_lose_download";

        String DONE = "done";
    }

    /**
     * In the Guide values the "P_" prefix is again absent. The last seven values ("full_pop"
     * through "cold_alert") do not end in "_guide".
     */
    interface Guide {
        String P_DETAIL_GUIDE = "detail_guide";
        String P_ALBUM_GUIDE = "album_guide";
        String P_TEMPLATE_GUIDE = "template_guide";
        String P_TEMPLATE_DIS_GUIDE = "template_dis_guide";
        String P_TEMPLATE_EDIT_GUIDE = "template_edit_guide";
        String P_EDITOR_TAB_GUIDE = "editor_tab_guide";
        String P_EDITOR_GUIDE = "editor_guide";
        String P_FINISH_GUIDE = "finish_guide";
        String P_EDITOR_FUN_GUIDE = "editor_fun_guide";
        String P_EXPORT_AFTER_GUIDE = "export_after_guide";

        String P_VIDEO_GUIDE1 = "video_guide1";
        String P_VIDEO_GUIDE2 = "video_guide2";
        String P_VIDEO_GUIDE3 = "video_guide3";

        String P_NEW_FULL_POP = "full_pop";
        String P_NEW_HALF_POP = "half_pop";
        /**
         * The values here are "iap1" through "iap3". Operation.IAP is plain "iap", a different
         * string.
         */
        String P_NEW_SUB1 = "iap1";
        String P_NEW_SUB2 = "iap2";
        String P_NEW_SUB3 = "iap3";
        String P_NEW_SUB_COLD = "cold";
        String P_NEW_SUB_COLD_ALERT = "cold_alert";
    }

    /**
     * In BlackFriday, HD is uppercase "HD" while Widget.HD is "hd". START, EXPORT and HOME repeat
     * values used in other groups.
     */
    interface BlackFriday {
        String START = "start";
        String EXPORT = "export";
        String HOME = "home";
        String PRO_ICON = "pro_icon";
        String HD = "HD";
        String REMOVE_WATERMARK = "remove_watermark";
        String SHARE_REMOVE_WATERMARK = "share_remove_watermark";
    }

    /**
     * The values in Operation mix casing and prefixes: "PUSH" and "ads" sit beside "pg_demo1".
     */
    interface Operation {
        String IAP = "iap";

        String SHOW = "show";

        String NO_CONTENT = "no_content";

        String RECOMMEND_REQUEST = "recommend_request";

        String MEMORY_SCAN = "memory_scan";

        String OVER = "over";

        String OPERATION_CROP_REASON = "operation_crop_reason";

        /**
         * The value is uppercase "PUSH". Other.PUSH and Widget.PUSH are lowercase "push", so they
         * do not compare equal to this one.
         */
        String PUSH = "PUSH";
        String OPERATION_ADS = "ads";
        String RES_EXPORT = "res_export";

        String PG_DEMO1 = "pg_demo1";
        String PG_DEMO2 = "pg_demo2";
        String PG_DEMO3 = "pg_demo3";
    }


    /**
     * Type values are plain lowercase words or snake case. FOR_YOU is "foryou", written as one
     * word.
     */
    interface Type {

        String STICKER_EDIT = "sticker_edit";

        String FILTER_EDIT = "filter_edit";

        String MUSIC_EDIT = "music_edit";

        String TXT_EDIT = "txt_edit";
        String VIDEO_EDIT = "video_edit";
        String LATER = "later";
        String FOR_YOU = "foryou";
        String REGULAR = "regular";
        String SHARE = "share";
        String TEXT = "text";
        String TEMPLATE = "template";
        String TEMPLATE_EDIT = "template_edit";
        String VIDEO = "video";
    }

    /**
     * Ad values mix words, camel case and numeric strings. Code must compare them exactly as
     * written here.
     */
    interface Ads {

        //广告请求
        String AD_REQUEST = "ad_request";
        //广告加载失败原因
        String AD_RESULT_CODE_NO_CACHE = "no_cache";
        //广告加载成功
        String AD_RESULT_CODE_OK = "200";
        /**
         * "none" is a plain word, while its neighbours OK and NONE_NETWORK hold digit strings.
         */
        String AD_RESULT_CODE_NONE = "none";
        /**
         * The value is a String, not an int. A numeric code has to be converted to text before it
         * can be compared with this constant or with AD_RESULT_CODE_OK.
         */
        String AD_RESULT_CODE_NONE_NETWORK = "4004";
        //类型
        String AD_TYPE_INTERSTITIAL = "interstitial";
        String AD_TYPE_REWARD = "reward";
        /**
         * This value uses an uppercase H and a hyphen ("H5-interstitial"), and AD_TYPE_APPOPENAD
         * is camel case ("appOpenAd"). The other ad types are lowercase.
         */
        String AD_TYPE_H5_INTERSTITIAL = "H5-interstitial";
        String AD_TYPE_NATIVE = "native";
        String AD_TYPE_APPOPENAD = "appOpenAd";
        //点击
        String AD_CLICK = "ad_click";
        //展示
        String AD_IMPRESSION = "ad_impression";
        //关闭按钮
        String AD_CLOSE = "ad_close";
        //开始请求当前尝试显示的广告
        String AD_TRY_SHOW = "ad_show";
        //激励触发
        String AD_REWARD = "ad_reward";
        /**
         * AD_ON_BACK_PRESSED has the same "ad_" prefix as the keys above it.
         */
        String AD_ON_BACK_PRESSED = "ad_on_back_pressed";

        /**
         * 预加载任务
         */
        String AD_PRELOAD = "ad_preload";
    }

    /**
     * Most page values start with "pg_", but several do not, such as "main_start",
     * "page_discount", the "n_comer" set, "foryou_page", "download" and "flyback". Do not assume
     * the prefix when matching.
     */
    interface Page {

        String AUTO_EDIT_PREVIEW = "pg_auto_edit_preview";

        String HOME = "pg_home";

        String EXPORTING = "pg_exporting";

        String MAIN_START = "main_start";

        /**
         * The name ends in a lowercase l (PG_SPECIAl), and Java references must use that exact
         * spelling. The value is "pg_special".
         */
        String PG_SPECIAl = "pg_special";

        String PG_AD_UP = "pg_ad_up";

        String PG_NOTICE_UP = "pg_notice_up";

        String PG_POPUP = "pg_popup";

        String PAGE_PAY_EDIT = "pg_pay_edit";

        String PG_AWARD = "pg_award";
        /**
         * PAGE_DISCOUNT and ACTIVITY_DISCOUNT do not use the "pg_" prefix.
         */
        String PAGE_DISCOUNT = "page_discount";
        String ACTIVITY_DISCOUNT = "activity_discount";
        String PAGE_PROMOTION_WINDOWS = "pg_activity_windows";

        String FOR_YOU = "pg_foryou";

        String MY_STORY = "pg_mystory";

        /**
         * CROP produces "pg_edit", not a crop word. PAGE_PAY_EDIT ("pg_pay_edit") is a separate
         * value.
         */
        String CROP = "pg_edit";

        /**
         * The N_COMER variants are separate strings that differ only in their suffix letters and
         * digits.
         */
        String N_COMER = "n_comer";
        String N_COMER_ALERT = "n_comer_alert";
        String N_COMER_C_50 = "n_comer_c_50";
        String N_COMER_C_67 = "n_comer_c_67";
        String N_COMER_E_50 = "n_comer_e_50";
        String N_COMER_E_67 = "n_comer_e_67";
        String N_COMER_E_F_67 = "n_comer_e_f_67";

        String PG_CLASSIFY = "pg_classify";

        String GUIDE_SHOW = "guide_show";

        String PG_MUSIC = "pg_music";

        String RESOURCE_SELECT = "pg_select";

        String PG_RANDOM = "pg_random";

        String WAIT_ALBUM = "wait_album";

        String PG_HOME_TEMPLATES = "pg_home_templates";

        String PG_LUCKY = "pg_lucky";
        String PG_NOTICE = "pg_notice";
        String PG_MUSIC_EXTRACT = "pg_music_extract";
        String PG_LEAD = "pg_lead";
        String PG_PARTICULARS = "pg_particulars";

        String PAYMENT = "pg_payment";

        String PG_SWAP = "pg_swap";

        String PAGE_PAY_FILTER = "pg_pay_filter";

        String PG_LUCKY_WINDOWS = "pg_lucky_windows";

        /**
         * PG_UPGRADE produces "pg_windows".
         */
        String PG_UPGRADE = "pg_windows";

        String PG_FORYOU_PAGE = "foryou_page";
        String PG_COLLECT_PAGE = "collect_page";
        String PG_COLLECTION_DETAILS_PAGE = "collection_details_page";
        String PG_CLASSIFY_PAGE = "classify_page";
        String PG_RECOMMEND_DETAILS_PAGE = "recommend_details_page";
        String PG_EDITOR_BOTTOM_VIEW = "editor_bottom_view";

        String PG_COLLECT_SHOW = "pg_collect_show";
        String TEMPLATE_DETAIL_NEW = "template_detail_new";
        /**
         * PG_DOWNLOAD_COMPLETE is "download", the same string as Action.P_DOWNLOAD.
         */
        String PG_DOWNLOAD_COMPLETE = "download";
        String PG_SEARCH_PAGE = "search_page";

        String PG_GUIDE = "guide";

        String PG_PREVIEW_WINDOWS = "pg_preview_windows";

        String PG_HOME_AWARD = "pg_home_award";

        String PG_MEDIA = "pg_media";

        String SPLASH = "pg_splash";

        String PG_TEMPLATE_SHOW = "pg_template_show";

        String PG_DETAIL_RECOMMEND = "pg_detail_recommend";

        String TEMPLATES_DETAIL = "pg_templates_detail";

        String H5_PREVIEW = "h5_preview";

        String PG_RANDOM_DISCOUNT = "random_discount";

        String NO_ADS = "pg_no_ads";

        String FOLLOW_INS_CARD = "follow_ins_card";

        String PG_NEW_USER_WINDOW = "pg_new_user_window";

        String PG_EDITOR = "pg_editor";
        String PG_HOME_EDIT = "pg_home_edit";
        /**
         * The leave values are numbered 1 to 5 and share the "leave_" stem.
         */
        String PG_LEAVE_1 = "leave_1";
        String PG_LEAVE_2 = "leave_2";
        String PG_LEAVE_3 = "leave_3";
        String PG_LEAVE_4 = "leave_4";
        String PG_LEAVE_5 = "leave_5";
        String PG_RANDOM_TEMPLATE = "pg_random_template";
        String PG_RUN = "pg_run";
        /**
         * PG_WELCOME_BACK is "flyback", the stem used by the welcome-back keys in Action and
         * Widget.
         */
        String PG_WELCOME_BACK = "flyback";
        /**
         * PREVIEW_EDIT produces "pg_preview". SEARCH_RESULT, two lines below, is "search_results",
         * plural.
         */
        String PREVIEW_EDIT = "pg_preview";
        String SEARCH = "pg_search";
        String SEARCH_RESULT = "search_results";
        String SHARE = "pg_share";

    }

    /**
     * Playback values. END and FAIL here repeat the strings in Status, and PLAY equals Other.PLAY.
     */
    interface Play {
        String START_PLAY = "startplay";
        String PLAY = "play";
        String INTERRUPT = "interrupt";
        String END = "end";
        String FAIL = "fail";
        String DISPLAY_VIDEO_RATE = "display_video_rate";
        String DISPLAY_CATON_RATE = "display_caton_rate";
    }

    /**
     * This group declares no constants, so any member referenced through it will not compile.
     */
    interface Settings {

    }

    /**
     * Widget values are mostly snake case. A few start with a digit, and some repeat values from
     * other groups, such as "push" and "inform".
     */
    interface Widget {
        String DEFERRED_LINK = "deferred_link";
        String LIVEWALLPAPER = "livewallpaper";
        String FREE_PRO = "free_pro";
        String NO_ADS = "no_ads";
        String EDITOR_FIX = "editor_fix";
        String FILTER_TEMPLATE = "filter_template";
        String FILTER_EDITOR = "filter_editor";

        String PG_ALBUM_DETAIL_PREVIEW = "pg_album_detail_preview";

        String MUSIC = "music";

        String TEMPLATES_CARD = "templates_card";

        String SHARE_AD = "share_ad";

        String VIDEO_PREVIEW = "video_preview";

        String DOWNLOAD_TEMPLATE = "download_template";

        String REWARD_TEMPLATE_PRO = "reward_template_pro";

        String DIALOG_VIDEO = "dialog_video";

        String PREVIEW_WATERMARK = "preview_watermark";

        String DIALOG_FREE_DAYS = "free_days";

        String DIALOG_CHRISTMAS = "christmas";

        String TIME = "time";

        String TIME_2 = "time_2";
        String PROFILES = "profiles";
        String PROFILES_2 = "profiles_2";
        String PROFILES_3 = "profiles_3";

        String DIALOG_PROMOTION = "dialog_promotion";
        String TEMPLATES = "templates";
        String ICON = "icon";
        String ICON_NEW_USER = "icon_new_user";
        String AUTO_EDIT_ICON = "auto_edit_icon";

        String COVER_TEMPLATE = "cover_template";
        String EDIT_BANNER = "editor_banner";

        String PG_EDITOR_BANNER = "pg_editor_banner";

        String SET = "set";
        String DIALOG_H5_SHARE = "dialog_h5_share";

        String BANNER_PROMOTION = "banner_promotion";
        String RESIDENT_NOTIFY = "resident_notify";
        String PUSH = "push";

        String COMB_PRO_1 = "comb_pro_1";

        String COMB_PRO_2 = "comb_pro_2";

        String PRO_ITEM_FREE_DAYS = "pro_item_free_days";

        String COMB_HOME_DIALOG = "comb_home_dialog";

        String HD = "hd";
        /**
         * K2 holds "2K", with a digit first and an uppercase K. HD above is lowercase "hd".
         */
        String K2 = "2K";

        String SET_WATERMARK = "set_watermark";
        String SET_RESOLUTION = "set_resolution";

        String FEED_PROMOTION = "feed_promotion";

        String ICON_PAST = "icon_past";

        String TAG_PROMOTION = "tag_promotion";

        /**
         * The two values spell the word differently, "flyback_dailog" and "flyback_dialog_two", so
         * neither can be built from the other. Match each one exactly.
         */
        String WELCOME_BACK_FIRST_DAILOG = "flyback_dailog";
        String WELCOME_BACK_SECOND_DAILOG = "flyback_dialog_two";

        String DIALOG_INVITE_GUIDE = "dialog_invite_guide";

        String DIALOG_YEARLY_INVITE = "dialog_yearly_invite";

        String PRO_TRY = "pro_try";

        String DETAIL_PAGE = "detail_page";

        /**
         * NOTIFYPERMISSION produces "inform", the same string as Action.INFORM.
         */
        String NOTIFYPERMISSION = "inform";

        String PRO_FREE_DAYS_CLAIM = "pro_free_days_claim";

        String DIALOG_EXPORT_UNLOCK = "dialog_export_unlock";

        String QUICK_WIDGET = "quick_widget";

        String FLOW_REWARD = "flow_reward";
        String DIALOG_INS = "dialog_ins";

        /**
         * These values start with digits and a dot. They are plain strings and are compared as
         * text like any other key here.
         */
        String HOME_WINDOW_009 = "0.09_window";
        String AD_WINDOW_009 = "0.09_window_ad";

        String MAIN_ENTRANCE = "0.09_banner";
        String PREVIEW_PRO = "preview_pro";
        /**
         * WIDGET_MAIN is the last key in the file.
         */
        String WIDGET_MAIN = "widget_main";

    }

}
