package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.CircularImageView;

/**
 * Settings screen binding, built by renvolix.SettingsBinder from activity_settings. The fields take
 * the names SettingsActivity reads; each row is the one whose listener (SettingsClickListener /
 * ClickHandler2 kind) does that row's job, e.g. feedbackItem is rl_setting_cache (kind 9 clears the
 * cache) and restoreItem is rl_water_mark (kind 4 opens the watermark offer). The arrows are only
 * mirrored, all alike.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView feedbackArrow, privacyArrow, termsArrow, aboutArrow, languageArrow, shareArrow,
            instagramArrow, youtubeArrow, faqArrow, clearCacheArrow, rateArrow, accountArrow, backButton;
    public final CircularImageView avatarImage;
    public final ConstraintLayout upgradeLayout, vipLayout;
    public final RelativeLayout accountItem, manageSubscriptionItem, youtubeItem, instagramItem, communityItem,
            feedbackItem, wallpaperItem, rateItem, privacyItem, aboutItem, shareItem, clearCacheItem, faqItem,
            languageItem, termsItem, restoreItem;
    public final View line;
    public final TextView vipTitleText, cacheSizeText, upgradeButton, loginText, nicknameText, versionText;

    public ActivitySettingsBinding(LinearLayout rootView, ImageView imgArrowCreator, ImageView imgArrowEvaluate,
            ImageView imgArrowFacebook, ImageView imgArrowFeedback, ImageView imgArrowIns, ImageView imgArrowInvite,
            ImageView imgArrowRestore, ImageView imgArrowSettingPrivacy, ImageView imgArrowSettingUpdate,
            ImageView imgArrowTermsService, ImageView imgArrowTiktok, ImageView imgArrowUser, ImageView ivBack,
            CircularImageView ivHead, ConstraintLayout layoutTopNotVip, ConstraintLayout layoutTopVip,
            RelativeLayout layoutUserInfo, View line, RelativeLayout rlExport1080p, RelativeLayout rlFacebook,
            RelativeLayout rlIns, RelativeLayout rlInviter, RelativeLayout rlSettingCache,
            RelativeLayout rlSettingCreator, RelativeLayout rlSettingEvaluate, RelativeLayout rlSettingFeedback,
            RelativeLayout rlSettingPrivacy, RelativeLayout rlSettingPurchase, RelativeLayout rlSettingRestore,
            RelativeLayout rlSettingTiktok, RelativeLayout rlSettingUpdate, RelativeLayout rlSettingUse,
            RelativeLayout rlWaterMark, TextView tvAdvanceUser, TextView tvCacheSize, TextView tvOpenVip,
            TextView tvSignInOut, TextView tvUseName, TextView tvVersion) {
        this.rootView = rootView;
        this.feedbackArrow = imgArrowCreator;
        this.rateArrow = imgArrowEvaluate;
        this.youtubeArrow = imgArrowFacebook;
        this.privacyArrow = imgArrowFeedback;
        this.instagramArrow = imgArrowIns;
        this.shareArrow = imgArrowInvite;
        this.clearCacheArrow = imgArrowRestore;
        this.aboutArrow = imgArrowSettingPrivacy;
        this.languageArrow = imgArrowSettingUpdate;
        this.termsArrow = imgArrowTermsService;
        this.faqArrow = imgArrowTiktok;
        this.accountArrow = imgArrowUser;
        this.backButton = ivBack;
        this.avatarImage = ivHead;
        this.upgradeLayout = layoutTopNotVip;
        this.vipLayout = layoutTopVip;
        this.accountItem = layoutUserInfo;
        this.line = line;
        this.manageSubscriptionItem = rlExport1080p;
        this.youtubeItem = rlFacebook;
        this.instagramItem = rlIns;
        this.communityItem = rlInviter;
        this.feedbackItem = rlSettingCache;
        this.wallpaperItem = rlSettingCreator;
        this.rateItem = rlSettingEvaluate;
        this.privacyItem = rlSettingFeedback;
        this.aboutItem = rlSettingPrivacy;
        this.shareItem = rlSettingPurchase;
        this.clearCacheItem = rlSettingRestore;
        this.faqItem = rlSettingTiktok;
        this.languageItem = rlSettingUpdate;
        this.termsItem = rlSettingUse;
        this.restoreItem = rlWaterMark;
        this.vipTitleText = tvAdvanceUser;
        this.cacheSizeText = tvCacheSize;
        this.upgradeButton = tvOpenVip;
        this.loginText = tvSignInOut;
        this.nicknameText = tvUseName;
        this.versionText = tvVersion;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
