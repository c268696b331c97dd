package org.galvalor.stark.core;

/**
 * The stark core's resources that its ad screens look up. The own network's interstitial layout is the one
 * that its newer screen (mobileads' InterstitialAdActivity) binds: its main image and app icon are the
 * banner and icon here.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Ids {
        public static final int ath_ad_banner = R.id.ath_ad_main_or_banner;
        public static final int ath_ad_title = R.id.ath_ad_title;
        public static final int ath_ad_summary = R.id.ath_ad_summary;
        public static final int ath_ad_icon = R.id.ath_ad_app_icon;
        public static final int ath_ad_button_close = R.id.ath_ad_button_close;
        public static final int ath_ad_install = R.id.ath_ad_install;
    }

    public static final class Layouts {
        public static final int athena_inter_layout = R.layout.athena_inter_layout;
    }
}
