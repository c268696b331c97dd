package com.veltatix.myvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.bean.MediaData;
import com.veltatix.base.manager.AppManager;
import com.veltatix.engine.EngineHelper;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import renvolix.VideoFxUtils;
import com.veltatix.myvideo.player.view.MakeSameFragment;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.MainActivity;
import com.garrilia.story.ads_bus.AdEventListener;
import com.garrilia.story.ads_bus.config.AdConfig;
import com.garrilia.story.ads_bus.loader.AdLoader;
import com.garrilia.story.ads_bus.loader.AdLoaderProvider;
import com.garrilia.story.album.select.AlbumSelectActivity;
import renvolix.SwapAlbumGuide;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.entity.StoryType;
import renvolix.MessageEvent;
import renvolix.BasePresenter;
import com.garrilia.story.base.util.ActionRecorder;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.base.util.LoginChecker;
import com.garrilia.story.base.util.PrefsUtils;
import renvolix.ToastUtils;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.billing.core.BillingConfig;
import com.garrilia.story.billing.core.BillingManager;
import com.garrilia.story.data.StoryRecorder;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.presenter.ExportPresenter;
import com.garrilia.story.presenter.RewardAdPresenter;
import com.garrilia.story.presenter.contract.IExportView;
import com.garrilia.story.presenter.contract.IRewardAdView;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.statistics.EventStatistics;
import com.garrilia.story.utils.ExportManager;
import com.garrilia.story.utils.PurchaseOption;
import renvolix.GuideUtil;
import com.garrilia.story.zennovik.BaseMakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.adapter.MakeSameMediaAdapter;
import renvolix.TextLayoutItem;
import com.garrilia.story.zennovik.helper.MakeStoryCache;
import com.garrilia.story.zennovik.helper.StatsHelper;
import com.garrilia.story.zennovik.helper.StatsInfo;
import com.garrilia.story.zennovik.helper.VideoUtils;
import com.garrilia.story.zennovik.widget.CenterLayoutManager;
import com.garrilia.story.zennovik.widget.ClipActionPopup;
import com.garrilia.story.zennovik.widget.MakeSameStoryEditMusicView;
import com.garrilia.story.zennovik.widget.StoryEditBottomView;
import com.garrilia.story.zennovik.widget.StoryEditFilterView;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeTextTimeView;
import com.garrilia.story.zennovik.widget.StoryMusicVolumeView;
import renvolix.DialogUtils;
import com.garrilia.story.widget.WidgetUtils;
import com.garrilia.story.widget.LoadingDialog;
import com.garrilia.story.widget.WaterMarkRect;
import com.garrilia.story.widget.dialog.CommonRoundRectDialog;
import renvolix.GuideItem;
import renvolix.GuideBuilder;

