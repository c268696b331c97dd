/*
 * Builds the settings screen and keeps its account, VIP and cache rows in line with current state.
 * initView wires every row, attaches a subscription presenter and registers on the EventBus;
 * onDestroy detaches and releases the presenter and unregisters. updateLoginState redraws the
 * account and VIP rows at startup and again whenever onMessageEvent sees code 4, 16 or 17.
 * onPurchaseResult posts code 4 itself when a remove-ads purchase arrives, so a purchase refreshes
 * this screen through the bus. ExperimentConfig values decide whether the community, wallpaper and
 * sign-in rows are visible.
 */
package com.garrilia.story.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySettingsBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.Account2;
import renvolix.AppHolder;
import renvolix.AppUtils5;
import renvolix.BillingSkus;
import renvolix.BooleanHolder;
import renvolix.ClickHandler2;
import renvolix.MessageEvent;
import renvolix.ExperimentConfig;
import renvolix.FragmentExtensionsKt;
import renvolix.UrlImageLoader;
import kotlin.Lazy;
import renvolix.ListUtils;
import renvolix.LogUtils;
import renvolix.MmkvStore;
import renvolix.SubscriptionReCheckPresenter;
import renvolix.SettingsBinder;
import renvolix.SettingsClickListener;
import renvolix.LogTag;
import renvolix.StorageType;
import renvolix.AdsController;
import renvolix.SubHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import renvolix.ClickListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class SettingsActivity extends BaseActivity implements AdsController {
    public static final int defaultValue = 0;

    public SubscriptionReCheckPresenter viewHelper;

    /**
     * Lazy view binding; getBinding unwraps it on first use.
     */
    public final Object binding = FragmentExtensionsKt.lazyViewModel(this, SettingsBinder.INSTANCE);

    /**
     * Only billingType 0 is handled. The event is posted when any purchased item is in the
     * remove-ads SKU list, and because this activity is registered on the bus, its own
     * onMessageEvent then calls updateLoginState.
     */
    @Override
    public final void onPurchaseResult(String purchaseType, List purchases, int billingType) {
        if (billingType == 0) {
            BaseApplication instance = BaseApplication.instance;
            boolean debug = BillingSkus.DEBUG;
            if (ListUtils.containsAny(purchases, BillingSkus.getRemoveAdsSkus())) {
                EventBus.getDefault().post(new MessageEvent("", 4));
            }
        }
    }

    @Override
    public final void onPurchases(List paramList1, boolean paramBoolean) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void initView() {
        this.viewHelper = new SubscriptionReCheckPresenter();
        SubscriptionReCheckPresenter viewHolder = this.viewHelper;
        if (viewHolder != null) {
            viewHolder.attachView(this);
        }
        // Must stay paired with the unregister in onDestroy; EventBus keeps a registered
        // subscriber reachable until it is removed.
        EventBus.getDefault().register(this);
        // In right-to-left layouts the back button and every row arrow are mirrored by flipping
        // their horizontal scale to -1.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            getBinding().backButton.setScaleX(-1);
            getBinding().feedbackArrow.setScaleX(-1);
            getBinding().privacyArrow.setScaleX(-1);
            getBinding().termsArrow.setScaleX(-1);
            getBinding().aboutArrow.setScaleX(-1);
            getBinding().languageArrow.setScaleX(-1);
            getBinding().shareArrow.setScaleX(-1);
            getBinding().instagramArrow.setScaleX(-1);
            getBinding().youtubeArrow.setScaleX(-1);
            getBinding().faqArrow.setScaleX(-1);
            getBinding().clearCacheArrow.setScaleX(-1);
            getBinding().rateArrow.setScaleX(-1);
            getBinding().accountArrow.setScaleX(-1);
        }
        getBinding().versionText.setText("2.9.1.1028");
        getBinding().backButton.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().feedbackItem.setOnClickListener(new SettingsClickListener(this, 9));
        getBinding().privacyItem.setOnClickListener(new SettingsClickListener(this, 10));
        getBinding().termsItem.setOnClickListener(new SettingsClickListener(this, 11));
        getBinding().aboutItem.setOnClickListener(new SettingsClickListener(this, 12));
        getBinding().languageItem.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().shareItem.setOnClickListener(new SettingsClickListener(this, 2));
        Account2 account = AppUtils5.findActiveAccount(this);
        // An account with loginType 11 is treated the same as no account: the row offers sign-in.
        if (account == null || account.loginType == 11) {
            getBinding().loginText.setText(getResources().getString(R.string.sign_in));
        } else {
            getBinding().loginText.setText(getResources().getString(R.string.log_out));
        }
        getBinding().loginText.setOnClickListener(new SettingsClickListener(this, 3));
        getBinding().instagramItem.setOnClickListener(new ClickHandler2(5));
        getBinding().youtubeItem.setOnClickListener(new ClickHandler2(6));
        getBinding().faqItem.setOnClickListener(new ClickHandler2(8));
        getBinding().clearCacheItem.setOnClickListener(new SettingsClickListener(this, 6));
        getBinding().rateItem.setOnClickListener(new SettingsClickListener(this, 7));
        getBinding().accountItem.setOnClickListener(new SettingsClickListener(this, 8));
        SystemClock.elapsedRealtime();
        // With the default value 0 the community row is shown; any other configured value hides
        // it.
        if (ExperimentConfig.getInt("TGPmYca", 0) == 0) {
            getBinding().communityItem.setVisibility(View.VISIBLE);
            getBinding().communityItem.setOnClickListener(new ClickHandler2(9));
        } else {
            getBinding().communityItem.setVisibility(View.GONE);
        }
        // updateLoginState sets loginText again by the same rule, so the text chosen above is
        // overwritten.
        updateCacheSize();
        updateLoginState();
        SystemClock.elapsedRealtime();
        // The wallpaper row works the other way round: it is hidden unless the config value is
        // exactly 1.
        if (ExperimentConfig.getInt("MPxoMea", 0) == 1) {
            getBinding().wallpaperItem.setVisibility(View.VISIBLE);
        } else {
            getBinding().wallpaperItem.setVisibility(View.GONE);
        }
        // The listener is set even when the row is hidden; it only takes effect while the row is
        // visible.
        getBinding().wallpaperItem.setOnClickListener(new ClickHandler2(7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter is detached before it is released; both steps are skipped if initView
        // never created it.
        SubscriptionReCheckPresenter viewHolder = this.viewHelper;
        if (viewHolder != null) {
            viewHolder.detachView();
        }
        SubscriptionReCheckPresenter viewHolder2 = this.viewHelper;
        if (viewHolder2 != null) {
            viewHolder2.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent statusEvent) {
        // Codes 4, 16 and 17 all lead to a full redraw of the account and VIP rows; other codes
        // are ignored. ThreadMode.MAIN delivers the event on the main thread, where views may be
        // changed.
        if (statusEvent.getCode() == 16 || statusEvent.getCode() == 17 || statusEvent.getCode() == 4) {
            updateLoginState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the rate row disappears as soon as the flag is stored, for
        // example after returning from another screen.
        if (MmkvStore.getBoolean("sp_key_has_go_gp", false)) {
            getBinding().rateItem.setVisibility(View.GONE);
        } else {
            getBinding().rateItem.setVisibility(View.VISIBLE);
        }
    }

    public final ActivitySettingsBinding getBinding() {
        return (ActivitySettingsBinding) ((Lazy) this.binding).getValue();
    }

    /**
     * Sums the MB sizes of four directories: three from StorageType.TYPE_TWO, each skipped when
     * its path is null, plus preview_video in the app cache dir. Example: 1.5 + 0.25 + 0 + 0.004 =
     * 1.754, shown as "1.75MB". String.format uses the default locale, so some locales print a
     * comma as the decimal separator.
     */
    public final void updateCacheSize() {
        float filesSizeToMb = 0;
        String externalDir = StorageType.TYPE_TWO.getExternalDir(AppHolder.holder.context, "story_template");
        if (externalDir != null) {
            filesSizeToMb += ZennovikFileUtilKt.getFilesSizeToMb(externalDir);
        }
        String filesSubdir = StorageType.TYPE_TWO.getFilesSubdir(AppHolder.holder.context, "story_video");
        if (filesSubdir != null) {
            filesSizeToMb += ZennovikFileUtilKt.getFilesSizeToMb(filesSubdir);
        }
        String filesSubdir2 = StorageType.TYPE_TWO.getFilesSubdir(AppHolder.holder.context, "preview_video");
        if (filesSubdir2 != null) {
            filesSizeToMb += ZennovikFileUtilKt.getFilesSizeToMb(filesSubdir2);
        }
        Object[] objArr = new Object[1];
        File file = new File(this.getCacheDir(), "preview_video");
        objArr[0] = filesSizeToMb + ZennovikFileUtilKt.getFilesSizeToMb(file.getAbsolutePath());
        String format = String.format("%.2f", Arrays.copyOf(objArr, 1));
        getBinding().cacheSizeText.setText(format + "MB");
    }

    /**
     * Redraws the account and subscription rows from the current active account and from
     * SubHelper's VIP flag. Each run sets the visibility of every row it touches, so repeated
     * calls after events leave the rows matching the current state.
     */
    public final void updateLoginState() {
        Account2 account = AppUtils5.findActiveAccount(this);
        if (account == null || account.loginType == 11) {
            getBinding().accountItem.setVisibility(View.GONE);
            getBinding().loginText.setText(getResources().getString(R.string.sign_in));
        } else {
            getBinding().accountItem.setVisibility(View.VISIBLE);
            getBinding().nicknameText.setText(account.nickname);
            getBinding().loginText.setText(getResources().getString(R.string.log_out));
            UrlImageLoader.load(account.pictureUrl, getBinding().avatarImage, null, null, null, 0.0, 60);
        }
        SystemClock.elapsedRealtime();
        // The sign-in/out row is shown only when the config value is 1; the default 0 hides it.
        if (ExperimentConfig.getInt("GaVaU04", 0) == 1) {
            getBinding().loginText.setVisibility(View.VISIBLE);
        } else {
            getBinding().loginText.setVisibility(View.GONE);
        }
        // The VIP flag is read once into a holder, which the upgrade button's listener receives.
        BooleanHolder objectRef = new BooleanHolder();
        SubHelper instance = SubHelper.INSTANCE;
        objectRef.value = instance.isVip();
        if (objectRef.value) {
            getBinding().vipLayout.setVisibility(View.VISIBLE);
            getBinding().upgradeLayout.setVisibility(View.GONE);
            int color = Color.parseColor("#9441FF");
            int color2 = -16711936;
            // The gradient runs from x 0 to the text length times the text size; for example, 8
            // characters at 36 px end at 288 px. Shader.TileMode.REPEAT tiles the gradient past
            // that point.
            TextView textView = this.getBinding().vipTitleText;
            // Horizontal gradient across the title text.
            textView.getPaint().setShader(new LinearGradient(0.0F, 0.0F, (textView.getText().length() * textView.getPaint().getTextSize()), 0.0F, color, color2, Shader.TileMode.REPEAT));
            // invalidate redraws the title so the new shader is applied.
            textView.invalidate();
        } else {
            getBinding().vipLayout.setVisibility(View.GONE);
            getBinding().upgradeLayout.setVisibility(View.VISIBLE);
            getBinding().upgradeButton.setOnClickListener(new ClickListener(14, objectRef, this));
        }
        // For VIP users the restore and manage rows are hidden and their listeners are not set.
        if (instance.isVip()) {
            getBinding().restoreItem.setVisibility(View.GONE);
            getBinding().manageSubscriptionItem.setVisibility(View.GONE);
            return;
        }
        getBinding().restoreItem.setVisibility(View.VISIBLE);
        getBinding().manageSubscriptionItem.setVisibility(View.VISIBLE);
        getBinding().restoreItem.setOnClickListener(new SettingsClickListener(this, 4));
        getBinding().manageSubscriptionItem.setOnClickListener(new SettingsClickListener(this, 5));
    }
}
