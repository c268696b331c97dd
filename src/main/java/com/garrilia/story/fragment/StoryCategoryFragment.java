package com.garrilia.story.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.account.AccountState;
import com.garrilia.story.adapter.StoryPagerAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment123;
import com.garrilia.story.base.presenter.BasePresenter;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import com.garrilia.story.base.utils.ToastUtils;
import com.garrilia.story.base.utils.Tracker;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;
import com.garrilia.story.common.Res;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.DownloadDialog;
import com.garrilia.story.presenter.StoryDetailPresenter;
import com.garrilia.story.presenter.StoryDownloadPresenter;
import com.garrilia.story.presenter.view.StoryDetailView;
import com.garrilia.story.presenter.view.StoryDownloadView;
import com.garrilia.story.stats.StatsReporter;
import com.garrilia.story.utils.ScrollPageTransformer;
import com.garrilia.story.zennovik.helper.FlagSizeHelper;
import com.garrilia.story.widget.DialogHelper;
import com.garrilia.story.widget.PlayStateListener;
import com.garrilia.story.widget.StoryCardMoreView;
import com.garrilia.story.widget.StoryCardView;

import defPackage.AvatarImageView;
import defPackage.DownloadTaskManager;
import defPackage.StoryVideoView;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.TypeCastException;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public final class StoryCategoryFragment extends BaseMVPFragment123 implements StoryDownloadView, StoryDetailView {
    public static final Companion Companion = new Companion(null);
    private StoryDownloadPresenter<StoryDownloadView> presenter;
    private kotlin.jvm.functions.Function0<Unit> callback;

    private HashMap __$_findViewCache;
    private kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    private final boolean debugMode = AppConfig.DEBUG;
    private final String logTag = StringDecoder.decode("");
    private ArrayList<Story> stories = new ArrayList<>();
    private String targetStoryId;
    private boolean autoPlay;
    private int currentIndex;
    private kotlinx.coroutines.Job playJob;
    private DownloadDialog loadingDialog;
    private StoryDetailPresenter<StoryDetailView> router;
    private long playStartTime;

    public static final void showDownloadProgressOf(StoryCategoryFragment fragment) {
        fragment.showDownloadProgress();
    }

    public static final void setCurrentIndex(StoryCategoryFragment fragment, int value) {
        fragment.currentIndex = value;
    }

    public static final void setPlayStartTime(StoryCategoryFragment fragment, long value) {
        fragment.playStartTime = value;
    }

    public static final long getPlayStartTime(StoryCategoryFragment fragment) {
        return fragment.playStartTime;
    }

    public static final StoryCardMoreView createMoreCardAt(StoryCategoryFragment fragment, int index) {
        return fragment.createMoreCard(index);
    }

    public static final StoryCardView createStoryCardAt(StoryCategoryFragment fragment, int index) {
        return fragment.createStoryCard(index);
    }

    public static final String getTargetStoryId(StoryCategoryFragment fragment) {
        return fragment.targetStoryId;
    }

    public static final boolean isAutoPlay(StoryCategoryFragment fragment) {
        return fragment.autoPlay;
    }

    public static final void playVideoOf(StoryCategoryFragment fragment) {
        fragment.playVideo();
    }

    public static final boolean isDebugMode(StoryCategoryFragment fragment) {
        return fragment.debugMode;
    }

    public static final String getLogTag(StoryCategoryFragment fragment) {
        return fragment.logTag;
    }

    public static final void reportPlayEvent(StoryCategoryFragment fragment, String playResult, long duration) {
        fragment.reportPlay(playResult, duration);
    }

    public static final void hideDownloadProgressOf(StoryCategoryFragment fragment) {
        fragment.hideDownloadProgress();
    }

    public static final DownloadDialog getLoadingDialog(StoryCategoryFragment fragment) {
        return fragment.loadingDialog;
    }

    public static final void reportStoryShownAt(StoryCategoryFragment fragment, int index) {
        fragment.reportStoryShown(index);
    }

    public static final void bindStoryInfoAt(StoryCategoryFragment fragment, int index) {
        fragment.bindStoryInfo(index);
    }

    public static final StoryDownloadPresenter getPresenter(StoryCategoryFragment fragment) {
        return fragment.presenter;
    }

    public static final void dispatchStory(StoryCategoryFragment fragment, Story story) {
        fragment.requestDetail(story);
    }

    public static final void resetPlaybackOf(StoryCategoryFragment fragment) {
        fragment.resetPlayback();
    }

    public static final ArrayList getStories(StoryCategoryFragment fragment) {
        return fragment.stories;
    }

    public final void setCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        this.callback = callback;
    }

    public final kotlin.jvm.functions.Function0<Unit> getCallback() {
        return this.callback;
    }

    @Override
    protected void initPresenters() {
        this.presenter = new StoryDownloadPresenter<>();
        StoryDownloadPresenter<StoryDownloadView> presenter = this.presenter;
        if (presenter != null) {
            if (presenter == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            addPresenter((BasePresenter) presenter);
        }
        this.router = new StoryDetailPresenter<>();
        StoryDetailPresenter<StoryDetailView> router = this.router;
        if (router != null) {
            if (router == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            addPresenter((BasePresenter) router);
        }
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kotlinx.coroutines.Job job = this.playJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
        EventBus.getDefault().unregister(this);
        StoryVideoView videoView = (StoryVideoView) findCachedViewById(Res.Id.video_card);
        if (videoView != null) {
            videoView.release();
        }
        StoryDetailPresenter<StoryDetailView> router = this.router;
        if (router != null) {
            router.release();
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        this.targetStoryId = bundle.getString(StringDecoder.decode(""));
        this.autoPlay = bundle.getBoolean(StringDecoder.decode(""));
    }

    public final Object bindData(List<Story> list, Continuation<? super Unit> completion) {
        // Continuation state of this suspend function; label tracks the suspension point.
        @DebugMetadata(f = "StoryCategoryFragment.kt", l = 128, m = "bindData", c = "com.garrilia.story.fragment.StoryCategoryFragment")
        final class BindDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            Object result;
            int label;
            Object L$0;
            Object L$1;

            BindDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= 0x80000000;
                return StoryCategoryFragment.this.bindData(null, this);
            }
        }
        BindDataContinuation continuation;
        if ((Object) completion instanceof BindDataContinuation
                && ((continuation = (BindDataContinuation) (Object) completion).label & 0x80000000) != 0) {
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new BindDataContinuation(completion);
        }
        Object result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StoryCategoryFragment fragment;
        if (continuation.label != 0) {
            if (continuation.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            fragment = (StoryCategoryFragment) continuation.L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (this.debugMode) {
                Log.d(this.logTag, StringDecoder.decode("") + this.targetStoryId + "");
            }
            if (!isAdded()) {
                return Unit.INSTANCE;
            }
            this.stories.clear();
            CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
            @DebugMetadata(f = "StoryCategoryFragment.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.fragment.StoryCategoryFragment$bindData$2")
            final class BindDataBlock extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;
                private kotlinx.coroutines.CoroutineScope p$;

                BindDataBlock(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    kotlinx.coroutines.CoroutineScope aiVar = this.p$;
                    int size = ((Collection) list).size();
                    for (int i = 0; i < size; i++) {
                        Story story = (Story) list.get(i);
                        story.setCategoryIndex(i);
                        StoryCategoryFragment.getStories(StoryCategoryFragment.this).add(story);
                        if (Intrinsics.areEqual((Object) StoryCategoryFragment.getTargetStoryId(StoryCategoryFragment.this),
                                (Object) String.valueOf(story.getId()))) {
                            StoryCategoryFragment.setCurrentIndex(StoryCategoryFragment.this,
                                    StoryCategoryFragment.getStories(StoryCategoryFragment.this).size() - 1);
                            if (!StoryCategoryFragment.this.isAdded()) {
                                return Unit.INSTANCE;
                            }
                            if (StoryCategoryFragment.isAutoPlay(StoryCategoryFragment.this)) {
                                StoryCategoryFragment.dispatchStory(StoryCategoryFragment.this, story);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, StringDecoder.decode(""));
                    BindDataBlock block = new BindDataBlock(completion);
                    block.p$ = (kotlinx.coroutines.CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) block;
                }

                @Override
                public final Object invoke(Object value, Object completion) {
                    return ((BindDataBlock) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            Function2 block = (Function2) new BindDataBlock(null);
            continuation.L$0 = this;
            continuation.L$1 = list;
            continuation.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(context, block, continuation) == suspended) {
                return suspended;
            }
            fragment = this;
        }
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        fragment.targetStoryId = null;
        fragment.autoPlay = false;
        fragment.setupPager();
        ((ViewPager) fragment.findCachedViewById(Res.Id.viewpager_story)).post(new StoryCategoryFragment$PagerPostRunnable(fragment));
        return Unit.INSTANCE;
    }

    private final void setupPager() {
        StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(this.stories.size());
        final class PageViewCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            PageViewCreator() {
                super(1);
            }

            @Override
            public Object invoke(Object index) {
                return createView(((Number) index).intValue());
            }

            public final View createView(int index) {
                return ((Story) StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(index)).getId() == Long.MAX_VALUE
                        ? (View) StoryCategoryFragment.createMoreCardAt(StoryCategoryFragment.this, index)
                        : (View) StoryCategoryFragment.createStoryCardAt(StoryCategoryFragment.this, index);
            }
        }
        storyPagerAdapter.setViewCreator((kotlin.jvm.functions.Function1) new PageViewCreator());
        final class PageViewBinder extends kotlin.jvm.internal.Lambda implements Function2 {
            PageViewBinder() {
                super(2);
            }

            @Override
            public Object invoke(Object view, Object index) {
                bindView((View) view, ((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void bindView(View view, int index) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                if (view instanceof StoryCardView) {
                    Object item = StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(index);
                    Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
                    Story story = (Story) item;
                    StoryCardView storyCardView = (StoryCardView) view;
                    storyCardView.setPayInfo(story.isPayed(), story.getPayType(), story.getIconStatus());
                    storyCardView.loadCover(story.getStaticUrl());
                    storyCardView.setFlagSize(FlagSizeHelper.INSTANCE.getFlagSize(story));
                }
            }
        }
        storyPagerAdapter.setViewBinder((Function2) new PageViewBinder());
        ViewPager viewPager = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
        viewPager.setOffscreenPageLimit(3);
        ViewPager viewPager2 = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
        viewPager2.setAdapter((PagerAdapter) storyPagerAdapter);
        if (this.currentIndex > this.stories.size() - 1) {
            this.currentIndex = Math.max(this.stories.size() - 1, 0);
        }
        selectPage(this.currentIndex);
    }

    private final StoryCardMoreView createMoreCard(int index) {
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        StoryCardMoreView storyCardMoreView = new StoryCardMoreView(context, null, 0, 6, null);
        storyCardMoreView.setPosition(index);
        storyCardMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                if (view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                StoryCardMoreView storyCardMoreView2 = (StoryCardMoreView) view;
                int position = storyCardMoreView2.getPosition();
                ViewPager viewPager = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                if (position != viewPager.getCurrentItem()) {
                    ViewPager viewPager2 = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                    Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
                    viewPager2.setCurrentItem(position);
                    return;
                }
                StatsReporter.reportAction(StringDecoder.decode(""), null, null, null,
                        String.valueOf(((Story) StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(position)).getId()),
                        null, null, null, null, null, null, 2030, null);
                kotlin.jvm.functions.Function0<Unit> callback = StoryCategoryFragment.this.getCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        return storyCardMoreView;
    }

    private final StoryCardView createStoryCard(int index) {
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        StoryCardView storyCardView = new StoryCardView(context, null, 0, 6, null);
        storyCardView.setPosition(index);
        storyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                if (view == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                StoryCardView storyCardView2 = (StoryCardView) view;
                int position = storyCardView2.getPosition();
                if (StoryCategoryFragment.this.debugMode) {
                    Log.d(StoryCategoryFragment.this.logTag, StringDecoder.decode("") + position);
                }
                ViewPager viewPager = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                if (position != viewPager.getCurrentItem()) {
                    ViewPager viewPager2 = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                    Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
                    viewPager2.setCurrentItem(position);
                    return;
                }
                Object item = StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(position);
                Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
                StoryCategoryFragment.dispatchStory(StoryCategoryFragment.this, (Story) item);
                StatsReporter.reportAction(StringDecoder.decode(""), null, null, null,
                        String.valueOf(((Story) StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(position)).getId()),
                        null, null, null, null, null, null, 2030, null);
                Tracker.INSTANCE.track(StringDecoder.decode(""));
            }
        });
        return storyCardView;
    }

    private final void selectPage(int position) {
        ViewPager viewPager = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
        viewPager.setCurrentItem(position);
        playVideo();
        bindStoryInfo(position);
        reportStoryShown(position);
        Tracker.INSTANCE.track(StringDecoder.decode(""));
    }

    public static void selectStory(StoryCategoryFragment storyCategoryFragment, String storyId, boolean autoPlay, int mask, Object marker) {
        if ((mask & 2) != 0) {
            autoPlay = false;
        }
        storyCategoryFragment.selectStory(storyId, autoPlay);
    }

    public final void selectStory(String storyId, boolean autoPlay) {
        Intrinsics.checkNotNullParameter(storyId, StringDecoder.decode(""));
        if (this.debugMode) {
            Log.d(this.logTag, StringDecoder.decode("") + this.stories.isEmpty() + "");
        }
        if (this.stories.isEmpty()) {
            this.targetStoryId = storyId;
            this.autoPlay = autoPlay;
            return;
        }
        Iterator<Story> it = this.stories.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual((Object) String.valueOf(it.next().getId()), (Object) storyId)) {
                break;
            } else {
                i++;
            }
        }
        Integer num = null;
        if (Boolean.valueOf(i != -1).booleanValue()) {
            num = i;
        }
        Integer num2 = num;
        if (num2 != null) {
            int intValue = num2.intValue();
            this.currentIndex = intValue;
            selectPage(intValue);
            if (autoPlay) {
                Story story = this.stories.get(intValue);
                Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
                requestDetail(story);
            }
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        setupLayout();
        setupVideoListener();
        ((LinearLayout) findCachedViewById(Res.Id.fl_story_container)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return ((ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story))
                        .dispatchTouchEvent(motionEvent);
            }
        });
        ((ViewPager) findCachedViewById(Res.Id.viewpager_story)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                StoryCategoryFragment.resetPlaybackOf(StoryCategoryFragment.this);
            }

            @Override
            public void onPageSelected(int position) {
                StoryCategoryFragment.setCurrentIndex(StoryCategoryFragment.this, position);
                StoryCategoryFragment.reportStoryShownAt(StoryCategoryFragment.this, position);
                ViewPager viewPager = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                StoryCategoryFragment.bindStoryInfoAt(StoryCategoryFragment.this, viewPager.getCurrentItem());
                Tracker.INSTANCE.track(StringDecoder.decode(""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 0) {
                    StoryCategoryFragment.resetPlaybackOf(StoryCategoryFragment.this);
                    StoryCategoryFragment.playVideoOf(StoryCategoryFragment.this);
                }
            }
        });
    }

    private final void setupVideoListener() {
        ((StoryVideoView) findCachedViewById(Res.Id.video_card)).setPlayStateListener(new PlayStateListener() {
            @Override
            public void onStart() {
                StoryCategoryFragment.setPlayStartTime(StoryCategoryFragment.this, System.currentTimeMillis());
                StoryCategoryFragment.showDownloadProgressOf(StoryCategoryFragment.this);
                StoryCategoryFragment.reportPlayEvent(StoryCategoryFragment.this, StringDecoder.decode(""), 0L);
            }

            @Override
            public void onLoading() {
                StoryCategoryFragment.showDownloadProgressOf(StoryCategoryFragment.this);
            }

            @Override
            public void onError(String message) {
                if (StoryCategoryFragment.this.debugMode) {
                    Log.d(StoryCategoryFragment.this.logTag, StringDecoder.decode("") + message);
                }
            }

            @Override
            public void onRenderStart() {
                StoryCategoryFragment.hideDownloadProgressOf(StoryCategoryFragment.this);
                StoryCategoryFragment.reportPlayEvent(StoryCategoryFragment.this, StringDecoder.decode(""),
                        System.currentTimeMillis() - StoryCategoryFragment.getPlayStartTime(StoryCategoryFragment.this));
            }
        });
    }

    private final void reportPlay(String playResult, long duration) {
        if (this.currentIndex >= this.stories.size()) {
            return;
        }
        Story story = this.stories.get(this.currentIndex);
        Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
        StatsReporter.reportEvent(StringDecoder.decode(""), null, null, String.valueOf(story.getId()), null, null,
                Long.valueOf(duration), null, playResult, 182, null);
    }

    private final void setupLayout() {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(Res.Id.fl_father);
        Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout frameLayout = (FrameLayout) StoryCategoryFragment.this.findCachedViewById(Res.Id.fl_father);
                Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout frameLayout2 = (FrameLayout) StoryCategoryFragment.this.findCachedViewById(Res.Id.fl_father);
                Intrinsics.checkNotNullExpressionValue(frameLayout2, StringDecoder.decode(""));
                int width = frameLayout2.getWidth();
                int pageWidth = (int) (((float) width) * 0.64f);
                FrameLayout frameLayout3 = (FrameLayout) StoryCategoryFragment.this.findCachedViewById(Res.Id.fl_father);
                Intrinsics.checkNotNullExpressionValue(frameLayout3, StringDecoder.decode(""));
                int height = frameLayout3.getHeight();
                int pageHeight = (int) (((float) pageWidth) / 0.5625f);
                if (pageHeight > height) {
                    pageWidth = (int) (((float) height) * 0.5625f);
                } else {
                    height = pageHeight;
                }
                ViewPager viewPager = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                if (layoutParams != null) {
                    ((FrameLayout.LayoutParams) layoutParams).height = height;
                    int padding = (width - pageWidth) / 2;
                    ((ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story)).setPadding(padding, 0, padding, 0);
                    ((ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story)).setPageTransformer(false,
                            new ScrollPageTransformer((((float) (-padding)) * 1.0f) / ((float) pageWidth)));
                    StoryVideoView videoView = (StoryVideoView) StoryCategoryFragment.this.findCachedViewById(Res.Id.video_card);
                    Intrinsics.checkNotNullExpressionValue(videoView, StringDecoder.decode(""));
                    ViewGroup.LayoutParams layoutParams2 = videoView.getLayoutParams();
                    layoutParams2.width = pageWidth + 2;
                    layoutParams2.height = height + 2;
                    ((StoryVideoView) StoryCategoryFragment.this.findCachedViewById(Res.Id.video_card)).requestLayout();
                    return;
                }
                throw new TypeCastException(StringDecoder.decode(""));
            }
        });
    }

    private final void reportStoryShown(int position) {
        if (position >= this.stories.size()) {
            return;
        }
        Story story = this.stories.get(position);
        Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
        Story story2 = story;
        String videoPath = story2.getVideoPath();
        boolean exists = false;
        boolean hasPath = !(videoPath == null || videoPath.length() == 0);
        if (hasPath) {
            exists = new File(videoPath).exists();
        }
        String payType = AccountState.INSTANCE.isVip() ? StringDecoder.decode("") : String.valueOf(story2.getPayType());
        StatsReporter.reportEvent(StringDecoder.decode(""), null, null, String.valueOf(story2.getId()), null, payType, null, null,
                exists ? StringDecoder.decode("") : null, 214, null);
    }

    private final void bindStoryInfo(int index) {
        if (index >= this.stories.size()) {
            return;
        }
        Story story = this.stories.get(index);
        Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
        Story story2 = story;
        TextView textView = (TextView) findCachedViewById(Res.Id.tv_story_name);
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        textView.setText(story2.getName());
        Author aut = story2.getAut();
        boolean hasAuthor = aut != null && !(aut.getId().length() == 0);
        if (hasAuthor) {
            LinearLayout linearLayout = (LinearLayout) findCachedViewById(Res.Id.ll_author);
            Intrinsics.checkNotNullExpressionValue(linearLayout, StringDecoder.decode(""));
            linearLayout.setVisibility(0);
            TextView textView2 = (TextView) findCachedViewById(Res.Id.tv_author_name);
            Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
            textView2.setText(aut.getNm());
            Context context = getContext();
            if (context != null) {
                (com.bumptech.glide.Glide.with(context).load(aut.getHp()).placeholder(R.drawable.no))
                        .into((AvatarImageView) findCachedViewById(Res.Id.img_author_head));
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(Res.Id.ll_author);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, StringDecoder.decode(""));
        linearLayout2.setVisibility(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((StoryVideoView) findCachedViewById(Res.Id.video_card)).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StoryVideoView) findCachedViewById(Res.Id.video_card)).resume();
        StatsReporter.reportEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, 506, null);
    }

    private final void resetPlayback() {
        hideDownloadProgress();
        if (isAdded()) {
            if (this.debugMode) {
                Log.d(this.logTag, StringDecoder.decode("") + this.playJob);
            }
            kotlinx.coroutines.Job job = this.playJob;
            if (job != null) {
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                this.playJob = null;
                ((StoryVideoView) findCachedViewById(Res.Id.video_card)).stop();
                StoryVideoView videoView = (StoryVideoView) findCachedViewById(Res.Id.video_card);
                Intrinsics.checkNotNullExpressionValue(videoView, StringDecoder.decode(""));
                videoView.setAlpha(0.0f);
                StoryVideoView videoView2 = (StoryVideoView) findCachedViewById(Res.Id.video_card);
                Intrinsics.checkNotNullExpressionValue(videoView2, StringDecoder.decode(""));
                videoView2.setClickable(false);
            }
        }
    }

    private final void showDownloadProgress() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(Res.Id.progress_download);
        Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(""));
        progressBar.setVisibility(0);
    }

    private final void hideDownloadProgress() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(Res.Id.progress_download);
        Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(""));
        progressBar.setVisibility(8);
    }

    private final void playVideo() {
        if (this.stories.isEmpty()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        kotlinx.coroutines.Job job = this.playJob;
        if (job != null && job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        if (!((StoryVideoView) findCachedViewById(Res.Id.video_card)).isIdle()) {
            ((StoryVideoView) findCachedViewById(Res.Id.video_card)).stop();
        }
        @DebugMetadata(f = "StoryCategoryFragment.kt", l = {470, 627}, m = "invokeSuspend", c = "com.garrilia.story.fragment.StoryCategoryFragment$playVideo$1")
        final class PlayVideoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            Object L$0;
            Object L$1;
            int label;
            private kotlinx.coroutines.CoroutineScope p$;

            PlayVideoBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                kotlinx.coroutines.CoroutineScope scope;
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    scope = this.p$;
                    this.L$0 = scope;
                    this.label = 1;
                    if (kotlinx.coroutines.DelayKt.delay(100L, this) == suspended) {
                        return suspended;
                    }
                }
                this.L$0 = scope;
                this.L$1 = this;
                this.label = 2;
                // Never resumed here: the job stays suspended until it is cancelled.
                kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((Continuation) this), 1);
                ViewPager viewPager = (ViewPager) StoryCategoryFragment.this.findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                int currentItem = viewPager.getCurrentItem();
                if (currentItem < StoryCategoryFragment.getStories(StoryCategoryFragment.this).size()) {
                    Object item = StoryCategoryFragment.getStories(StoryCategoryFragment.this).get(currentItem);
                    Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
                    Story story = (Story) item;
                    if (StoryCategoryFragment.isDebugMode(StoryCategoryFragment.this)) {
                        Log.d(StoryCategoryFragment.getLogTag(StoryCategoryFragment.this),
                                StringDecoder.decode("") + currentItem + StringDecoder.decode("") + story.getName());
                    }
                    String m3u8Url = story.getM3u8Url();
                    if (m3u8Url != null && StoryCategoryFragment.this.isAdded()) {
                        if (StoryCategoryFragment.isDebugMode(StoryCategoryFragment.this)) {
                            Log.d(StoryCategoryFragment.getLogTag(StoryCategoryFragment.this), StringDecoder.decode("") + m3u8Url);
                        }
                        ((StoryVideoView) StoryCategoryFragment.this.findCachedViewById(Res.Id.video_card))
                                .play(m3u8Url, story.isPayed(), story.getPayType(), story.getIconStatus(),
                                        FlagSizeHelper.INSTANCE.getFlagSize(story));
                    }
                }
                Object state = continuation.getResult();
                if (state == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(this);
                }
                if (state == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, StringDecoder.decode(""));
                PlayVideoBlock block = new PlayVideoBlock(completion);
                block.p$ = (kotlinx.coroutines.CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((PlayVideoBlock) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        this.playJob = kotlinx.coroutines.BuildersKt.launch(this.scope, (CoroutineContext) kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new PlayVideoBlock(null));
        kotlinx.coroutines.Job job2 = this.playJob;
        if (job2 != null) {
            final class PlayJobCompletion extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                PlayJobCompletion() {
                    super(1);
                }

                @Override
                public Object invoke(Object throwable) {
                    handleError((Throwable) throwable);
                    return Unit.INSTANCE;
                }

                public final void handleError(Throwable th) {
                    if (StoryCategoryFragment.this.debugMode) {
                        Log.d(StoryCategoryFragment.this.logTag, StringDecoder.decode("") + th);
                    }
                }
            }
            job2.invokeOnCompletion((kotlin.jvm.functions.Function1) new PlayJobCompletion());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        if (!isDetached() && isAdded() && (event.getCode() == 2 || event.getCode() == 4)) {
            setupPager();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000 && resultCode == -1) {
            StoryDownloadPresenter<StoryDownloadView> presenter = this.presenter;
            if (presenter != null) {
                ArrayList<Story> stories2 = this.stories;
                ViewPager viewPager = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
                Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
                Story story = stories2.get(viewPager.getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
                presenter.downloadStory(story);
            }
        }
    }

    private final void requestDetail(Story story) {
        StoryDetailPresenter<StoryDetailView> router = this.router;
        if (router != null) {
            router.openStory((Fragment) this, story, true);
        }
    }

    @Override
    public void onStoryReady(Story story) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        StoryDownloadPresenter<StoryDownloadView> presenter = this.presenter;
        if (presenter != null) {
            presenter.downloadStory(story);
        }
    }

    @Override
    public void refreshStories() {
        setupPager();
    }

    @Override
    public void onStoryUnlocked(Story story) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        if (this.debugMode) {
            Log.d(this.logTag, StringDecoder.decode(""));
        }
        ViewPager viewPager = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
        int currentItem = viewPager.getCurrentItem();
        ViewPager viewPager2 = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
        PagerAdapter adapter = viewPager2.getAdapter();
        if (adapter != null) {
            View view = ((StoryPagerAdapter) adapter).getViewAt(currentItem);
            if (view instanceof StoryCardView) {
                ((StoryVideoView) findCachedViewById(Res.Id.video_card)).updatePayState(story.isPayed(), story.getPayType());
                ((StoryCardView) view).updatePayState(story.isPayed(), story.getPayType());
            }
            StoryDownloadPresenter<StoryDownloadView> presenter = this.presenter;
            if (presenter != null) {
                presenter.downloadStory(story);
                return;
            }
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    private final void updateFlagSize() {
        ViewPager viewPager = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
        int currentItem = viewPager.getCurrentItem();
        ViewPager viewPager2 = (ViewPager) findCachedViewById(Res.Id.viewpager_story);
        Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
        PagerAdapter adapter = viewPager2.getAdapter();
        if (adapter != null) {
            View view = ((StoryPagerAdapter) adapter).getViewAt(currentItem);
            if (view instanceof StoryCardView) {
                FlagSizeHelper flagSizeHelper = FlagSizeHelper.INSTANCE;
                Story story = this.stories.get(currentItem);
                Intrinsics.checkNotNullExpressionValue(story, StringDecoder.decode(""));
                String flagSize = flagSizeHelper.getFlagSize(story);
                ((StoryVideoView) findCachedViewById(Res.Id.video_card)).setFlagSize(flagSize);
                ((StoryCardView) view).setFlagSize(flagSize);
                return;
            }
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    @Override
    public void onDownloadStart(long downloadId) {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            DownloadDialog dialog = this.loadingDialog;
            if (dialog == null || !dialog.isShowing()) {
                this.loadingDialog = new DownloadDialog(context);
                DialogHelper.setupWindow((Dialog) this.loadingDialog);
                DownloadDialog dialog2 = this.loadingDialog;
                if (dialog2 != null) {
                    dialog2.setCancelVisible(true);
                }
                DownloadDialog dialog3 = this.loadingDialog;
                if (dialog3 != null) {
                    dialog3.setOnActionListener(new DownloadDialog.OnActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismiss((Dialog) StoryCategoryFragment.getLoadingDialog(StoryCategoryFragment.this));
                            if (downloadId >= 0L) {
                                DownloadTaskManager.getInstance((Context) StoryCategoryFragment.this.getHostActivity()).cancel(downloadId);
                                DownloadTaskManager.getInstance((Context) StoryCategoryFragment.this.getHostActivity()).remove(new long[]{downloadId});
                            }
                            StoryDownloadPresenter presenter = StoryCategoryFragment.getPresenter(StoryCategoryFragment.this);
                            if (presenter != null) {
                                presenter.cancelDownload();
                            }
                        }

                        @Override
                        public void onClose() {
                            DialogUtils.dismiss((Dialog) StoryCategoryFragment.getLoadingDialog(StoryCategoryFragment.this));
                            if (downloadId >= 0L) {
                                DownloadTaskManager.getInstance((Context) StoryCategoryFragment.this.getHostActivity()).cancel(downloadId);
                                DownloadTaskManager.getInstance((Context) StoryCategoryFragment.this.getHostActivity()).remove(new long[]{downloadId});
                            }
                            StoryDownloadPresenter presenter = StoryCategoryFragment.getPresenter(StoryCategoryFragment.this);
                            if (presenter != null) {
                                presenter.cancelDownload();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadResult(boolean success) {
        if (success) {
            ToastUtils.show((Context) getHostActivity(), R.string.g6);
        } else {
            ToastUtils.show((Context) getHostActivity(), R.string.hg);
        }
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.complete();
        }
    }

    @Override
    public void onProcessing() {
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.showMessage(R.string.jc);
        }
    }

    @Override
    public void onDownloadFailed() {
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.showError(R.string.hg);
        }
    }

    @Override
    public void onDialogDismiss() {
        DialogUtils.dismiss((Dialog) this.loadingDialog);
    }

    @Override
    public void onDownloadCompleted() {
        updateFlagSize();
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.showSuccess(R.string.cn);
        }
    }

    @Override
    public void onProcessFailed() {
        DownloadDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.showError(R.string.cm);
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.__$_findViewCache == null) {
            this.__$_findViewCache = new HashMap();
        }
        View view = (View) this.__$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.__$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bt;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.__$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