import app.AdInfo;
import defPackage.ResultLauncher;
import app.Router;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class MakeSameActivity extends BaseMakeStoryActivity implements IExportView,
        IRewardAdView {

    public static final Launcher launcher = new Launcher();
    private static final String logTag = StringDecoder.decode("");

    private static final boolean debugEnabled = AppConfig.DEBUG;
    private final EngineHelper engineHelper = new EngineHelper();
    private EditTextAdapter textAdapter;

    private RewardAdPresenter<IRewardAdView> loader;
    private TextView swapHintView;
    private NvsTimeline timeline;
    private ExportManager exportManager;
    private MakeSameFragment makeSameFragment;
    private LoadingDialog loadingDialog;
    private String storyId;
    private boolean isPaid;
    private Story story;
    private MyStoryData storyData;
    private StatsInfo statsInfo;
    private ExportPresenter editorHelper;
    private boolean firstResume = true;
    private final Lazy mediaAdapterLazy = LazyKt.lazy((Function0<MakeSameMediaAdapter>) () -> new MakeSameMediaAdapter());

    public static final class Launcher {

        private Launcher() {
        }

        public final String getLogTag() {
            return logTag;
        }

        public final boolean isDebugEnabled() {
            return debugEnabled;
        }

        public final void start(Context context, StoryType storyType,
                                StatsInfo statsInfo, MyStoryData storyData,
                                Story story) {
            Intent intent = new Intent(context, MakeSameActivity.class);
            intent.putExtra(StringDecoder.decode(""), (Serializable) storyType);
            intent.putExtra(StringDecoder.decode(""), statsInfo);
            intent.putExtra(StringDecoder.decode(""), storyData);
            intent.putExtra(StringDecoder.decode(""), story);
            context.startActivity(intent);
        }

        // Passes null for every optional argument whose bit is set in flags.
        public static void start$default(Launcher launcherRef, Context context,
                                         StoryType storyType,
                                         StatsInfo statsInfo, MyStoryData storyData,
                                         Story story, int flags, Object marker) {
            launcherRef.start(context, storyType,
                    (flags & 4) != 0 ? null : statsInfo,
                    (flags & 8) != 0 ? null : storyData,
                    (flags & 16) != 0 ? null : story);
        }
    }

    private final void startExport() {
        Router.Companion.open$default(Router.Companion, this, StringDecoder.decode(""), this.storyId, null, 8, null);
    }

    private final void showExportAd() {
        if (AdConfig.INSTANCE.isAdEnabled(getStoryType())) {
            AdLoader.DefaultImpls.preload$default(AdLoaderProvider.INSTANCE.get(0), StringDecoder.decode(""), null, 2, null);
        }
    }

    private final void initExpertView() {
        StoryExpertView storyExpertView = (StoryExpertView) findViewById(R.id.expert_view);
        if (storyExpertView != null) {
            storyExpertView.setOnExpertListener((StoryExpertView.OnExpertListener) new StoryExpertView.OnExpertListener() {
                @Override
                public void onStopPreview() {
                    NvsStreamingContext.getInstance().stop(4);
                }

                @Override
                public void onRemoveWatermark() {
                    MakeSameActivity.this.setRewardType(Integer.valueOf(3));
                    RewardAdPresenter<IRewardAdView> presenter = loader;
                    if (presenter != null) {
                        presenter.loadRewardAd((Context) MakeSameActivity.this, StringDecoder.decode(""));
                    }
                    EventStatistics.logEvent$default(StringDecoder.decode(""), null, null,
                            null, null, null, null,
                            null, null, null, StringDecoder.decode(""), null, null,
                            null, null, 31742, null);
                }

                @Override
                public void onLoadAd() {
                    StoryExpertView storyExpertViewTemp = (StoryExpertView) findViewById(R.id.expert_view);
                    loadExportingAd(storyExpertViewTemp == null ? null
                            : (FrameLayout) storyExpertViewTemp.findViewById(R.id.fl_ad_container));
                }
            });
        }
    }

    private final void initExportCallbacks() {
        Context context = this;
        String source = StringDecoder.decode("");
        String page = StringDecoder.decode("");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        StatsInfo info = statsInfo;
        ExportManager ahNew = new ExportManager(context, source, page, supportFragmentManager, info);
        ahNew.setOnUnlocked((Function2<Story, PurchaseOption, Unit>) (unlockedStory, option) -> {
            refreshExportIcon();
            startExportTask(0);
            return Unit.INSTANCE;
        });
        ahNew.setOnRewardHd((Function1<Integer, Unit>) value -> {
            TimelineData.getInstance().isRewardHD = true;
            startExportTask(0);
            return Unit.INSTANCE;
        });
        ahNew.setOnPurchase((Function3<String, Long, PurchaseOption, Unit>) (path, extraId, option) -> {
            Router.Companion.openForResult$default(Router.Companion, MakeSameActivity.this, path,
                    extraId == null ? null : extraId.toString(), 0, 8, null);
            return Unit.INSTANCE;
        });
        ahNew.setOnContinue((Function1<Integer, Unit>) value -> {
            startExportTask(0);
            return Unit.INSTANCE;
        });
        exportManager = ahNew;
    }

    private final void initMusicViews() {
        ((MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music))
                .setOnMusicChangeToRePlay((Function1<Boolean, Unit>) replay -> {
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.restartPlayback(replay);
                    }
                    return Unit.INSTANCE;
                });

        ((StoryMusicVolumeView) findViewById(R.id.story_audio_volume_view))
                .setOnVolume((Function3<Float, Boolean, Boolean, Unit>) (volume, finished, changed) -> {
                    if (finished) {
                        findViewById(R.id.rl_story_top).setVisibility(View.VISIBLE);
                        MakeSameFragment mFragment = makeSameFragment;
                        if (mFragment != null) {
                            mFragment.setControlsVisible(true);
                        }
                    }

                    if (changed) {
                        MakeSameFragment mFragment2 = makeSameFragment;
                        if (mFragment2 != null) {
                            mFragment2.restartPlayback(true);
                        }
                    }
                    MakeSameStoryEditMusicView mView = (MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music);
                    mView.setVolume(volume / 0.125f);
                    return Unit.INSTANCE;
                });

        ((MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music))
                .setOnMusicVolumeSelect((Function1<Float, Unit>) volume -> {
                    findViewById(R.id.rl_story_top).setVisibility(View.INVISIBLE);
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.setControlsVisible(false);
                    }
                    ((StoryMusicVolumeView) findViewById(R.id.story_audio_volume_view))
                            .setVolume(volume * 0.125f);
                    return Unit.INSTANCE;
                });
    }

    private final void initPreviewFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MakeSameFragment fragment = MakeSameFragment.newInstance(0L);
        fragment.setTimeline(timeline);
        setWaterMarkListener(fragment);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.edit_preview_view, fragment).commit();
        supportFragmentManager.beginTransaction().show(fragment);
        fragment.setTimelinePositionListener((MakeSameFragment.TimelinePositionListener) new MakeSameFragment.TimelinePositionListener() {
            private Pair<Integer, ? extends MeicamVideoClip> pending;

            @Override
            public void onTimelinePosition(NvsTimeline nvsTimeline, long position) {
                MakeSameStoryEditMusicView mStoryMusicView = (MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music);
                if (mStoryMusicView.getVisibility() == View.VISIBLE) {
                    MakeSameStoryEditMusicView musicView = (MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music);
                    if (musicView != null) {
                        musicView.setProgress(position);
                    }
                }
                Pair<Integer, ? extends MeicamVideoClip> current = pending;
                if (current == null) {
                    Pair<Integer, MeicamVideoClip> found = getMediaAdapter().findClipAt(position);
                    if (found != null) {
                        scrollToPosition(((Number) found.getFirst()).intValue());
                    }
                    pending = found;
                } else {
                    MeicamVideoClip clip = current.getSecond();
                    if (clip != null) {
                        if (position < clip.getInPoint() || position >= clip.getOutPoint()) {
                            Pair<Integer, MeicamVideoClip> found = getMediaAdapter().findClipAt(position);
                            if (found != null) {
                                scrollToPosition(((Number) found.getFirst()).intValue());
                            }
                            pending = found;
                        }
                    }
                }
            }
        });
        makeSameFragment = fragment;
    }

    private final void initMediaList() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(view -> onBackClick(this, view));
        }

        getMediaAdapter().setOnSwapStart((Function0<Unit>) () -> Unit.INSTANCE);
        getMediaAdapter().setOnEditFinish((Function2<Boolean, Boolean, Unit>) (visible, hasPreview) -> {
            int mPreviewI = !hasPreview ? 1 : 0;
            if (visible) {
                if (!hasPreview) {
                    syncClips();
                }
                EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, null,
                        null, null, null, null, null, null,
                        null, String.valueOf(mPreviewI), null, null, null,
                        30718, null);
            } else {
                EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, null,
                        null, null, null, null, null, null,
                        null, String.valueOf(mPreviewI), null, null, null,
                        30718, null);
            }
            return Unit.INSTANCE;
        });

        getMediaAdapter().setOnItemClickListener((OnItemClickListener) (adapter, view, index) -> {
            onMediaItemClick(this, adapter, view, index);
        });

        getMediaAdapter().setOnItemLongClickListener((adapter, view, index) -> {
            return onMediaItemLongClick(this, adapter, view, index);
        });

        ((RecyclerView) findViewById(R.id.recycler_media))
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (MakeSameActivity.launcher.isDebugEnabled()) {
                                Log.d(MakeSameActivity.launcher.getLogTag(), StringDecoder.decode(""));
                            }

                            getMediaAdapter().onScrollIdle();
                        }
                    }
                });
    }

    private static final void onMediaItemClick(MakeSameActivity activity, BaseQuickAdapter adapter,
                                               View view, int position) {
        if (!LoginChecker.check()) {
            return;
        }
        MeicamVideoClip mDataClip = (MeicamVideoClip) activity.getMediaAdapter().getItem(position);
        if (activity.getMediaAdapter().getMode() == 0) {
            if (activity.playClipAnimation(position)) {
                return;
            }
            activity.handleClipClick(position, mDataClip, view);
            activity.getMediaAdapter().setSelected(position);
        }
    }

    private static final boolean onMediaItemLongClick(MakeSameActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (activity.getMediaAdapter().getMode() != 0 || adapter.getItemCount() < 2) {
            return true;
        }

        MakeSameFragment mFragment = activity.makeSameFragment;
        if (mFragment != null) {
            mFragment.stopPlayback();
        }

        activity.findViewById(R.id.rl_story_top).setVisibility(View.INVISIBLE);
        ((StoryEditFilterView) activity.findViewById(R.id.story_edit_filter)).setVisibility(View.INVISIBLE);
        ((StoryEditBottomView) activity.findViewById(R.id.story_bottom_view)).showEditMode(1);
        MakeSameFragment fragment = activity.makeSameFragment;
        if (fragment != null) {
            fragment.setControlsVisible(false);
        }
        MakeSameMediaAdapter.updateMode$default(activity.getMediaAdapter(), 1, position, false, 4, null);
        if (!PrefsUtils.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            activity.showSwapHint();
        }
        if (!PrefsUtils.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            PrefsUtils.INSTANCE.put(StringDecoder.decode(""), Boolean.valueOf(true));
        }
        EventStatistics.logSimpleEvent$default(StringDecoder.decode(""), (String) null, (String) null, (String) null,
                (String) null, (String) null, (Long) null, (String) null,
                (String) null, 510, null);

        return true;
    }

    private final void showSwapHint() {
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub_swap);
        if (viewStub != null) {
            TextView inflated = (TextView) viewStub.inflate();
            swapHintView = inflated;
            if (inflated != null) {
                inflated.setVisibility(View.VISIBLE);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);
            alphaAnimation.setRepeatCount(3);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setDuration(1000L);
            alphaAnimation.setAnimationListener(new SwapHintAnimationListener(viewStub));
            TextView textView = swapHintView;
            if (textView != null) {
                textView.startAnimation(alphaAnimation);
            }
        }
    }

    private final void showExitDialog() {
        CommonRoundRectDialog dialog = new CommonRoundRectDialog();
        dialog.setTitle(Integer.valueOf(R.string.text_discard_edit));
        dialog.setMessage(Integer.valueOf(R.string.text_not_save));
        dialog.setNegativeText(R.string.later);
        dialog.setPositiveText(R.string.text_discard);
        dialog.setOnPositiveClick((Function0<Unit>) () -> {
            if (getStoryType() == StoryType.FROM_HOME) {
                Intent intent = new Intent(MakeSameActivity.this, MainActivity.class);
                intent.putExtra(StringDecoder.decode(""), getStoryType().ordinal());
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(603979776);

                dialog.startActivity(intent);
            }

            MakeStoryCache.INSTANCE.clear();
            finish();
            return Unit.INSTANCE;
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager);
    }

    private final void showPreviewAd() {
        if (getStoryType() == StoryType.NO_AD) {
            return;
        }

        if (AdConfig.INSTANCE.isAdEnabled(getStoryType())) {
            AdLoader.DefaultImpls.show$default(AdLoaderProvider.INSTANCE.get(0),
                    this,
                    StringDecoder.decode(""),
                    null, (AdEventListener) new AdEventListener() {
                        @Override
                        public void onAdOpened() {
                            AdEventListener.DefaultImpls.onAdOpened(this);
                        }

                        @Override
                        public void onAdLoaded(AdInfo adInfo) {
                            AdEventListener.DefaultImpls.onAdLoaded(this, adInfo);
                        }

                        @Override
                        public void onAdClosed(boolean z) {
                            AdEventListener.DefaultImpls.onAdClosed(this, z);
                        }

                        @Override
                        public void onAdClicked() {
                            AdEventListener.DefaultImpls.onAdClicked(this);
                        }

                        @Override
                        public void onAdLoadFailed(AdInfo adInfo) {
                            AdEventListener.DefaultImpls.onAdLoadFailed(this, adInfo);
                        }

                        @Override
                        public void onRewardVerified(boolean z) {
                            AdEventListener.DefaultImpls.onRewardVerified(this, z);
                        }

                        @Override
                        public void onAdFinished() {
                            ToastUtils.show(MakeSameActivity.this, R.string.export_video_product_makeing);
                        }
                    }, null, 20, null);
        }
    }

    private final void initTextEditing() {
        ((StoryEditBottomView) findViewById(R.id.story_bottom_view)).initTabs();
        ((StoryEditBottomView) findViewById(R.id.story_bottom_view))
                .setOnStoryEditBottomListener((StoryEditBottomView.OnStoryEditBottomListener) new StoryEditBottomView.OnStoryEditBottomListener() {

                    @Override
                    public void onMediaClick() {
                        ((RecyclerView) findViewById(R.id.recycler_text)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tv_add_text)).setVisibility(View.GONE);
                        ((MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music)).setVisibility(View.GONE);
                        ((RecyclerView) findViewById(R.id.recycler_media)).setVisibility(View.VISIBLE);
                        EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, StringDecoder.decode(""), storyId, null, null, null, null, null, null, null, null, null, null, 32742, null);
                    }

                    @Override
                    public void onTextClick() {
                        ((RecyclerView) findViewById(R.id.recycler_text)).setVisibility(View.VISIBLE);
                        TextView textView = (TextView) findViewById(R.id.tv_add_text);
                        EditTextAdapter editTextAdapter = textAdapter;

                        Integer num2;
                        if (editTextAdapter == null) {
                            num2 = null;
                        } else {
                            num2 = editTextAdapter.getItemCount();
                        }
                        textView.setVisibility((num2 == null || num2.intValue() != 1) ? View.GONE : View.VISIBLE);

                        ((RecyclerView) findViewById(R.id.recycler_media)).setVisibility(View.GONE);
                        ((StoryEditFilterView) findViewById(R.id.story_edit_filter)).setVisibility(View.GONE);
                        ((MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music)).setVisibility(View.GONE);

                        EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, StringDecoder.decode(""), storyId, null, null, null, null, null, null, null, null, null, null, 32742, null);
                    }

                    @Override
                    public void onMusicClick() {
                        EventStatistics.logAction$default(StringDecoder.decode(""), null, null, null,
                                null, null, null, null,
                                null, null, StringDecoder.decode(""), null, null,
                                7166, null);

                        NvsTimeline currentTimeline = timeline;
                        if (currentTimeline != null) {
                            MakeSameActivity makeSameActivity = MakeSameActivity.this;
                            ((MakeSameStoryEditMusicView) makeSameActivity.findViewById(R.id.story_edit_music)).bindTimeline(currentTimeline, makeSameActivity.engineHelper);
                            ((MakeSameStoryEditMusicView) makeSameActivity.findViewById(R.id.story_edit_music)).setVisibility(View.VISIBLE);
                            ((RecyclerView) makeSameActivity.findViewById(R.id.recycler_media)).setVisibility(View.GONE);
                            ((StoryEditFilterView) makeSameActivity.findViewById(R.id.story_edit_filter)).setVisibility(View.GONE);

                            ((RecyclerView) makeSameActivity.findViewById(R.id.recycler_text)).setVisibility(View.GONE);
                            ((TextView) makeSameActivity.findViewById(R.id.tv_add_text)).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFilterClick() {
                        StoryEditBottomView.OnStoryEditBottomListener.DefaultImpls.onFilterClick(this);
                    }

                    @Override
                    public void onMoreClick() {
                        StoryEditBottomView.OnStoryEditBottomListener.DefaultImpls.onMoreClick(this);
                    }
                });

        ((StoryEditBottomView) findViewById(R.id.story_bottom_view))
                .setOnEditResult((Function1<Boolean, Unit>) edited -> {
                    findViewById(R.id.rl_story_top).setVisibility(View.VISIBLE);
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.setControlsVisible(true);
                    }
                    getMediaAdapter().updateMode(0, -1, edited);
                    if (!PrefsUtils.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                        PrefsUtils.INSTANCE.put(StringDecoder.decode(""), Boolean.valueOf(true));
                        TextView textView = swapHintView;
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                            textView.clearAnimation();
                        }
                    }
                    return Unit.INSTANCE;
                });

        textAdapter = new EditTextAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_text);
        recyclerView.setLayoutManager(new CenterLayoutManager(this, 0, false));
        recyclerView.setAdapter((RecyclerView.Adapter) textAdapter);

        EditTextAdapter adapter = textAdapter;
        if (adapter != null) {
            adapter.setOnItemActionListener((EditTextAdapter.OnItemActionListener) new EditTextAdapter.OnItemActionListener() {

                @Override
                public void onAddText() {
                    ResultLauncher.launchForResult(MakeSameActivity.this, 104);
                }

                @Override
                public void onItemClick(TextLayoutItem clipSource) {
                }
            });
        }
    }

    private final void applyLayoutDirection() {
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
            if (ivBack != null) {
                ivBack.setScaleX(-1f);
            }
        }
    }

    private final MakeSameMediaAdapter getMediaAdapter() {
        return (MakeSameMediaAdapter) mediaAdapterLazy.getValue();
    }

    // Shows the swap guide once on a clip near the tapped one; returns true when the guide is shown.
    private final boolean playClipAnimation(int index) {
        if (PrefsUtils.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return false;
        }
        GuideUtil recyclerViewUtils = GuideUtil.INSTANCE;
        RecyclerView mediaList = (RecyclerView) findViewById(R.id.recycler_media);
        int firstVisible = recyclerViewUtils.findGuidePosition(mediaList, index);
        if (firstVisible < 0) {
            return false;
        }
        ((RecyclerView) findViewById(R.id.recycler_media))
                .smoothScrollToPosition(firstVisible);
        MeicamVideoClip mClip = (MeicamVideoClip) getMediaAdapter().getItemOrNull(firstVisible);
        if (mClip != null && timeline != null) {
            MakeSameFragment mFragment = makeSameFragment;
            if (mFragment != null) {
                mFragment.stopPlayback();
            }
            MakeSameFragment mFragment1 = makeSameFragment;
            if (mFragment1 != null) {
                mFragment1.seekAndUpdate(mClip.getInPoint());
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_media);
        View childAt;
        if (list == null) {
            childAt = null;
        } else {
            childAt = list.getChildAt(firstVisible);
        }

        if (childAt == null) {
            return false;
        }
        getMediaAdapter().setSelected(firstVisible);
        getMediaAdapter().setGuideShowing(true);
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(childAt).setAlpha(178).setHighTargetCorner(16).setHighTargetPadding(0).setOverlayTarget(false);
        guideBuilder.setListener(new renvolix.GuideCallbackAdapter() {

            @Override
            public void onShown() {
                getMediaAdapter().setGuideShowing(false);
                PrefsUtils.INSTANCE.put(StringDecoder.decode(""), Boolean.valueOf(true));
            }

            @Override
            public void onDismiss(int reason) {
                getMediaAdapter().setGuideShowing(false);
            }
        });
        guideBuilder.addComponent((GuideItem) new SwapAlbumGuide(-(int) DisplayUtils.dpToPx(5.0f, BaseApplication.Companion.getContext())));
        if (!isFinishing() && !isDestroyed()) {
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode(""));
            }

            int offsetX = (DisplayUtils.getScreenWidth(childAt.getContext()) - childAt.getWidth()) / 2;
            guideBuilder.createGuide().show(this, offsetX);
            return true;
        }
        return false;
    }

    private final boolean handleClipClick(int index, MeicamVideoClip data, View view) {
        if (getMediaAdapter().getSelectedPosition() == index) {
            if (data.isLocked()) {
                return true;
            }
            EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, 32766, null);

            ClipActionPopup.INSTANCE.show(this, view, VideoUtils.INSTANCE.isImage(data.getFilePath()),
                    (ClipActionPopup.OnActionListener) new ClipActionPopup.OnActionListener() {
                @Override
                public void onReplace() {
                    EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, null,
                            null, null, null, null,
                            null, null, null, null,
                            null, null, null, 32766, null);
                    AlbumSelectActivity.Companion.startForResult(MakeSameActivity.this, renvolix.EntryPoint.NONE, null,
                            renvolix.AlbumMode.REPLACE_CLIP_RESOURCE, 110);
                }

                @Override
                public void onCut() {
                    EventStatistics.logEvent$default(StringDecoder.decode(""), null, null, null,
                            null, null, null, null,
                            null, null, null, null,
                            null, null, null, 32766, null);
                    NvsTimeline mTimeline = timeline;

                    if (mTimeline != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(StringDecoder.decode(""), mTimeline.getVideoRes().imageHeight);
                        bundle.putInt(StringDecoder.decode(""), mTimeline.getVideoRes().imageWidth);
                        bundle.putInt(StringDecoder.decode(""), data.getTrackIndex());
                        TimelineData.getInstance().setSelectedMeicamClipInfo(data);
                        AppManager.getInstance().startActivityForResult(MakeSameActivity.this, MakeSameClipCuttingActivity.class, bundle, 102);
                    }
                }
            });
        } else {
            ((RecyclerView) findViewById(R.id.recycler_media))
                    .smoothScrollToPosition(index);
        }

        MakeSameFragment mFragment = makeSameFragment;
        if (mFragment != null) {
            mFragment.seekAndUpdate(data.getInPoint());
        }
        return false;
    }

    private final void updateTimelineWindow(boolean sync) {
        if (sync) {
            MeicamVideoClip mClip = (MeicamVideoClip) getMediaAdapter().getItemOrNull(getMediaAdapter().getCurrentIndex());
            if (mClip != null) {
                NvsTimeline mTimeline = timeline;
                if (mTimeline != null) {
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.seekTo(mClip.getInPoint(), 0);
                    }
                    MakeSameFragment mFragment1 = makeSameFragment;
                    if (mFragment1 != null) {
                        mFragment1.playRange(mClip.getInPoint(), mTimeline.getDuration());
                    }
                }
            }
        } else {
            getMediaAdapter().updateMode(0, -1, false);
        }
    }

    private final void syncClips() {
        List<Pair<String, String>> list = getMediaAdapter().getOriginalPaths();
        List<MeicamVideoClip> list2 = getMediaAdapter().getData();
        if (list.size() != list2.size()) {
            updateTimelineWindow(false);
            return;
        }
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;

            Pair pair = (Pair) obj;
            MeicamVideoClip mClip = list2.get(i);

            if (!Objects.equals(mClip.getFilePath(), pair.getFirst())) {
                if (debugEnabled) {
                    Log.d(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + String.valueOf(mClip.getObject()));
                }

                refreshClipFx(mClip);
            }
            i = i2;
        }

        updateTimelineWindow(true);
    }

    private final void refreshClipFx(MeicamVideoClip data) {
        if (data.getTrackIndex() == 0) {
            data.removeVideoFx(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            data.removeVideoFx(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            MeicamVideoFx fxA = VideoFxUtils.createDefaultFx();
            fxA.bindToTimeline(data.getObject());
            data.getVideoFxs().add(fxA);
            MeicamVideoFx fxB = VideoFxUtils.createFileFx(data.getFilePath());
            fxB.bindToTimeline(data.getObject());
            data.getVideoFxs().add(fxB);
        }
        engineHelper.refreshClip(timeline, data);
        VideoFxUtils.applyClipFx(data);
    }

    private final void refreshWatermark() {
        if (BillingManager.INSTANCE.isVip()) {
            MakeSameFragment mFragment = makeSameFragment;
            if (mFragment != null) {
                mFragment.clearWaterMark();
            }
        }
    }

    private final void initExportButton() {
        refreshExportIcon();
        ((TextView) findViewById(R.id.tv_story_export))
                .setOnClickListener(view -> onExportClick(this, view));
    }

    private final void refreshExportIcon() {
        Story localStory = story;

        boolean needLock = localStory != null && localStory.isPayed() != 0;
        if (!needLock || BillingManager.INSTANCE.isVip()) {
            ((TextView) findViewById(R.id.tv_story_export)).setCompoundDrawables(null, null, null, null);
            return;
        }

        Resources resources = getResources();
        int mDrawableId = com.zennovik.dialog.R.drawable.ic_edit_page_template_for_vip;
        Drawable drawable = WidgetUtils.loadDrawable$default(resources,
                mDrawableId, null, 2, null);
        ((TextView) findViewById(R.id.tv_story_export)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private final void setWaterMarkListener(MakeSameFragment fragmentInstance) {
        fragmentInstance.deleteListener = (WaterMarkRect.OnWaterMarkDeleteListener) new WaterMarkRect.OnWaterMarkDeleteListener() {

            @Override
            public void onDeleteClick() {
                if (!LoginChecker.check()) {
                    return;
                }

                if (BillingManager.INSTANCE.isVip()) {
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.clearWaterMark();
                    }
                } else if (BillingConfig.isRewardAdEnabled()) {
                    RewardAdPresenter<IRewardAdView> presenter = loader;
                    if (presenter != null && presenter.isLoading()) {
                        if (MakeStoryActivity.Companion.isDebugEnabled()) {
                            Log.d(MakeStoryActivity.Companion.getLogTag(), StringDecoder.decode(""));
                        }
                        return;
                    }
                    RewardVideoForExportDialog dialog = RewardVideoForExportDialog.Companion.newInstance(1)
                            .setOnWatchAdListener((RewardVideoForExportDialog.OnRewardListener) new RewardVideoForExportDialog.OnRewardListener() {

                                @Override
                                public void onReward() {
                                    MakeSameActivity.this.setRewardType(Integer.valueOf(2));
                                    RewardAdPresenter<IRewardAdView> rewardPresenter = loader;
                                    if (rewardPresenter != null) {
                                        rewardPresenter.loadRewardAd((Context) MakeSameActivity.this, StringDecoder.decode(""));
                                    }
                                }
                            })
                            .setOnCloseListener((RewardVideoForExportDialog.OnCloseListener) new RewardVideoForExportDialog.OnCloseListener() {

                                @Override
                                public void onClose() {
                                    RewardAdPresenter<IRewardAdView> rewardPresenter = loader;
                                    if (rewardPresenter != null) {
                                        rewardPresenter.cancelLoad();
                                    }
                                }
                            })
                            .setCancelableOutside(false);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    dialog.show(supportFragmentManager);
                } else {
                    startExport();
                }
            }
        };
    }

    private final void startExportTask(int type) {
        ActionRecorder.INSTANCE.record(StringDecoder.decode(""));
        StatsInfo info = statsInfo;

        if (info != null) {
            if (type == 0) {
                StatsHelper.logPage(this, R.string.statistics_pg_exporting, info, StringDecoder.decode(""));
            } else {
                StatsHelper.logPageByName(StringDecoder.decode(""), info, StringDecoder.decode(""));
            }

            if (story != null) {
                StatsHelper.logPage$default(this, R.string.statistics_pg_export_show, info, null, 8, null);
            }
        }

        if (TimelineData.getInstance() == null) {
            return;
        }

        NvsStreamingContext instance = NvsStreamingContext.getInstance();
        instance.stop();
        setCurrentPosition(instance.getTimelineCurrentPosition(timeline));
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode("") + getCurrentPosition());
        }

        Bitmap bitmap = instance.grabImageFromTimeline(timeline, getCurrentPosition(), new NvsRational(1, 1));
        StoryExpertView mExpertView = (StoryExpertView) findViewById(R.id.expert_view);
        float videoResolution = VideoUtils.INSTANCE.getAspectRatio(TimelineData.getInstance().getVideoResolution());
        boolean isVip = TimelineData.getInstance().mWaterMarkPath == null;
        Function0<Unit> block = () -> {
            ExportPresenter mHelper = editorHelper;
            if (mHelper != null) {
                TimelineData mTimelineData = TimelineData.getInstance();
                NvsTimeline currentTimeline = timeline;
                StoryExpertView expertView = (StoryExpertView) findViewById(R.id.expert_view);
                mHelper.export(mTimelineData, currentTimeline, bitmap, expertView, storyData, type);
            }
            return Unit.INSTANCE;
        };
        StoryExpertView.show$default(mExpertView, bitmap, videoResolution, isVip, block, null, 16, null);
    }

    private final void scrollToPosition(int position) {
        getMediaAdapter().setSelected(position);

        if (position >= 0) {
            ((RecyclerView) findViewById(R.id.recycler_media))
                    .smoothScrollToPosition(position);
        }
    }

    private static final void onBackClick(MakeSameActivity activity, View view) {
        activity.showExitDialog();
    }

    private static final void onExportClick(MakeSameActivity activity, View view) {
        if (!LoginChecker.check()) {
            return;
        }

        activity.showExportAd();
        StatsInfo info = activity.statsInfo;
        if (info != null) {
            StatsHelper.logClick$default((Context) activity, R.string.statistics_cl_export_btn, info, null, null, 24, null);
        }

        MeicamAudioClip audioClip = activity.engineHelper.getAudioClip();
        if (audioClip != null) {
            int audioType = audioClip.getAudioType();
            String textValue = null;
            if (audioType != 101) {
                if (audioType == 102) {
                    textValue = StringDecoder.decode("");
                }
            } else {
                textValue = audioClip.getDrawText();
            }

            EventStatistics.logAction$default(StringDecoder.decode(""), null, null, null,
                    null, null, null, null,
                    null, textValue, StringDecoder.decode(""), null,
                    null, 6654, null);
        }
        String eventName = StringDecoder.decode("");
        StoryEditFilterView filterView = (StoryEditFilterView) activity.findViewById(R.id.story_edit_filter);
        EventStatistics.logEvent$default(eventName, null, null, null,
                null, null, null, null,
                null, null, null, filterView == null ? null : filterView.getCurrentFilterName(), null,
                null, null, 30718, null);
        Story localStory = activity.story;
        if (localStory != null && !TimelineData.getInstance().isRewardHD) {
            StoryRecorder.record(localStory, 0);
            activity.isPaid = localStory.isPayed() == 1;
            ExportManager localManager = activity.exportManager;
            if (localManager != null) {
                ExportManager.show$default(localManager, new Pair<>(localStory, null), 0, 2, null);
            }
        } else {
            activity.startExportTask(0);
        }
    }

    @Override
    protected void onPageShown() {
        StatsInfo info = statsInfo;
        if (info != null) {
            StatsHelper.logPage$default(this, R.string.statistics_pg_preview, info, null, 8, null);
        }
        showPreviewAd();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog();
            loadingDialog = dialog;
            LoadingDialog configured = dialog.setCancelableOutside(false);
            if (configured != null) {
                configured.setOnCancelListener((LoadingDialog.CancelListener) new LoadingDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        RewardAdPresenter<IRewardAdView> presenter = loader;
                        if (presenter != null) {
                            presenter.cancelLoad();
                        }
                        Integer activeTab = getRewardType();
                        if (activeTab != null && activeTab.intValue() == 3) {
                            ((StoryExpertView) findViewById(R.id.expert_view)).updateWatermarkState(false);
                        }
                    }
                });
            }
        }
        LoadingDialog current = loadingDialog;
        if (current != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            current.show(supportFragmentManager);
        }
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely((DialogFragment) loadingDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_same;
    }

    @Override
    public void onExportProgress(int type, String path, String message, long startTime, int stage) {
        String statMessage = message;
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode("") + type + StringDecoder.decode("") + path + StringDecoder.decode("") + storyId);
        }

        String stageDesc = "";
        if (type == 0) {
            float videoResolution = VideoUtils.INSTANCE.getAspectRatio(TimelineData.getInstance().getVideoResolution());
            Story localStory = story;
            VideoShareActivity.Companion.start(this, path, storyId,
                    String.valueOf(localStory == null ? null : localStory.getName()),
                    String.valueOf(localStory != null ? localStory.getStaticUrl() : null),
                    videoResolution, getStoryType(), statsInfo);
            EventBus.getDefault().post(new MessageEvent("", 20));
            ExportManager manager = exportManager;
            if (manager != null) {
                manager.dismiss();
            }
        } else {
            StoryExpertView mExpertView = (StoryExpertView) findViewById(R.id.expert_view);
            StoryExpertView.dismiss$default(mExpertView, false, 1, null);
            if (StringsKt.contains(message, StringDecoder.decode(""), false)) {
                ToastUtils.show(this, R.string.sd_card_no_memory);
            }
        }

        StatsInfo mInfo = statsInfo;
        if (mInfo != null) {
            String result;
            switch (type) {
                case 0:
                    result = StringDecoder.decode("");
                    break;
                case 1:
                    result = StringDecoder.decode("");
                    break;
                case 2:
                    result = StringDecoder.decode("");
                    break;
                case 3:
                    result = StringDecoder.decode("");
                    break;
                default:
                    result = StringDecoder.decode("");
                    break;
            }

            if (stage == 0) {
                StatsHelper.logPage(this, R.string.statistics_pg_exporting, mInfo, result);
            } else {
                StatsHelper.logPageByName(StringDecoder.decode(""), mInfo, result);
            }
            if (type != 0) {
                TimelineData mTimelineData = TimelineData.getInstance();
                if (mTimelineData != null) {
                    String mProjectName = mTimelineData.getProjectName();
                    if (mProjectName != null) {
                        stageDesc = mProjectName;
                    }
                    statMessage = stageDesc + "" + message;
                }
                if (debugEnabled) {
                    Log.d(logTag, StringDecoder.decode("") + stageDesc);
                }
                String statName;
                switch (type) {
                    case 1:
                        statName = StringDecoder.decode("");
                        break;
                    case 2:
                        statName = StringDecoder.decode("");
                        break;
                    case 3:
                        statMessage = String.valueOf(System.currentTimeMillis() - startTime);
                        statName = StringDecoder.decode("");
                        break;
                    default:
                        statName = StringDecoder.decode("");
                        break;
                }
                EventStatistics.logAction$default(StringDecoder.decode(""),
                        mInfo.getSource(), statName, mInfo.getTemplateId(),
                        null, null, null, null, statMessage,
                        stageDesc, null, null, null, 7408, null);
            }
        }
    }

    @Override
    protected void parseIntentExtras(Intent intent, boolean isFromRestore) {
        Serializable mSerializable = intent.getSerializableExtra(StringDecoder.decode(""));
        setStoryType((StoryType) mSerializable);
        statsInfo = (StatsInfo) intent.getParcelableExtra(StringDecoder.decode(""));
        Parcelable storyDataParcel = intent.getParcelableExtra(StringDecoder.decode(""));

        storyData = storyDataParcel instanceof MyStoryData ? (MyStoryData) storyDataParcel : null;

        Parcelable storyParcel = intent.getParcelableExtra(StringDecoder.decode(""));

        story = storyParcel instanceof Story ? (Story) storyParcel : null;

        Story mStory = story;
        storyId = String.valueOf(mStory == null ? null : Long.valueOf(mStory.getId()));
    }

    @Override
    protected void onInitState(Bundle savedInstanceState) {
        super.onInitState(savedInstanceState);

        ExportPresenter mEditorHelper = editorHelper;
        if (mEditorHelper != null) {
            mEditorHelper.setStoryData(storyData);
        }

        timeline = engineHelper.createTimeline();
        if (timeline == null) {
            finish();
            return;
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStoryLoaded(MyStoryData storyData) {
        if (isDestroyed()) {
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode(""));
            }
            return;
        }

        ((StoryExpertView) findViewById(R.id.expert_view)).dismiss(false);
        this.storyData = storyData;
        MakeSameFragment mFragment = makeSameFragment;
        if (mFragment != null) {
            mFragment.seekTo(getCurrentPosition(), 0);
        }
    }

    @Override
    public void onExportDone(String path, int type) {
        String stageDesc = path;
        TimelineData mTimelineData = TimelineData.getInstance();
        String projectName = "";
        if (mTimelineData != null) {
            String temp = mTimelineData.getProjectName();
            if (temp != null) {
                projectName = temp;
            }
            stageDesc = projectName + "" + path;
        }

        StatsInfo mInfo = statsInfo;
        if (mInfo != null) {
            if (type == 0) {
                StatsHelper.logPage(this, R.string.statistics_pg_exporting, mInfo, StringDecoder.decode(""));
            } else {
                StatsHelper.logPageByName(StringDecoder.decode(""), mInfo, StringDecoder.decode(""));
            }

            EventStatistics.logAction$default(StringDecoder.decode(""), mInfo.getSource(), StringDecoder.decode(""),
                    mInfo.getTemplateId(), null, null, null, null,
                    stageDesc, projectName, null, null, null, 7408, null);
        }
    }

    @Override
    public void onLinkOpen(String str, String link) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), str);
        bundle.putString(StringDecoder.decode(""), link);
        AppManager.getInstance().startActivity(this, ADWebActivity.class, bundle);
    }

    @Override
    public void onVipStateChanged(boolean z) {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode("") + z);
        }

        Integer activeTab = getRewardType();
        if (activeTab != null && activeTab.intValue() == 3 && !z) {
            ((StoryExpertView) findViewById(R.id.expert_view)).updateWatermarkState(false);
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        applyLayoutDirection();
        getMediaAdapter().addData((Collection) engineHelper.getVideoClips());
        RecyclerView mediaList = (RecyclerView) findViewById(R.id.recycler_media);
        mediaList.setLayoutManager(new CenterLayoutManager(this, 0, false));
        mediaList.setAdapter((RecyclerView.Adapter) getMediaAdapter());

        initPreviewFragment();
        initMediaList();
        initTextEditing();
        refreshWatermark();
        initExportButton();
        initExpertView();
        initExportCallbacks();
        initMusicViews();
        StoryExpertView expertView = (StoryExpertView) findViewById(R.id.expert_view);
        loadExportingAd(expertView == null ? null : (FrameLayout) expertView.findViewById(R.id.fl_ad_container));

        AdLoader.DefaultImpls.preload$default(AdLoaderProvider.INSTANCE.get(1), StringDecoder.decode(""), null, 2, null);
    }

    @Override
    public void onRewardResult(boolean result) {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        DialogUtils.dismissSafely((DialogFragment) loadingDialog);
        Integer activeTab = getRewardType();
        if (activeTab != null && activeTab.intValue() == 2) {
            TimelineData mTimelineData = TimelineData.getInstance();
            mTimelineData.isRewardWaterMark = true;

            ToastUtils.show((Context) this, R.string.remove_watermark_click_toast);
            MakeSameFragment mFragment = makeSameFragment;
            if (mFragment != null) {
                mFragment.clearWaterMark();
            }

            NvsTimeline mTimeline = timeline;
            if (mTimeline != null) {
                mTimeline.deleteWatermark();
            }
        } else {
            Integer exportTab = getRewardType();
            if (exportTab != null && exportTab.intValue() == 3) {
                TimelineData mTimelineData = TimelineData.getInstance();
                mTimelineData.isRewardWaterMark = true;
                ((StoryExpertView) findViewById(R.id.expert_view)).updateWatermarkState(true);
                MakeSameFragment mFragment = makeSameFragment;
                if (mFragment != null) {
                    mFragment.clearWaterMark();
                }

                NvsTimeline mTimeline = timeline;
                if (mTimeline != null) {
                    mTimeline.deleteWatermark();
                }

                startExportTask(1);
            }
        }
    }

    @Override
    public void createPresenters() {
        ExportPresenter mHelper = new ExportPresenter();
        addPresenter((BasePresenter) mHelper);

        editorHelper = mHelper;

        RewardAdPresenter<IRewardAdView> rewardPresenter = new RewardAdPresenter<>();
        loader = rewardPresenter;
        if (rewardPresenter != null) {
            addPresenter((BasePresenter) rewardPresenter);
        }
    }

    @Override
    public void onPayStateRefreshed() {
        DialogUtils.dismissSafely((DialogFragment) loadingDialog);
        Integer activeTab = getRewardType();
        if (activeTab != null && activeTab.intValue() == 3) {
            ((StoryExpertView) findViewById(R.id.expert_view)).updateWatermarkState(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode("") + requestCode);
        }

        switch (requestCode) {
            case 100: {
                if (resultCode == RESULT_OK) {
                    if (debugEnabled) {
                        Log.d(logTag, StringDecoder.decode(""));
                    }

                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.clearWaterMark();
                    }

                    NvsTimeline mTimeline = timeline;
                    if (mTimeline != null) {
                        mTimeline.deleteWatermark();
                    }
                    TimelineData instance = TimelineData.getInstance();
                    instance.isRewardWaterMark = true;

                    startExportTask(1);
                }
                break;
            }
            case 102: {
                if (resultCode == RESULT_OK) {
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.refreshPreview();
                    }
                }
                break;
            }
            case 105: {
                if (BillingManager.INSTANCE.isVip()) {
                    startExportTask(0);
                }
                break;
            }
            case 109: {
                if (resultCode != RESULT_OK) {
                    return;
                }

                String musicPath = null;
                String coverPath = null;
                if (data != null) {
                    musicPath = data.getStringExtra(StringDecoder.decode(""));

                    coverPath = data.getStringExtra(StringDecoder.decode(""));
                }
                int mIntExtra = data == null ? 1 : data.getIntExtra(StringDecoder.decode(""), 1);
                boolean isEmpty = musicPath == null || musicPath.length() == 0;
                if (isEmpty) {
                    return;
                }
                ((MakeSameStoryEditMusicView) findViewById(R.id.story_edit_music))
                        .setMusic(musicPath, coverPath,
                                mIntExtra == 1 ? 101 : 102);
                MakeSameFragment mFragment = makeSameFragment;
                if (mFragment != null) {
                    mFragment.restartPlayback(true);
                }
                break;
            }
            case 110: {
                if (getMediaAdapter().getSelectedPosition() <= -1) {
                    return;
                }
                MediaData extra = null;
                if (data != null) {
                    extra = (MediaData) data.getParcelableExtra(StringDecoder.decode(""));
                }

                if (extra == null) {
                    return;
                }

                MeicamVideoClip mClip = (MeicamVideoClip) getMediaAdapter().getData().get(getMediaAdapter().getSelectedPosition());

                mClip.setVideoType(StringDecoder.decode(extra.getType() == 1 ? "" : ""));
                mClip.setFilePath(extra.getPath());

                refreshClipFx(mClip);
                NvsTimeline mTimeline = timeline;
                if (mTimeline != null) {
                    MakeSameFragment mFragment = makeSameFragment;
                    if (mFragment != null) {
                        mFragment.seekTo(NvsStreamingContext.getInstance().getTimelineCurrentPosition(mTimeline), 0);
                    }
                    MakeSameFragment mFragment1 = makeSameFragment;
                    if (mFragment1 != null) {
                        mFragment1.playRange(NvsStreamingContext.getInstance().getTimelineCurrentPosition(mTimeline), mTimeline.getDuration());
                    }
                }
                getMediaAdapter().notifyItemChanged(getMediaAdapter().getSelectedPosition());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        StoryExpertView expertView = (StoryExpertView) findViewById(R.id.expert_view);
        View mExpertView = expertView;
        if (mExpertView.getVisibility() == View.VISIBLE) {
            ((StoryExpertView) findViewById(R.id.expert_view)).handleBack();
            return;
        }

        StoryMakeTextTimeView msView = (StoryMakeTextTimeView) findViewById(R.id.story_text_time);

        View mTextTimeView = msView;
        if (mTextTimeView.getVisibility() == View.VISIBLE) {
            ((StoryMakeTextTimeView) findViewById(R.id.story_text_time)).hide();
            return;
        }

        StoryMusicVolumeView mss = (StoryMusicVolumeView) findViewById(R.id.story_audio_volume_view);

        View storyMusicView = mss;
        if (storyMusicView.getVisibility() == View.VISIBLE) {
            ((StoryMusicVolumeView) findViewById(R.id.story_audio_volume_view)).hide();
            return;
        }

        StoryEditBottomView mBottomMenuView = (StoryEditBottomView) findViewById(R.id.story_bottom_view);
        if (mBottomMenuView.isEditMode()) {
            ((StoryEditBottomView) findViewById(R.id.story_bottom_view)).exitEditMode();
            return;
        }
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ExportPresenter mHelper = editorHelper;

        if (mHelper == null || !mHelper.isExporting()) {
            MakeSameFragment mFragment = makeSameFragment;
            if (mFragment != null) {
                mFragment.stopPlayback();
            }
        }
        ClipActionPopup.INSTANCE.dismiss();
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
            RewardAdPresenter<IRewardAdView> loader1 = loader;

            if (loader1 != null) {
                loader1.destroy();
            }
        }

        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((StoryExpertView) findViewById(R.id.expert_view)).onHostResume();
        ExportPresenter mHelper = editorHelper;

        if (mHelper != null && mHelper.isExporting()) {
            return;
        }

        MakeSameFragment mFragment = makeSameFragment;
        if (mFragment != null) {
            mFragment.bindPlaybackCallbacks();
        }
        NvsTimeline mTimeline = timeline;
        if (mTimeline != null) {
            MakeSameFragment mFragment1 = makeSameFragment;
            if (mFragment1 != null) {
                mFragment1.seekTo(NvsStreamingContext.getInstance().getTimelineCurrentPosition(mTimeline), 2);
            }
            if (firstResume) {
                MakeSameFragment mFragment2 = makeSameFragment;
                if (mFragment2 != null) {
                    mFragment2.playRange(0L, mTimeline.getDuration());
                }
                firstResume = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((StoryExpertView) findViewById(R.id.expert_view)).onHostStop();

        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }

        if (event.getCode() == 4 || event.getCode() == 18) {
            refreshWatermark();
            refreshExportIcon();
            StoryExpertView expertView = (StoryExpertView) findViewById(R.id.expert_view);
            if (expertView != null) {
                expertView.refreshVipState();
            }
        } else if (event.getCode() != 5) {
            if (event.getCode() == 8) {
                refreshExportIcon();
            } else if (event.getCode() == 22) {
                StoryExpertView expertView = (StoryExpertView) findViewById(R.id.expert_view);
                if (expertView != null) {
                    expertView.refreshVipState();
                }
            }
        } else {
            finish();
        }
    }

    private static final class SwapHintAnimationListener implements Animation.AnimationListener {
        private final ViewStub stub;

        SwapHintAnimationListener(ViewStub stub) {
            this.stub = stub;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
