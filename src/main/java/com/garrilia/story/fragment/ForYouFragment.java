package com.garrilia.story.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.adapter.StoryRecommendAdapter;
import com.garrilia.story.adapter.StoryRecommendHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.entry.EditorEntry;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.base.presenter.BasePresenter;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import com.garrilia.story.base.util.PaymentReporter;
import com.garrilia.story.base.util.SettingsStore;
import com.garrilia.story.base.util.ToastHelper;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.core.Res;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.LoadingDialog;
import com.garrilia.story.login.LoginChecker;
import com.garrilia.story.media.VideoPreloader;
import com.garrilia.story.permission.PermissionState;
import com.garrilia.story.presenter.ListPresenter;
import com.garrilia.story.presenter.PlayPresenter;
import com.garrilia.story.presenter.Presenter;
import com.garrilia.story.presenter.view.LoadingView;
import com.garrilia.story.presenter.view.RecommendView;
import com.garrilia.story.presenter.view.RefreshView;
import com.garrilia.story.record.FeatureFlags;
import com.garrilia.story.record.StoryCollector;
import com.garrilia.story.stats.StatsReporter;
import com.garrilia.story.utils.ShareHelper;
import com.garrilia.story.utils.ShareOption;
import com.garrilia.story.utils.StoryStateUpdater;
import com.garrilia.story.utils.TemplateNavigator;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.PayStatusUtil;
import com.garrilia.story.zennovik.util.ResourceProvider;
import com.garrilia.story.zennovik.util.ResourceProviderFactory;
import com.garrilia.story.widget.DialogShower;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.ActivityHost;
import common.ExceptionLayout;
import common.ShareLauncher;

