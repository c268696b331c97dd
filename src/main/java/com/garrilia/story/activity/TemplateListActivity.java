/*
 * Hosts one NormalStoryDetailFragment as a template detail screen and keeps itself in the shared
 * ActivityStack from restoreState until onDestroy. restoreState inflates the layout, reuses a
 * fragment that is already attached under the tag or else creates one, and counts the screen's
 * showings in MmkvStore so that an event is tracked only on the first. A back press first closes a
 * card guide that is showing. Otherwise it asks the fragment to refresh its adapter layout and
 * does not call super. New intents make the fragment reload, and onResume decides from experiment
 * flags and guide state whether to preload an interstitial ad.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.garrilia.story.bean.Story;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.tencent.mmkv.MMKV;

import renvolix.ActivityStack;
import renvolix.CardUtils;
import renvolix.AdjustTracker;
import renvolix.AppUtils;
import renvolix.GuideConfig;
import renvolix.EntryPoint;
import renvolix.ExperimentConfig;
import renvolix.GuideController;
import renvolix.InterstitialAdController;
import renvolix.MessageHub;
import renvolix.MmkvStore;
import renvolix.CutoutHelper;
import renvolix.CommonUtils3;

import java.util.ArrayList;
import java.util.Stack;

public final class TemplateListActivity extends BaseActivity {
    public NormalStoryDetailFragment detailFragment;

    public static ArrayList<Story> templateList;

    @Override
    public final void restoreState(Bundle savedInstanceState){
        // Register this activity in the shared activity stack
        ActivityStack.getInstance().getClass();
        // The static stack may not exist before the first registration, so it is created on
        // demand; onDestroy removes this same instance.
        if (ActivityStack.stack == null) {
            ActivityStack.stack = new Stack<>();
        }
        ActivityStack.stack.add(this);
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so reusing it avoids a second instance; replace with the same tag keeps exactly one in
        // mFlContainer.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NormalStoryDetailFragment");
        this.detailFragment = fragment == null ? new NormalStoryDetailFragment() : (NormalStoryDetailFragment) fragment;
        setContentView(R.layout.activity_tempalte_list);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mFlContainer, this.detailFragment, "NormalStoryDetailFragment")
                .commit();

        // The count defaults to 0 when the key is absent, so the event fires only on the first
        // show: stored 0 tracks and stores 1, stored 1 skips tracking and stores 2.
        int i = MmkvStore.getInt("template_detail_show_times", 0);
        if (i <= 0) {
            AdjustTracker.trackEvent("9imf4t");
        }
        int i2 = i + 1;
        MmkvStore.putValue(i2, "template_detail_show_times");
    }

    @Override
    public final void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public final void initView() {
        MainActivity.firstLaunch = false;
        CardUtils.getAdManager(1).preload("ZennovikAn_PhotoSelectPage_Top_Banner50", this);
    }

    @Override
    public final void initListener() {
        MMKV mmkv = MmkvStore.store;
        // Writes true on every listener setup; nothing in this class sets it back.
        MmkvStore.putValue(Boolean.TRUE, "can_show_main_entrance");
    }

    @Override
    public final void onBackPressed() {
        GuideController guideController = GuideConfig.cardGuide;
        // While the card guide is on screen, back only logs, dismisses it and clears the static
        // reference, so the next back press reaches the fragment branch.
        if (guideController != null && guideController.isShowing()) {
            CommonStatistickKt.logNewGuide("detail_guide", "back");
            GuideController guideController2 = GuideConfig.cardGuide;
            if (guideController2 != null) {
                guideController2.dismiss(2);
            }
            GuideConfig.cardGuide = null;
            return;
        }
        NormalStoryDetailFragment normalStoryDetailFragment = this.detailFragment;
        // detailFragment is assigned in restoreState, so this throws only if back arrives before
        // that has run.
        if (normalStoryDetailFragment == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFragment");
            throw null;
        } else {
            normalStoryDetailFragment.refreshAdapterLayout();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the flag is already true during the base class's
        // creation steps.
        CommonUtils3.getSecondaryInstance().splashPermission = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().getClass();
        ActivityStack.stack.remove(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // from_type is used as an ordinal into EntryPoint.values(): a missing extra gives 0
            // and the first constant, and the value must be a valid index.
            if (EntryPoint.values()[intent.getIntExtra("from_type", 0)] == EntryPoint.TEMPLATE_DETAIL) {
                CutoutHelper.showRateDialog(this, "pg_templates_detail", null);
            }
            // The new intent is stored before loadData, so getIntent() returns it while the
            // fragment reloads.
            setIntent(intent);
            NormalStoryDetailFragment normalStoryDetailFragment = this.detailFragment;
            if (normalStoryDetailFragment != null) {
                normalStoryDetailFragment.loadData();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SystemClock.elapsedRealtime();
        MessageHub messageHub = MessageHub.INSTANCE;
        messageHub.getClass();
        // The ad is preloaded if the cH24H6x flag is not 1, the app version is unchanged, or the
        // six-image guide was already shown; only when all three fail does THOpy1p decide.
        // Example: cH24H6x 1, version changed, guide not shown and THOpy1p 0 means no preload.
        boolean enabled = ExperimentConfig.getInt("cH24H6x", 1) == 1;
        if (!enabled || !AppUtils.isVersionChanged() || MmkvStore.getBoolean("built_in_6_image_guide_show", false)) {
            ((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue()).preload("ZennovikAn_AfterTemp_Inter_VC67", this);
        } else {
            SystemClock.elapsedRealtime();
            messageHub.getClass();
            if (ExperimentConfig.getInt("THOpy1p", 0) == 1) {
                ((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue()).preload("ZennovikAn_AfterTemp_Inter_VC67", this);
            }
        }
    }
}
