package com.selnovel.mobileads.ui.interstitial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selnovel.mobileads.R;
import com.selnovel.mobileads.common.eventhandler.Event;
import com.selnovel.mobileads.common.eventhandler.EventManager;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.entity.AthenaAdSource;
import com.selnovel.mobileads.model.ad.InterstitialAd;
import com.selnovel.mobileads.model.data.IntersData;
import com.selnovel.mobileads.model.tracing.TracingHelper;
import com.selnovel.mobileads.ui.AdViewRenderHelper;
import com.selnovel.mobileads.ui.listener.FastClickListener;
import com.selnovel.mobileads.utils.DisplayUtils;
import com.garrilia.story.android.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdActivity extends AppCompatActivity {
    public static final String EXTRA_UNIT_ID_KEY = StringResolver.resolve("");

    public static final String EXTRA_KEY_PLACEMENT_ID = StringResolver.resolve("");

    public static final Companion Companion = new Companion();

    public ImageView mMainIv, mIconView, mBtnClose;

    public TextView mTitleView, mSummaryView;

    public Button mCallToAction;

    public ConstraintLayout mNativeAdRootView;

    public FrameLayout mAdSourceIcon;

    public InterstitialAd interstitialAd;

    public String unitKey = "";

    private void hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athena_inter_layout);
        hideSystemUI();
        if (getIntent() != null) {
            String placementId = getIntent().getStringExtra(EXTRA_KEY_PLACEMENT_ID);
            if (null == getIntent().getStringExtra(EXTRA_UNIT_ID_KEY)) {
                finish();
                return;
            }
            unitKey = getIntent().getStringExtra(EXTRA_UNIT_ID_KEY);
            interstitialAd = IntersData.Companion.get(unitKey);

            if (!TextUtils.isEmpty(placementId) && null != interstitialAd) {
                TracingHelper.handleTransformAndImpress(interstitialAd.getMAdOrder(), null);
                initView();
                renderView(interstitialAd.getMAdOrder());
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initView() {
        mAdSourceIcon = findViewById(R.id.athe_ad_source_icon);
        mMainIv = findViewById(R.id.ath_ad_main_or_banner);
        mTitleView = findViewById(R.id.ath_ad_title);
        mSummaryView = findViewById(R.id.ath_ad_summary);
        mIconView = findViewById(R.id.ath_ad_app_icon);
        mBtnClose = findViewById(R.id.ath_ad_button_close);
        mCallToAction = findViewById(R.id.ath_ad_install);
        mNativeAdRootView = findViewById(R.id.athe_ad_native_root_view);
        mBtnClose.setOnClickListener(new FastClickListener((view) -> {
            interstitialAd.getMAdEventListener().onAdDismiss(interstitialAd);
            if (null != interstitialAd.getMInterstitialAdapterEventListener()) {
                interstitialAd.getMInterstitialAdapterEventListener().onClose();
            }
            finish();
        }));
        // Main image is sized to the screen width at a 1.91:1 aspect ratio.
        int screenW = DisplayUtils.Companion.getDisplayWidthInPx(this);
        int imgH = (int) (screenW / 1.91);
        ViewGroup.LayoutParams lp = mMainIv.getLayoutParams();
        lp.width = screenW;
        lp.height = imgH;
        if (UtilsKt.DEBUG) Log.d(UtilsKt.SDK_NAME, StringResolver.resolve("") + screenW + StringResolver.resolve("") + imgH);
        mMainIv.setLayoutParams(lp);
    }


    private void renderView(AdOrder adOrder) {
        EventManager.EventHolder.INSTANCE.post(new Event(StringResolver.resolve(""), unitKey));
        if (UtilsKt.DEBUG) {
            adOrder.setClickUrl(StringResolver.resolve(""));
        }
        AdViewRenderHelper.hasAdAdSource(adOrder, (AthenaAdSource adSource) -> {
            AdViewRenderHelper.addTextView(mTitleView, adSource.getLabel());
            AdViewRenderHelper.addTextView(mTitleView, adSource.getLabel());
            AdViewRenderHelper.addTextView(mSummaryView, adSource.getDesc());
            AdViewRenderHelper.addImageView(this, mIconView, adSource.getIcon());
            AdViewRenderHelper.addImageView(this, mMainIv, adSource.getItemImageSource());
            if (null != mNativeAdRootView) {
                AdViewRenderHelper.renderViewClick(mNativeAdRootView, mBtnClose, () -> {
                    TracingHelper.handleTransformAndClick(adOrder, null);
                    interstitialAd.getMAdEventListener().onClick(interstitialAd);
                    if (null != interstitialAd.getMInterstitialAdapterEventListener()) {
                        interstitialAd.getMInterstitialAdapterEventListener().onClick();
                    }
                    return Unit.INSTANCE;
                });
            }
            AdViewRenderHelper.addCallToActionBtn(mCallToAction, adSource.getCta(), () -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while the ad is shown.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != interstitialAd) {
            interstitialAd.destroyAd();
        }
        IntersData.Companion.clear(unitKey);
    }

    public static final boolean startAdActivity(Context context, String placementId, String unitId, Function1<? super Boolean, Unit> startActivityResult) {
        return Companion.startAdActivity(context, placementId, unitId, startActivityResult);
    }

    public static final class Companion {
        public final boolean startAdActivity(Context context, String placementId, String unitId, Function1<? super Boolean, Unit> startActivityResult) {
            boolean startAdActivity = false;
            Intent intent = new Intent(context, InterstitialAdActivity.class);
            intent.putExtra(StringResolver.resolve(""), unitId);
            intent.putExtra(StringResolver.resolve(""), placementId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                startActivityResult.invoke(true);
                startAdActivity = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                startActivityResult.invoke(false);
            }
            return startAdActivity;
        }
    }
}