import kotlin.ResultKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ForYouFragment extends BaseMVPFragment implements RecommendView, LoadingView, RefreshView {
    public static final Companion Companion = new Companion(null);
    private final boolean debug = AppConfig.DEBUG;
    private final String logTag = StringDecoder.decode("");
    private final Handler handler = new Handler();
    private final Runnable guideRunnable = (Runnable) new Runnable() {
        @Override
        public final void run() {
            ForYouFragment.this.refreshCollectState();
        }
    };
    private HashMap viewCache;
    private Story pendingStory;
    private boolean loadingMore;
    private LoadingDialog loadingDialog;
    private Presenter<RecommendView> storyPresenter;
    private ListPresenter<RefreshView> listPresenter;
    private long resumeTime;
    private boolean fromPush;
    private PlayPresenter playPresenter;
    private boolean guidePending;
    private String tabName;
    private LoginChecker viewState = new LoginChecker();
    private ShareHelper actionHelper;
    private boolean storyPaid;
    private CoroutineScope scope = CoroutineScopeKt.MainScope();
    private Job refreshJob;
    private StoryRecommendAdapter adapter;
    private Integer currentPosition;

    public final class ReloadListener extends Lambda implements Function0 {
        public ReloadListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            reload();
            return Unit.INSTANCE;
        }

        public final void reload() {
            ListPresenter<RefreshView> presenter = ForYouFragment.this.listPresenter;
            if (presenter != null) {
                presenter.loadData();
            }
        }
    }

    private final void initPageListener() {
        ((ViewPager2) findCachedViewById(Res.Id.story_viewpager2)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                StoryRecommendAdapter currentAdapter = ForYouFragment.this.adapter;
                if (currentAdapter != null) {
                    Story story = currentAdapter.getStory(Integer.valueOf(position));
                    if (story != null) {
                        StoryRecommendAdapter countAdapter = ForYouFragment.this.adapter;
                        if (countAdapter != null) {
                            int itemCount = countAdapter.getItemCount();
                            StoryRecommendAdapter holderAdapter = ForYouFragment.this.adapter;
                            if (holderAdapter != null) {
                                StoryRecommendHolder holder = holderAdapter.getHolder(Integer.valueOf(position));
                                if (holder != null) {
                                    String m3u8Url = story.getM3u8Url();
                                    if (m3u8Url != null) {
                                        holder.setPlayWhenReady(ForYouFragment.this.isVisibleToUser());
                                        VideoPreloader.getInstance();
                                        holder.play(m3u8Url);
                                    }
                                    ForYouFragment.this.preloadNextVideo(position + 1);
                                    ForYouFragment.this.autoShowGuide();
                                    ForYouFragment.this.logPageChange(position, itemCount);
                                    ForYouFragment.this.reportStoryPlay(story, position);
                                    ForYouFragment.this.reportStoryExposure(story);
                                    StoryCollector.recordView(story.getId());
                                    PaymentReporter.tracker.track(StringDecoder.decode(""));
                                    PlayPresenter presenter = ForYouFragment.this.playPresenter;
                                    if (presenter != null) {
                                        presenter.recordPlay(story.getId());
                                    }
                                    ForYouFragment.this.refreshStoryState(story, position);
                                    if (ForYouFragment.this.debug) {
                                        Log.d(ForYouFragment.this.logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + story.getName() + StringDecoder.decode("") + story.getM3u8Url() + StringDecoder.decode("") + story.getDynamicUrl());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private final void preloadNextVideo(int position) {
        StoryRecommendAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            final Story story = adapter2.getStory(Integer.valueOf(position));
            if (story != null) {
                final class PreloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
                    int label;
                    private CoroutineScope coroutineScope;

                    PreloadJob(Continuation completion) {
                        super(2, completion);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        VideoPreloader.getInstance();
                        VideoPreloader.preload(ForYouFragment.this.getContext(), story.getM3u8Url());
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        Intrinsics.checkParameterIsNotNull(completion, StringDecoder.decode(""));
                        PreloadJob job = new PreloadJob(completion);
                        job.coroutineScope = (CoroutineScope) value;
                        return (Continuation<Unit>) (Continuation) job;
                    }

                    @Override
                    public final Object invoke(Object value, Object completion) {
                        return ((PreloadJob) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                BuildersKt.async(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new PreloadJob(null));
            }
        }
    }

    private final boolean isVisibleToUser() {
        boolean visible;
        if (getActivity() instanceof ActivityHost) {
            if (isResumed()) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
                if (!((ActivityHost) activity).isPageCovered()) {
                    return true;
                }
            }
            visible = false;
        } else {
            visible = isResumed();
        }
        return visible;
    }

    private final void finishRefreshLayout() {
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).finishRefresh();
    }

    private final void showRefreshLayout() {
        SmartRefreshLayout smart_refresh_layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(smart_refresh_layout, StringDecoder.decode(""));
        if (smart_refresh_layout.getVisibility() != 0) {
            SmartRefreshLayout smart_refresh_layout2 = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(smart_refresh_layout2, StringDecoder.decode(""));
            smart_refresh_layout2.setVisibility(0);
        }
    }

    @Override
    public void onLoadMoreFinished(boolean noMoreData) {
        if (noMoreData) {
            ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).finishLoadMoreWithNoMoreData();
            ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setEnableLoadMore(false);
        } else {
            SmartRefreshLayout layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
            if (layout != null) {
                layout.finishRefresh();
            }
        }
    }

    @Override
    public void onRefreshEmpty() {
        finishRefreshLayout();
    }

    @Override
    public void onRefreshFailed() {
        finishRefreshLayout();
    }

    @Override
    public void onLoadMoreEmpty() {
        SmartRefreshLayout layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
        if (layout != null) {
            layout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        SmartRefreshLayout layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
        if (layout != null) {
            layout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMoreSuccess() {
        SmartRefreshLayout layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
        if (layout != null) {
            layout.finishLoadMore();
        }
        this.loadingMore = false;
    }

    @Override
    public void showLoading() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.LOADING);
    }

    @Override
    public void showNormal() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.NORMAL);
    }

    @Override
    public void showNoNetwork() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.NO_NETWORK);
    }

    @Override
    public void showEmpty() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.EMPTY);
    }

    @Override
    public void showError() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.ERROR);
    }

    public final void refreshWithStory(Story story) {
        this.pendingStory = story;
        stopRefresh();
    }

    @Override
    public Object onBindData(ArrayList<Story> arrayList, boolean refresh, Continuation<? super Unit> continuation) {
        if (this.debug) {
            Log.d(this.logTag, StringDecoder.decode("") + this.pendingStory);
        }
        Story story = this.pendingStory;
        if (story != null) {
            arrayList.add(0, story);
        }
        showRefreshLayout();
        bindStories(arrayList);
        this.pendingStory = null;
        return Unit.INSTANCE;
    }

    @Override
    public Object onBindLastData(ArrayList<Story> arrayList, boolean refresh, Continuation<? super Unit> continuation) {
        if (this.debug) {
            Log.d(this.logTag, StringDecoder.decode("") + this.pendingStory);
        }
        this.loadingMore = true;
        Story story = this.pendingStory;
        if (story != null) {
            arrayList.add(0, story);
        }
        showRefreshLayout();
        bindStories(arrayList);
        return Unit.INSTANCE;
    }

    @Override
    public Object onBindMoreData(final ArrayList<Story> list, boolean refresh, Continuation<? super Unit> continuation) {
        final class BindMoreDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
            Object savedScope;
            int label;
            private CoroutineScope coroutineScope;

            BindMoreDataJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    savedScope = coroutineScope;
                    label = 1;
                    if (DelayKt.delay(300L, this) == suspended) {
                        return suspended;
                    }
                }
                StoryRecommendAdapter currentAdapter = ForYouFragment.this.adapter;
                if (currentAdapter != null) {
                    currentAdapter.addStories(list);
                }
                ViewPager2 pager = (ViewPager2) ForYouFragment.this.findCachedViewById(Res.Id.story_viewpager2);
                if (pager != null) {
                    ForYouFragment.this.preloadNextVideo(pager.getCurrentItem() + 1);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkParameterIsNotNull(completion, StringDecoder.decode(""));
                BindMoreDataJob job = new BindMoreDataJob(completion);
                job.coroutineScope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) job;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((BindMoreDataJob) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        Job job = BuildersKt.async(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new BindMoreDataJob(null));
        if (job == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return job;
        }
        return Unit.INSTANCE;
    }

    private final void bindStories(ArrayList<Story> arrayList) {
        if (this.adapter == null) {
            this.adapter = new StoryRecommendAdapter();
            initAdapterListeners();
        }
        ViewPager2 story_viewpager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
        Intrinsics.checkExpressionValueIsNotNull(story_viewpager2, StringDecoder.decode(""));
        story_viewpager2.setAdapter(this.adapter);
        ViewPager2 story_viewpager22 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
        Intrinsics.checkExpressionValueIsNotNull(story_viewpager22, StringDecoder.decode(""));
        story_viewpager22.setOrientation(1);
        StoryRecommendAdapter story_viewpager23 = this.adapter;
        if (story_viewpager23 != null) {
            story_viewpager23.setStories(arrayList);
        }
    }

    private final void initAdapterListeners() {
        StoryRecommendAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.setOnItemClickListener((Function3) new ItemClickListener());
        }
        StoryRecommendAdapter adapter3 = this.adapter;
        if (adapter3 != null) {
            adapter3.setOnCollectClickListener((Function2) new CollectClickListener());
        }
    }

    private final void reportRecommendation(Story story) {
        CharSequence recId = story.getRecId();
        if (recId == null || recId.length() == 0) {
            return;
        }
        CharSequence strategy = story.getStrategy();
        if (strategy == null || strategy.length() == 0) {
            return;
        }
        StatsReporter.logRecommendEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, story.getRecId(), story.getStrategy(), StringDecoder.decode(""), StringDecoder.decode(""), null, null, 388, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPageListener();
        initRefreshLayout();
        initReloadListener();
        initShareHelper();
    }

    private final void initShareHelper() {
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        String from = StringDecoder.decode("");
        String page = StringDecoder.decode("");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, StringDecoder.decode(""));
        ShareHelper helper = new ShareHelper(context, from, page, childFragmentManager);

        final class SelectCallback extends Lambda implements Function1 {
            SelectCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object story) {
                onSelect((Story) story);
                return Unit.INSTANCE;
            }

            public final void onSelect(Story story) {
                Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
                ForYouFragment.this.performStoryAction(story);
            }
        }
        helper.setOnSelectListener((Function1) new SelectCallback());

        final class ShareCallback extends Lambda implements Function2 {
            ShareCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object story, Object option) {
                onShare((Story) story, (ShareOption) option);
                return Unit.INSTANCE;
            }

            public final void onShare(Story story, ShareOption option) {
                Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
                Intrinsics.checkParameterIsNotNull(option, StringDecoder.decode(""));
                ForYouFragment.this.performStoryAction(story);
            }
        }
        helper.setOnShareListener((Function2) new ShareCallback());

        final class ShareActionCallback extends Lambda implements Function3 {
            ShareActionCallback() {
                super(3);
            }

            @Override
            public Object invoke(Object action, Object story, Object option) {
                onShareAction((String) action, (Story) story, (ShareOption) option);
                return Unit.INSTANCE;
            }

            public final void onShareAction(String action, Story story, ShareOption option) {
                Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
                Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
                Intrinsics.checkParameterIsNotNull(option, StringDecoder.decode(""));
                FragmentActivity activity = ForYouFragment.this.getActivity();
                if (activity != null) {
                    ShareLauncher.Companion companion = ShareLauncher.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
                    ShareLauncher.Companion.launch(companion, (Activity) activity, action, String.valueOf(story.getId()), 0, 8, null);
                }
            }
        }
        helper.setOnShareActionListener((Function3) new ShareActionCallback());

        final class ReportCallback extends Lambda implements Function1 {
            ReportCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object story) {
                onReport((Story) story);
                return Unit.INSTANCE;
            }

            public final void onReport(Story story) {
                Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
                ForYouFragment.this.performStoryAction(story);
            }
        }
        helper.setOnReportListener((Function1) new ReportCallback());
        this.actionHelper = helper;
    }

    private final void initRefreshLayout() {
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setEnableOverScrollDrag(true);
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setHeaderMaxDragRate(20.0f);
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setHeaderHeight(60.0f);
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, StringDecoder.decode(""));
                ListPresenter<RefreshView> presenter = ForYouFragment.this.listPresenter;
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
        ((SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout)).setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, StringDecoder.decode(""));
                ListPresenter<RefreshView> presenter = ForYouFragment.this.listPresenter;
                if (presenter != null) {
                    presenter.loadMore();
                }
            }
        });
    }

    private final void initReloadListener() {
        ((ExceptionLayout) findCachedViewById(Res.Id.exception_layout)).setReloadOnclickListener((Function0) new ReloadListener());
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        ListPresenter<RefreshView> listPresenter2 = this.listPresenter;
        if (listPresenter2 != null) {
            listPresenter2.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.refreshJob;
        if (job != null) {
            Job.DefaultImpls.a(job, null, 1, null);
        }
        CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void createPresenters() {
        Presenter newStoryPresenter = new Presenter<>();
        this.storyPresenter = newStoryPresenter;
        if (newStoryPresenter != null) {
            if (newStoryPresenter == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            addPresenter((BasePresenter) newStoryPresenter);
        }
        ListPresenter newListPresenter = new ListPresenter<>();
        this.listPresenter = newListPresenter;
        if (newListPresenter != null) {
            if (newListPresenter == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            addPresenter((BasePresenter) newListPresenter);
        }
        PlayPresenter newPlayPresenter = new PlayPresenter(StringDecoder.decode(""));
        addPresenter((BasePresenter) newPlayPresenter);
        this.playPresenter = newPlayPresenter;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, StringDecoder.decode(""));
        this.tabName = bundle.getString(StringDecoder.decode(""));
        this.fromPush = bundle.getBoolean(StringDecoder.decode(""));
        this.pendingStory = (Story) bundle.getParcelable(StringDecoder.decode(""));
    }

    @Override
    public void refreshData() {
        refreshLayoutStop();
    }

    private final void refreshStoryState(Story story, int position) {
        StoryStateUpdater.INSTANCE.update(story);
        ViewPager2 viewPager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
        if (viewPager2 != null) {
            viewPager2.post(new ReportExposureRunnable(position));
        }
    }

    public final class ReportExposureRunnable implements Runnable {
        private final int position;

        public ReportExposureRunnable(int position) {
            this.position = position;
        }

        @Override
        public final void run() {
            StoryRecommendAdapter currentAdapter = ForYouFragment.this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyItemChanged(this.position, Integer.valueOf(3));
            }
        }
    }

    @Override
    public void onStoryCollected(Story story, int position) {
        Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
        StoryRecommendAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            Story current = adapter2.getStory(Integer.valueOf(position));
            if (current != null && current.getId() == story.getId()) {
                StoryRecommendAdapter adapter3 = this.adapter;
                if (adapter3 != null) {
                    adapter3.notifyItemChanged(position, Integer.valueOf(2));
                }
            }
        }
    }

    private final void reportStoryExposure(Story story) {
        CharSequence recId = story.getRecId();
        if (!(recId == null || recId.length() == 0)) {
            CharSequence strategy = story.getStrategy();
            if (!(strategy == null || strategy.length() == 0)) {
                StatsReporter.logRecommendExposure(StringDecoder.decode(""), StringDecoder.decode(""), null, story.getRecId(), story.getStrategy(), StringDecoder.decode(""), null, null, 196, null);
            }
        }
    }

    private final void logPageChange(int position, int itemCount) {
        if (this.debug) {
            Log.d(this.logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + itemCount);
        }
        int remaining = itemCount - position - 1;
    }

    public final void autoShowGuide() {
        FragmentActivity activity = getActivity();
        ActivityHost activityHost = (ActivityHost) (!(activity instanceof ActivityHost) ? null : activity);
        if (activityHost != null ? activityHost.isDialogShowing() : false) {
            return;
        }
        ViewPager2 story_viewpager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
        Intrinsics.checkExpressionValueIsNotNull(story_viewpager2, StringDecoder.decode(""));
        RecyclerView.Adapter adapter2 = story_viewpager2.getAdapter();
        if ((adapter2 != null ? adapter2.getItemCount() : 0) <= 0) {
            return;
        }
        if (SettingsStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            if (SettingsStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
                if (this.debug) {
                    Log.d(this.logTag, StringDecoder.decode(""));
                }
                return;
            }
            if (this.loadingMore) {
                if (this.debug) {
                    Log.d(this.logTag, StringDecoder.decode(""));
                }
                return;
            }
            if (isResumed()) {
                this.handler.postDelayed(this.guideRunnable, 500L);
            } else {
                this.guidePending = true;
            }
            return;
        }
        // First run: inflate the slide guide and continue once it is dismissed.
        ViewStub viewStub = (ViewStub) ((ConstraintLayout) findCachedViewById(Res.Id.cl_foryou_container)).findViewById(R.id.ac2);
        if (viewStub != null) {
            viewStub.setVisibility(0);
            ((ConstraintLayout) findCachedViewById(Res.Id.cl_content_container)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((LottieAnimationView) ForYouFragment.this.findCachedViewById(Res.Id.slide_guide)).cancelAnimation();
                    ConstraintLayout cl_content_container = (ConstraintLayout) ForYouFragment.this.findCachedViewById(Res.Id.cl_content_container);
                    Intrinsics.checkExpressionValueIsNotNull(cl_content_container, StringDecoder.decode(""));
                    ViewParent parent = cl_content_container.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView((ConstraintLayout) ForYouFragment.this.findCachedViewById(Res.Id.cl_content_container));
                    }
                    ForYouFragment.this.handler.postDelayed(ForYouFragment.this.guideRunnable, 500L);
                }
            });
            SettingsStore.INSTANCE.putBoolean(StringDecoder.decode(""), Boolean.valueOf(true));
        }
    }

    private final void refreshCollectState() {
        SettingsStore settings = SettingsStore.INSTANCE;
        String key = StringDecoder.decode("");
        if (settings.getBoolean(key, false)) {
            if (this.debug) {
                Log.d(this.logTag, StringDecoder.decode(""));
            }
            return;
        }
        if (this.loadingMore) {
            if (this.debug) {
                Log.d(this.logTag, StringDecoder.decode(""));
            }
            return;
        }
        StoryRecommendAdapter adapter2 = this.adapter;
        Boolean collected;
        if (adapter2 != null) {
            ViewPager2 pager = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
            Story story = adapter2.getStory(pager != null ? Integer.valueOf(pager.getCurrentItem()) : null);
            if (story != null) {
                collected = Boolean.valueOf(story.getCollectStatus() == 1);
            } else {
                collected = null;
            }
        } else {
            collected = null;
        }
        if (Intrinsics.areEqual(collected, Boolean.valueOf(true))) {
            if (this.debug) {
                Log.d(this.logTag, StringDecoder.decode(""));
            }
            SettingsStore.INSTANCE.putBoolean(StringDecoder.decode(""), Boolean.valueOf(true));
            return;
        }
        if (this.debug) {
            Log.d(this.logTag, StringDecoder.decode(""));
        }
        StoryRecommendAdapter adapter3 = this.adapter;
        if (adapter3 != null) {
            ViewPager2 pager = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
            adapter3.showCollectGuide(pager != null ? Integer.valueOf(pager.getCurrentItem()) : null);
        }
    }

    private final void reportStoryPlay(Story story, int position) {
        String event = StringDecoder.decode("");
        String payStatus = PayStatusUtil.describe(story.isPayed() == 1);
        String storyId = String.valueOf(story.getId());
        StatsReporter.logEvent(event, StringDecoder.decode(""), (String) null, storyId, String.valueOf(position), payStatus, (Long) null, (String) null, (String) null, 452, (Object) null);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportStayDuration();
        refreshCurrentHolder();
        scheduleGuide(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumeTime = System.currentTimeMillis();
        refreshCurrentHolder();
        reportCurrentStory();
        scheduleGuide(true);
    }

    private final void reportStayDuration() {
        if (this.resumeTime != 0) {
            long duration = System.currentTimeMillis() - this.resumeTime;
            StatsReporter.logEvent(StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null, (String) null, Long.valueOf(duration), (String) null, (String) null, 446, (Object) null);
        }
    }

    private final void scheduleGuide(boolean resumed) {
        if (resumed) {
            if (this.guidePending) {
                this.guidePending = false;
                this.handler.postDelayed(this.guideRunnable, 500L);
            }
        } else if (this.handler.hasCallbacks(this.guideRunnable)) {
            this.handler.removeCallbacks(this.guideRunnable);
            this.guidePending = true;
        }
    }

    private final void reportCurrentStory() {
        StoryRecommendAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            ViewPager2 story_viewpager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
            Intrinsics.checkExpressionValueIsNotNull(story_viewpager2, StringDecoder.decode(""));
            Story story = adapter2.getStory(Integer.valueOf(story_viewpager2.getCurrentItem()));
            if (story != null) {
                ViewPager2 story_viewpager22 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
                Intrinsics.checkExpressionValueIsNotNull(story_viewpager22, StringDecoder.decode(""));
                refreshStoryState(story, story_viewpager22.getCurrentItem());
            }
        }
    }

    public final void refreshCurrentHolder() {
        StoryRecommendAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            ViewPager2 story_viewpager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
            StoryRecommendHolder holder = adapter2.getHolder(story_viewpager2 != null ? Integer.valueOf(story_viewpager2.getCurrentItem()) : null);
            if (holder != null) {
                holder.setPlayWhenReady(isVisibleToUser());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent busEvent) {
        int index;
        Intrinsics.checkParameterIsNotNull(busEvent, StringDecoder.decode(""));
        if (!isDetached() && isAdded()) {
            int type = busEvent.getType();
            if (type == 2 || type == 3) {
                StoryRecommendAdapter adapter2 = this.adapter;
                ArrayList<Story> stories = adapter2 != null ? adapter2.getStories() : null;
                if (stories != null) {
                    Iterator<Story> it = stories.iterator();
                    int position = 0;
                    while (true) {
                        if (it.hasNext()) {
                            Story next = it.next();
                            long id = next.getId();
                            Object data = busEvent.getData();
                            if (data instanceof Long && id == ((Long) data).longValue()) {
                                break;
                            }
                            position++;
                        } else {
                            position = -1;
                            break;
                        }
                    }
                    index = position;
                } else {
                    index = -1;
                }
                if (index != -1) {
                    StoryRecommendAdapter adapter3 = this.adapter;
                    StoryRecommendHolder holder = adapter3 != null ? adapter3.getHolder(Integer.valueOf(index)) : null;
                    StoryRecommendAdapter adapter4 = this.adapter;
                    ArrayList<Story> current = adapter4 != null ? adapter4.getStories() : null;
                    Story story = current != null ? current.get(index) : null;
                    if (story != null) {
                        story.setPayed(0);
                        story.setPayType(0);
                        if (holder != null) {
                            Intrinsics.checkExpressionValueIsNotNull(story, StringDecoder.decode(""));
                            holder.bindStory(story);
                        }
                    }
                }
            } else if (type == 4) {
                StoryRecommendAdapter adapter5 = this.adapter;
                if (adapter5 != null) {
                    adapter5.notifyItemRangeChanged(0, adapter5.getItemCount() - 1, Integer.valueOf(1));
                }
            } else if (type == 8) {
                StoryRecommendAdapter adapter6 = this.adapter;
                if (adapter6 != null) {
                    adapter6.notifyItemRangeChanged(0, adapter6.getItemCount() - 1, Integer.valueOf(1));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!isAdded() && isDetached()) {
            return;
        }
        if (requestCode == 1000 && resultCode == -1) {
            StoryRecommendAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                ViewPager2 story_viewpager2 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
                Intrinsics.checkExpressionValueIsNotNull(story_viewpager2, StringDecoder.decode(""));
                Story story = adapter2.getStory(Integer.valueOf(story_viewpager2.getCurrentItem()));
                if (story != null) {
                    performStoryAction(story);
                }
            }
        } else if (requestCode == 105 && (PermissionState.INSTANCE.isGranted() || FeatureFlags.INSTANCE.isEnabled())) {
            StoryRecommendAdapter adapter3 = this.adapter;
            if (adapter3 != null) {
                ViewPager2 story_viewpager22 = (ViewPager2) findCachedViewById(Res.Id.story_viewpager2);
                Intrinsics.checkExpressionValueIsNotNull(story_viewpager22, StringDecoder.decode(""));
                Story story = adapter3.getStory(Integer.valueOf(story_viewpager22.getCurrentItem()));
                if (story != null) {
                    performStoryAction(story);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final void startPlayFlow(Story story) {
        if (this.viewState.requireLogin((Fragment) this, 1000)) {
            return;
        }
        this.storyPaid = story.isPayed() == 1;
        ShareHelper helper = this.actionHelper;
        if (helper != null) {
            helper.show(story);
        }
    }

    private final void performStoryAction(Story story) {
        Presenter<RecommendView> presenter = this.storyPresenter;
        if (presenter != null) {
            presenter.downloadTemplate(story);
        }
    }

    @Override
    public void onTemplateReady(StoryTemplate template, Story story) {
        Intrinsics.checkParameterIsNotNull(template, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
        Context context = getContext();
        if (context != null) {
            AncestralBean bean = new AncestralBean();
            bean.setSource(StringDecoder.decode(""));
            bean.setStoryId(String.valueOf(story.getId()));
            bean.setPayStatus(PayStatusUtil.describe(story.isPayed() == 1));
            bean.setPage(StringDecoder.decode(""));
            bean.setPosition(this.currentPosition);
            boolean unlocked = this.storyPaid && story.isPayed() == 0;
            TemplateNavigator navigator = TemplateNavigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            navigator.openEditor(context, (ResourceProvider) ResourceProviderFactory.Companion.get(), template, story, EditorEntry.FOR_YOU, bean, unlocked);
        }
    }

    @Override
    public void showDownloadDialog() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            DialogShower.show((Dialog) (this.loadingDialog = new LoadingDialog(context)));
            LoadingDialog created = this.loadingDialog;
            if (created != null) {
                created.setLoading(true);
            }
            LoadingDialog listened = this.loadingDialog;
            if (listened != null) {
                listened.setListener(new LoadingDialog.Listener() {
                    @Override
                    public void onCancel() {
                        DialogUtils.dismiss((Dialog) ForYouFragment.this.loadingDialog);
                        Presenter<RecommendView> presenter = ForYouFragment.this.storyPresenter;
                        if (presenter != null) {
                            presenter.cancelDownload();
                        }
                    }

                    @Override
                    public void onClose() {
                        DialogUtils.dismiss((Dialog) ForYouFragment.this.loadingDialog);
                        Presenter<RecommendView> presenter = ForYouFragment.this.storyPresenter;
                        if (presenter != null) {
                            presenter.cancelDownload();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateDownloadProgress(int progress) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadFailed(boolean noNetwork, Throwable error) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            if (noNetwork) {
                ToastHelper.show((Context) getAttachedActivity(), R.string.qy);
            } else {
                ToastHelper.show((Context) getAttachedActivity(), R.string.kp);
            }
            return;
        }
        if (error instanceof SocketTimeoutException || error instanceof okhttp3.internal.http2.StreamResetException
                || error instanceof UnknownHostException || error instanceof ConnectException || error instanceof SocketException
                || error instanceof SSLException || error instanceof SSLProtocolException
                || error instanceof SSLHandshakeException) {
            LoadingDialog current = this.loadingDialog;
            if (current != null) {
                current.showError(R.string.qr);
            }
        } else if (error instanceof com.liulishuo.okdownload.core.exception.PreAllocateException) {
            LoadingDialog current = this.loadingDialog;
            if (current != null) {
                current.showError(R.string.to);
            }
        } else {
            LoadingDialog current = this.loadingDialog;
            if (current != null) {
                current.showError(R.string.kp);
            }
        }
    }

    @Override
    public void dismissDownloadDialog() {
        DialogUtils.dismiss((Dialog) this.loadingDialog);
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void stopRefresh() {
        refreshLayoutStop();
    }

    private final void refreshLayoutStop() {
        SmartRefreshLayout smart_refresh_layout = (SmartRefreshLayout) findCachedViewById(Res.Id.smart_refresh_layout);
        if (smart_refresh_layout != null) {
            smart_refresh_layout.closeHeaderOrFooter();
        }
    }

    public final class CollectClickListener extends Lambda implements Function2 {
        public CollectClickListener() {
            super(2);
        }

        @Override
        public Object invoke(Object view, Object position) {
            onCollectClick((View) view, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        public final void onCollectClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
            if (!ClickThrottle.canTrigger()) {
                return;
            }
            StoryRecommendAdapter currentAdapter = ForYouFragment.this.adapter;
            if (currentAdapter != null) {
                Story story = currentAdapter.getStory(Integer.valueOf(position));
                if (story != null) {
                    if (story.getCollectStatus() == 0) {
                        StoryCollector.recordCollect(story);
                    }
                    PlayPresenter presenter = ForYouFragment.this.playPresenter;
                    if (presenter != null) {
                        Context context = view.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                        presenter.toggleCollect(context, story, position);
                    }
                }
            }
        }
    }

    public final class ItemClickListener extends Lambda implements Function3 {
        public ItemClickListener() {
            super(3);
        }

        @Override
        public Object invoke(Object view, Object story, Object position) {
            onItemClick((View) view, (Story) story, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        public final void onItemClick(View view, Story story, int position) {
            Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(story, StringDecoder.decode(""));
            if (!ClickThrottle.canTrigger()) {
                return;
            }
            ForYouFragment.this.startPlayFlow(story);
            ForYouFragment.this.reportRecommendation(story);
            ForYouFragment.this.currentPosition = Integer.valueOf(position);
            String string = ForYouFragment.this.getString(R.string.ul, StringDecoder.decode(""));
            String payStatus = PayStatusUtil.describe(story.isPayed() == 1);
            String storyId = String.valueOf(story.getId());
            StatsReporter.logStoryClick(string, StringDecoder.decode(""), null, null, storyId, null, payStatus,
                    String.valueOf(ForYouFragment.this.currentPosition), null, null, null, null, null, 7980, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.de;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ForYouFragment newInstance(Story story) {
            ForYouFragment forYouFragment = new ForYouFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""), story);
            forYouFragment.setArguments(bundle);
            return forYouFragment;
        }
    }
}
