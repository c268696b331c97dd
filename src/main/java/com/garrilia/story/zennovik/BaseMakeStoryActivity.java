/*
 * An abstract base for story-making screens. restoreState does the shared setup: an optional
 * export guide on the top bar, static single-thread executors, and a started HomeKeyReceiver. It
 * then hands off to parseIntentExtras and onInitState in that order. initView and initData forward
 * to the onPostInit and onPageShown hooks. Teardown of the executors and the receiver happens
 * either in onPause when the screen is finishing or in onDestroy. The arFaceUped flag records that
 * the onPause path has already done it.
 */
package com.garrilia.story.zennovik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.entity.StoryType;

import renvolix.AppUtils;
import renvolix.StoryHelper;
import renvolix.TransitionResourceResolver;
import renvolix.FilterFactory;
import renvolix.ExperimentConfig;
import com.garrilia.story.transition.TransitionManager;
import renvolix.HomeKeyReceiver;
import kotlin.Lazy;
import renvolix.AdDisplayHelper;
import renvolix.MultiRoleAdapter;
import renvolix.CardUtils;
import renvolix.EntryPoint;
import renvolix.TypedProvider;
import renvolix.Lazies;
import renvolix.LazyMode;
import renvolix.GuideController;
import renvolix.GlobalLayoutAction;
import renvolix.MmkvStore;
import renvolix.TopBindingProvider;

import java.util.concurrent.Executors;

public abstract class BaseMakeStoryActivity extends BaseMVPActivity {
    public static final boolean DEBUG = AppConfig.DEBUG;
    public Integer arFaceUpDelayTime;
    public long loadingADTime;
    public boolean loadingAD;
    public int exportGuideOffset;
    public boolean arFaceUped;
    public GuideController guideController;
    public HomeKeyReceiver adController;
    /**
     * A lazy holder (LazyMode.NONE, unsynchronized) of the top-bar binding; restoreState reaches
     * the binding through Lazy.getValue.
     */
    public final Object adController$delegate = Lazies.lazy(LazyMode.NONE, new TopBindingProvider(this, 0));
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * This starts as NONE and is replaced by a subclass from its intent; restoreState skips the
     * export guide for VIDEO_CLIP and ANCHOR_MEMORY.
     */
    public EntryPoint fromType = EntryPoint.NONE;
    /** The timeline position that the export grabs its cover at. */
    public long currentPosition;
    /** Why a reward ad was asked for (MakeSameActivity: 2 the preview's watermark, 3 the export view's). */
    public Integer rewardType;
    /** Where the screen was opened from, as MakeSameActivity's extras give it. */
    public StoryType storyType;

    public final StoryType getStoryType() {
        return storyType;
    }

    public final void setStoryType(StoryType type) {
        this.storyType = type;
    }

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final void setCurrentPosition(long position) {
        this.currentPosition = position;
    }

    public final Integer getRewardType() {
        return rewardType;
    }

    public final void setRewardType(Integer type) {
        this.rewardType = type;
    }

    /** Reads the screen's extras; isFromRestore tells a recreated screen (saved state) from a new one. */
    protected void parseIntentExtras(Intent intent, boolean isFromRestore) {
    }

    /** The screen's own state, after the presenters and the base's restoreState. */
    protected void onInitState(Bundle savedInstanceState) {
    }

    /** The screen's views, once its state is set. */
    protected void onPostInit() {
    }

    /** The page is shown: its page statistics and entry ad. */
    protected void onPageShown() {
    }

    @Override
    public void initView() {
        onPostInit();
    }

    @Override
    public void initData() {
        onPageShown();
    }

    @Override
    public void restoreState(Bundle bundle) {
        // This clears the teardown marker so that the current instance's onPause or onDestroy will
        // release the resources set up below.
        this.arFaceUped = false;
        EntryPoint fromType = this.fromType;
        if (fromType != EntryPoint.VIDEO_CLIP && fromType != EntryPoint.ANCHOR_MEMORY) {
            SystemClock.elapsedRealtime();
            // The guide needs all three conditions: the experiment value (default 1) equals 1, the
            // app version changed, and the stored "new_user_export_video_guide" flag is still
            // false.
            if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() && !MmkvStore.getBoolean("new_user_export_video_guide", false)) {
                Object bindingLazy = this.adController$delegate;
                TextView textView = ((LayoutMakeStoryTopBinding) ((Lazy) bindingLazy).getValue()).exportText;
                this.loadingAD = true;
                ViewTreeObserver viewTreeObserver = ((LayoutMakeStoryTopBinding) ((Lazy) bindingLazy).getValue()).exportText.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // The action runs once the export text has been laid out, so it can work from
                    // its measured position.
                    viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutAction(this, textView, 0));
                }
            }
        }
        // These are static fields, so every restore replaces the executors and resolver that a
        // previous screen installed.
        FilterFactory.renderConfig = new TypedProvider(17);
        FilterFactory.executor = Executors.newSingleThreadExecutor();
        TransitionManager.resolver = new TransitionResourceResolver();
        TransitionManager.executor = Executors.newSingleThreadExecutor();
        // The receiver gets its listener before start() and is kept in adController so the
        // teardown paths can stop it.
        HomeKeyReceiver controller = new HomeKeyReceiver(this);
        controller.listener = new MultiRoleAdapter(this, 2);
        controller.start();
        this.adController = controller;
        // Extras are parsed before onInitState, and a non-null bundle marks the screen as
        // recreated.
        parseIntentExtras(getIntent(), bundle != null);
        onInitState(bundle);
    }

    public final void loadExportingAd(FrameLayout frameLayout) {
        // Without a container the ad load is skipped entirely.
        if (frameLayout == null) {
            return;
        }
        AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(1), this, "ZennovikAn_ExportingPage_Native_01", frameLayout, null, this, 40);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onPause already tore down while finishing, arFaceUped is true and this block is
        // skipped, so shutdown and stop run once.
        if (!this.arFaceUped) {
            StoryHelper.shutdownExecutors();
            HomeKeyReceiver controller = this.adController;
            if (controller != null) {
                controller.stop();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finishing screen releases its executors and receiver here, earlier than onDestroy, and
        // sets arFaceUped so onDestroy does not repeat it.
        if (isFinishing()) {
            this.arFaceUped = true;
            StoryHelper.shutdownExecutors();
            HomeKeyReceiver controller = this.adController;
            if (controller != null) {
                controller.stop();
            }
        }
    }
}
