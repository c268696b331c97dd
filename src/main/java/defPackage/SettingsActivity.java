package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nox.UpdateManager;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.dialog.RateDialog;
import com.garrilia.story.statistics.EventLogger;
import renvolix.UrlImageLoader;
import com.garrilia.story.utils.PathUtils;
import com.garrilia.story.utils.StoryUtils;
import com.garrilia.story.widget.CircularImageView;

import renvolix.SubHelper;
import renvolix.AccountRepository;
import renvolix.AdsController;
import renvolix.BillingProducts;
import renvolix.ClickThrottle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FileUtils;
import renvolix.MessageEvent;
import renvolix.IntentLauncher;
import renvolix.KeyValueStore;
import renvolix.LoginListener;
import renvolix.OpenAppCallback;
import renvolix.RemoteConfigKeys;
import renvolix.SettingsStore;
import renvolix.StoragePaths;
import renvolix.SubscriptionReCheckPresenter;
import renvolix.TextureBinding;
import renvolix.ToastUtils;

import org.n.account.core.model.AccountApi;
import org.n.account.ui.view.ProfileNavigator;

import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SettingsActivity extends BaseActivity implements AdsController {

    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache;
    private SubscriptionReCheckPresenter<AdsController> helper;

    public SettingsActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    private static final void onInsClick(View view) {
        StoryUtils.INSTANCE.openAppStore(view.getContext(), (OpenAppCallback) null);
    }

    private final void applyGradient(TextView view) {
        var shader = new LinearGradient(0f, 0f, view.getPaint().getTextSize() * view.getText().length(), 0f,
                Color.parseColor(StringDecoder.decode("")), Color.GREEN, Shader.TileMode.REPEAT);
        view.getPaint().setShader(shader);
        view.invalidate();
    }

    private static final void onVipClick(TextureBinding.VipClickState vipClickState, SettingsActivity settingsActivity, View view) {
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        if (vipClickState.isVip) {
            return;
        }
        SubscriptionActivity.Companion.start$default(SubscriptionActivity.COMPANION, settingsActivity, StringDecoder.decode(""), null, 0, 12, null);
    }

    private static final void onBackClick(SettingsActivity activity, View view) {
        activity.finish();
    }

    private static final void onFacebookClick(View view) {
        StoryUtils.INSTANCE.openMarketPage(view.getContext(), null);
    }

    private static final void onClearClick(SettingsActivity activity, View view) {
        activity.clearCache();
    }

    private static final void onTiktokClick(View view) {
        StoryUtils.INSTANCE.openWebPage(view.getContext(), null);
    }

    private static final void onFeedbackClick(SettingsActivity settingsActivity, View view) {
        String feedbackSubject = settingsActivity.getString(R.string.feed_back_title_setting) + "-" + DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis()));
        StoryUtils.INSTANCE.sendFeedbackEmail(settingsActivity, feedbackSubject);
    }

    private static final void onInviterClick(View view) {
        H5Activity.COMPANION.start(view.getContext(), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static final void onPrivacyPolicyClick(SettingsActivity activity, View view) {
        IntentLauncher intentLauncher = IntentLauncher.INSTANCE;
        String broService1 = RemoteConfigKeys.getPrimaryValue();
        intentLauncher.openUriForResult(activity, broService1, R.string.no_browser);
    }

    private static final void onUseClick(View view) {
        H5Activity.COMPANION.start(view.getContext(), StringDecoder.decode(""), StringDecoder.decode(""));
        EventLogger.logFullEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
    }

    private static final void onTermsAgreementClick(SettingsActivity activity, View view) {
        IntentLauncher intentLauncher = IntentLauncher.INSTANCE;
        String versionNameVal0 = RemoteConfigKeys.getFallbackValue();
        intentLauncher.openUriForResult(activity, versionNameVal0, R.string.no_browser);
    }

    private static final void onUpdateClick(SettingsActivity settingsActivity, View view) {
        UpdateManager.checkForUpdate(settingsActivity);
    }

    private static final void onPurchaseClick(final SettingsActivity settingsActivity, View view) {
        ActivityLauncher.launch(settingsActivity);
    }

    private final void updateCreatorVisibility() {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        if (settingsStore.isCrashRecoveryEnabled()) {
            ((RelativeLayout) findViewCached(R.id.rl_setting_creator)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) findViewCached(R.id.rl_setting_creator)).setVisibility(View.GONE);
        }
        ((RelativeLayout) findViewCached(R.id.rl_setting_creator)).setOnClickListener(view -> {
            SettingsActivity.onUseClick(view);
        });
    }

    private static final void onSignInOutClick(SettingsActivity activity, View view) {
        Context context = activity;
        AccountApi accountApi = AccountRepository.queryAccount(context);
        int loginSuccessVal;
        if (accountApi == null || accountApi.isSpecialType()) {
            Intent loginActivity = new Intent(context, LoginActivity.class);
            activity.startActivity(loginActivity);
            EventLogger.logFullEvent$default(StringDecoder.decode(""), null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
            return;
        }
        AccountRepository.clearAccount(context);
        AccountRepository.login(context, (LoginListener) null);
        loginSuccessVal = R.string.account_logged_out;
        ToastUtils.showToast(context, loginSuccessVal);
    }

    private final void refreshUserInfo() {
        Context context = this;
        AccountApi accountRepositoryVal = AccountRepository.queryAccount(context);
        boolean isLoggedInVal;
        int rlUserinfoVal;
        if (accountRepositoryVal != null) {
            if (!accountRepositoryVal.isSpecialType()) {
                isLoggedInVal = true;
            } else {
                isLoggedInVal = false;
            }
        } else {
            isLoggedInVal = false;
        }
        if (isLoggedInVal) {
            RelativeLayout rlUserinfo = (RelativeLayout) findViewCached(R.id.layout_user_info);
            if (rlUserinfo != null) {
                rlUserinfoVal = View.VISIBLE;
                rlUserinfo.setVisibility(rlUserinfoVal);
            }
            TextView name = (TextView) findViewCached(R.id.tv_use_name);
            if (name != null) {
                name.setText(accountRepositoryVal.userName);
            }
            TextView signInOut = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (signInOut != null) {
                String logOut = getResources().getString(R.string.log_out);
                signInOut.setText(logOut);
            }
            UrlImageLoader.load(accountRepositoryVal.avatarUrl, (CircularImageView) findViewCached(R.id.iv_head), null, null, null, 0.0, 60, null);
        } else {
            RelativeLayout rlUserinfo = (RelativeLayout) findViewCached(R.id.layout_user_info);
            if (rlUserinfo != null)
            {
                rlUserinfo.setVisibility(View.GONE);
            }
            TextView textView = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (textView != null) {
                String signInVal = getResources().getString(com.tapjoy.sdk.R.string.sign_in);
                textView.setText(signInVal);
            }
        }
        SettingsStore settingsStoreVal = SettingsStore.INSTANCE;
        if (settingsStoreVal.isPrefetchOnlyOnCharge()) {
            TextView textView = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
        updateVipLayout();
        updateWatermarkLayout();
    }

    private static final void onRestoreClick(SettingsActivity settingsActivity, View view) {
        SubscriptionReCheckPresenter<AdsController> subscriptionReCheckPresenter = settingsActivity.helper;
        if (subscriptionReCheckPresenter != null) {
            subscriptionReCheckPresenter.recheck(settingsActivity);
        }
    }

    private final void updateVipLayout() {
        TextureBinding.VipClickState vipClickState = new TextureBinding.VipClickState();
        vipClickState.isVip = SubHelper.INSTANCE.isVip();
        if (vipClickState.isVip) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.layout_top_vip);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(R.id.layout_top_not_vip);
            if (constraintLayout2 != null)
                constraintLayout2.setVisibility(View.GONE);

            TextView textView = (TextView) findViewCached(R.id.tv_advance_user);
            applyGradient(textView);
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.layout_top_vip);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) findViewCached(R.id.layout_top_not_vip);
        if (constraintLayout3 != null) {
            constraintLayout3.setVisibility(View.VISIBLE);
        }

        TextView textView2 = (TextView) findViewCached(R.id.tv_open_vip);
        if (textView2 != null) {
            textView2.setOnClickListener(view -> {
                SettingsActivity.onVipClick(vipClickState, this, view);
            });
        }
    }

    private static final void onEvaluateClick(SettingsActivity settingsActivity, View view) {
        RateDialog.Companion.show$default(RateDialog.COMPANION, settingsActivity, StringDecoder.decode(""), null, 4, null);
    }

    private final void updateWatermarkLayout() {
        if (SubHelper.INSTANCE.isVip()) {
            RelativeLayout waterMark = (RelativeLayout) findViewCached(R.id.rl_water_mark);
            if (waterMark != null) {
                waterMark.setVisibility(View.GONE);
            }

            RelativeLayout rl_export_1080p = (RelativeLayout) findViewCached(R.id.rl_export_1080p);
            if (rl_export_1080p != null) {
                rl_export_1080p.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout waterMark = (RelativeLayout) findViewCached(R.id.rl_water_mark);
            if (waterMark != null) {
                waterMark.setVisibility(View.VISIBLE);
            }

            RelativeLayout rl_export_1080p = (RelativeLayout) findViewCached(R.id.rl_export_1080p);
            if (rl_export_1080p != null) {
                rl_export_1080p.setVisibility(View.VISIBLE);
            }
            RelativeLayout waterMarkRl = (RelativeLayout) findViewCached(R.id.rl_water_mark);
            if (waterMarkRl != null) {
                waterMarkRl.setOnClickListener(view -> {
                    SettingsActivity.onWatermarkClick(this, view);
                });
            }

            RelativeLayout rl_export_1080pRl = (RelativeLayout) findViewCached(R.id.rl_export_1080p);
            if (rl_export_1080pRl != null) {
                rl_export_1080pRl.setOnClickListener(view -> {
                    SettingsActivity.onExportClick(this, view);
                });
            }
        }
    }

    private static final void onUserInfoClick(SettingsActivity settingsActivity, View view) {
        boolean isSpecialAccount = true;
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        Context context = settingsActivity;
        AccountApi accountApi = AccountRepository.queryAccount(context);
        if (accountApi == null || accountApi.isSpecialType()) {
            isSpecialAccount = false;
        }
        if (isSpecialAccount) {
            ProfileNavigator.startMainActivity(context);
        }
    }

    // Mirror the back and arrow icons for right-to-left layouts
    private final void mirrorArrowIcons() {
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            ImageView setting_back = (ImageView) findViewCached(R.id.iv_back);
            if (setting_back != null) {
                setting_back.setScaleX(-1.0f);
            }
            ImageView img_arrow_feedback = (ImageView) findViewCached(R.id.img_arrow_feedback);
            if (img_arrow_feedback != null) {
                img_arrow_feedback.setScaleX(-1.0f);
            }
            ImageView img_arrow_terms_service = (ImageView) findViewCached(R.id.img_arrow_terms_service);
            if (img_arrow_terms_service != null) {
                img_arrow_terms_service.setScaleX(-1.0f);
            }
            ImageView img_arrow_setting_privacy = (ImageView) findViewCached(R.id.img_arrow_setting_privacy);
            if (img_arrow_setting_privacy != null) {
                img_arrow_setting_privacy.setScaleX(-1.0f);
            }
            ImageView img_arrow_setting_update = (ImageView) findViewCached(R.id.img_arrow_setting_update);
            if (img_arrow_setting_update != null) {
                img_arrow_setting_update.setScaleX(-1.0f);
            }
            ImageView img_arrow_user = (ImageView) findViewCached(R.id.img_arrow_user);
            if (img_arrow_user != null) {
                img_arrow_user.setScaleX(-1.0f);
            }
            ImageView img_arrow_ins = (ImageView) findViewCached(R.id.img_arrow_ins);
            if (img_arrow_ins != null) {
                img_arrow_ins.setScaleX(-1.0f);
            }
            ImageView img_arrow_facebook = (ImageView) findViewCached(R.id.img_arrow_facebook);
            if (img_arrow_facebook != null) {
                img_arrow_facebook.setScaleX(-1.0f);
            }
            ImageView img_arrow_tiktok = (ImageView) findViewCached(R.id.img_arrow_tiktok);
            if (img_arrow_tiktok != null) {
                img_arrow_tiktok.setScaleX(-1.0f);
            }
            ImageView img_arrow_restore = (ImageView) findViewCached(R.id.img_arrow_restore);
            if (img_arrow_restore != null) {
                img_arrow_restore.setScaleX(-1.0f);
            }
            ImageView img_arrow_evaluate = (ImageView) findViewCached(R.id.img_arrow_evaluate);
            if (img_arrow_evaluate != null) {
                img_arrow_evaluate.setScaleX(-1.0f);
            }
            ImageView img_arrow_invite = (ImageView) findViewCached(R.id.img_arrow_invite);
            if (img_arrow_invite != null) {
                img_arrow_invite.setScaleX(-1.0f);
            }
            ImageView img_arrow_creator = (ImageView) findViewCached(R.id.img_arrow_creator);
            if (img_arrow_creator != null) {
                img_arrow_creator.setScaleX(-1.0f);
            }
        }
    }

    private static final void onWatermarkClick(SettingsActivity settingsActivity, View view) {
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        SubscriptionActivity.Companion.start$default(SubscriptionActivity.COMPANION, settingsActivity, StringDecoder.decode(""), null, 0, 12, null);
    }

    private final void updateCacheSize() {
        String primaryDirVal = StoragePaths.getPrimaryDir();
        float cacheSizeVal = 0.0f;
        if (primaryDirVal != null) {
            cacheSizeVal = 0.0f + FileUtils.sizeMb(primaryDirVal);
        }
        String storyCachePathVal = PathUtils.getStoryCachePath();
        if (storyCachePathVal != null) {
            cacheSizeVal += FileUtils.sizeMb(storyCachePathVal);
        }
        String tempPathVal = PathUtils.getStoryTempPath();
        if (tempPathVal != null) {
            cacheSizeVal += FileUtils.sizeMb(tempPathVal);
        }
        File cacheFileVal = PathUtils.getCacheFile(this);
        String absolutePathVal = cacheFileVal.getAbsolutePath();
        float sizemb3Val = FileUtils.sizeMb(absolutePathVal);
        cacheSizeVal += sizemb3Val;

        TextView textView = (TextView) findViewCached(R.id.tv_cache_size);
        String textVal = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(cacheSizeVal)}, 1));
        textView.setText(textVal + StringDecoder.decode(""));
    }

    private static final void onExportClick(SettingsActivity settingsActivity, View view) {
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        SubscriptionActivity.Companion.start$default(SubscriptionActivity.COMPANION, settingsActivity, StringDecoder.decode(""), null, 0, 12, null);
    }

    private final void clearCache() {
        String primaryDir = StoragePaths.getPrimaryDir();
        if (primaryDir != null) {
            FileUtils.deletePath(primaryDir);
        }
        String storyCachePath = PathUtils.getStoryCachePath();
        if (storyCachePath != null) {
            FileUtils.deletePath(storyCachePath);
        }
        String tempPath = PathUtils.getStoryTempPath();
        if (tempPath != null) {
            FileUtils.deletePath(tempPath);
        }
        FileUtils.deletePath(PathUtils.getCacheFile(this).getAbsolutePath());
        updateCacheSize();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, SettingsActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public View findViewCached(int i) {
        Map<Integer, View> map = this.viewCache;
        Integer intValue = Integer.valueOf(i);
        View view = map.get(intValue);
        if (view == null) {
            var findViewById = findViewById(i);
            if (findViewById == null) {
                view = null;
            } else {
                map.put(intValue, findViewById);
                view = findViewById;
            }
        }
        return view;
    }

    @Override
    public void onPurchaseResult(String skuId, List<? extends com.android.billingclient.api.Purchase> purchases, int resultCode) {
        if (resultCode == 0) {
            if (BaseApplication.Companion.isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            if (BillingUtils.INSTANCE.hasMissingSkus(purchases, BillingProducts.INSTANCE.getBasicSkus())) {
                EventBus.getDefault().post(new MessageEvent("", 4));
            }
        }
    }

    @Override
    public void onPurchasesChanged(List<? extends com.android.billingclient.api.Purchase> purchases, boolean isSubsRestored) {
    }

    @Override
    protected void initViews() {
        super.initViews();

        initHelper();
        EventBus.getDefault().register(this);
        mirrorArrowIcons();
        TextView tv_version = (TextView) findViewCached(R.id.tv_version);
        String versionVal0 = StringDecoder.decode("");
        tv_version.setText(versionVal0);

        ImageView iv_back = (ImageView) findViewCached(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            SettingsActivity.onBackClick(this, view);
        });
        RelativeLayout rl_setting_cache = (RelativeLayout) findViewCached(R.id.rl_setting_cache);
        rl_setting_cache.setOnClickListener(view -> {
            SettingsActivity.onClearClick(this, view);
        });
        RelativeLayout rl_setting_feedback = (RelativeLayout) findViewCached(R.id.rl_setting_feedback);
        rl_setting_feedback.setOnClickListener(view -> {
            SettingsActivity.onFeedbackClick(this, view);
        });
        RelativeLayout rl_setting_use2 = (RelativeLayout) findViewCached(R.id.rl_setting_use);
        rl_setting_use2.setOnClickListener(view -> {
            SettingsActivity.onPrivacyPolicyClick(this, view);
        });
        RelativeLayout rl_setting_privacy = (RelativeLayout) findViewCached(R.id.rl_setting_privacy);
        rl_setting_privacy.setOnClickListener(view -> {
            SettingsActivity.onTermsAgreementClick(this, view);
        });
        RelativeLayout rl_setting_update = (RelativeLayout) findViewCached(R.id.rl_setting_update);
        rl_setting_update.setOnClickListener(view -> {
            SettingsActivity.onUpdateClick(this, view);
        });
        RelativeLayout rl_setting_upgrade = (RelativeLayout) findViewCached(R.id.rl_setting_purchase);
        if (rl_setting_upgrade != null) {
            rl_setting_upgrade.setOnClickListener(view -> {
                SettingsActivity.onPurchaseClick(this, view);
            });
        }
        AccountApi accountRepositoryVal = AccountRepository.queryAccount(this);
        boolean isLoggedInVal = false;
        if ((accountRepositoryVal != null) && (!accountRepositoryVal.isSpecialType())) {
            isLoggedInVal = true;
        }
        TextView tv_sign_in_out;
        if (isLoggedInVal) {
            tv_sign_in_out = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (tv_sign_in_out != null) {
                String logOut = getResources().getString(R.string.log_out);
                tv_sign_in_out.setText(logOut);
            }
        } else {
            tv_sign_in_out = (TextView) findViewCached(R.id.tv_sign_in_out);
            if (tv_sign_in_out != null) {
                String signInVal = getResources().getString(com.tapjoy.sdk.R.string.sign_in);
                tv_sign_in_out.setText(signInVal);
            }
        }

        TextView tv_sign_in_out1 = (TextView) findViewCached(R.id.tv_sign_in_out);
        tv_sign_in_out1.setOnClickListener(view -> {
            SettingsActivity.onSignInOutClick(this, view);
        });

        RelativeLayout rl_ins = (RelativeLayout) findViewCached(R.id.rl_ins);
        if (rl_ins != null) {
            rl_ins.setOnClickListener(view -> {
                SettingsActivity.onInsClick(view);
            });
        }
        RelativeLayout rl_facebook = (RelativeLayout) findViewCached(R.id.rl_facebook);
        if (rl_facebook != null) {
            rl_facebook.setOnClickListener(view -> {
                SettingsActivity.onFacebookClick(view);
            });
        }
        RelativeLayout rl_setting_tiktok = (RelativeLayout) findViewCached(R.id.rl_setting_tiktok);
        if (rl_setting_tiktok != null) {
            rl_setting_tiktok.setOnClickListener(view -> {
                SettingsActivity.onTiktokClick(view);
            });
        }
        RelativeLayout rl_setting_restore = (RelativeLayout) findViewCached(R.id.rl_setting_restore);
        if (rl_setting_restore != null) {
            rl_setting_restore.setOnClickListener(view -> {
                SettingsActivity.onRestoreClick(this, view);
            });
        }
        RelativeLayout rl_setting_evaluate = (RelativeLayout) findViewCached(R.id.rl_setting_evaluate);
        if (rl_setting_evaluate != null) {
            rl_setting_evaluate.setOnClickListener(view -> {
                SettingsActivity.onEvaluateClick(this, view);
            });
        }

        RelativeLayout layout_user_info = (RelativeLayout) findViewCached(R.id.layout_user_info);
        if (layout_user_info != null) {
            layout_user_info.setOnClickListener(view -> {
                SettingsActivity.onUserInfoClick(this, view);
            });
        }

        if (SettingsStore.INSTANCE.isNewUser()) {
            RelativeLayout rl_inviter = (RelativeLayout) findViewCached(R.id.rl_inviter);
            if (rl_inviter != null) {
                rl_inviter.setVisibility(View.VISIBLE);
            }
            RelativeLayout rl_inviter_clk = (RelativeLayout) findViewCached(R.id.rl_inviter);
            if (rl_inviter_clk != null) {
                rl_inviter_clk.setOnClickListener(view -> {
                    SettingsActivity.onInviterClick(view);
                });
            }
        } else {
            RelativeLayout rl_inviter = (RelativeLayout) findViewCached(R.id.rl_inviter);
            if (rl_inviter != null) {
                rl_inviter.setVisibility(View.GONE);
            }
        }
        updateCacheSize();
        refreshUserInfo();
        updateCreatorVisibility();
    }

    public final void initHelper() {
        SubscriptionReCheckPresenter<AdsController> subscriptionReCheckPresenter = new SubscriptionReCheckPresenter<>();
        this.helper = subscriptionReCheckPresenter;
        if (subscriptionReCheckPresenter != null) {
            subscriptionReCheckPresenter.attachView(this);
        }
    }

    @Override
    public void onViewAttached() {
        AdsController.DefaultImpls.onViewAttached(this);
    }

    @Override
    public Context getViewContext() {
        return AdsController.DefaultImpls.getViewContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionReCheckPresenter<AdsController> subscriptionReCheckPresenter = this.helper;
        if (subscriptionReCheckPresenter != null) {
            subscriptionReCheckPresenter.detachView();
        }
        SubscriptionReCheckPresenter<AdsController> subscriptionReCheckPresenter2 = this.helper;
        if (subscriptionReCheckPresenter2 != null) {
            subscriptionReCheckPresenter2.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 16 || event.getCode() == 17 || event.getCode() == 4) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean rateBoolVal = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        if (rateBoolVal) {
            RelativeLayout rl_setting_evaluate = (RelativeLayout) findViewCached(R.id.rl_setting_evaluate);
            if (rl_setting_evaluate != null) {
                rl_setting_evaluate.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout rl_setting_evaluate = (RelativeLayout) findViewCached(R.id.rl_setting_evaluate);
            if (rl_setting_evaluate != null) {
                rl_setting_evaluate.setVisibility(View.VISIBLE);
            }
        }
    }
}
