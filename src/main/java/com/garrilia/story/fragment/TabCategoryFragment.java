package com.garrilia.story.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.adapter.CategoryContentAdapter;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.HotWordAndPromotionData;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.TabBottomData;
import com.garrilia.story.dialog.RewardTempalteDetailDialog;
import com.garrilia.story.dialog.VipTipDialog;
import com.garrilia.story.helper.StoryListHelper;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.RewardTemplateHelper;
import com.garrilia.story.utils.StatisticsReporter;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.LifecycleLottieView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvolix.BuildConfig;
import renvolix.CategoryPresenter;
import renvolix.CategoryView;
import renvolix.ClickThrottle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import renvolix.IconManager;
import renvolix.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.Unit;
import renvolix.ViewContract;
import renvolix.VipManager;

import defPackage.AllCategoryActivity;
import defPackage.PreviewActivity;
import defPackage.SubscriptionActivity;
import defPackage.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.garrilia.story.android.StringDecoder;

public final class TabCategoryFragment extends BaseMVPFragment implements CategoryView {

    private long resumeTime;
    private CategoryPresenter<CategoryView> presenter;
    private CategoryContentAdapter adapter;
    public Map<Integer, View> viewCache = (Map) new LinkedHashMap();
    private ArrayList<Object> dataList = new ArrayList();
    private long clickedStoryId = -1L;
    private boolean resumed;
    private static final boolean debug = BuildConfig.DEBUG;
    public static final String TAG = com.garrilia.story.android.StringDecoder.decode("");
    public static final TabCategoryFragment.Companion companion = new TabCategoryFragment.Companion(null);

    private final void reportStayDuration(){
        if(resumeTime == 0L){
            return;
        }
        long duration = System.currentTimeMillis() - resumeTime;
        EventLogger.logLongDetailEvent(
            com.garrilia.story.android.StringDecoder.decode(""),
            null,
            null,
            null,
            null,
            null,
            Long.valueOf(duration),
            null,
            null,
            null,
            958,
            null
        );
    }
    public static final CategoryContentAdapter getAdapter(TabCategoryFragment tabCategoryFragment) {
        return tabCategoryFragment.adapter;
    }

    public static final void setClickedStoryId(TabCategoryFragment tabCategoryFragment, long storyId) {
        tabCategoryFragment.clickedStoryId = storyId;
    }

    private static final void onProClick(TabCategoryFragment tabCategoryFragment, View view) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));
        Context context = tabCategoryFragment.getContext();
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if ((fragmentActivity == null) || !ClickThrottle.canTrigger()) {
            return;
        }
        EventLogger.logFullEvent(
            com.garrilia.story.android.StringDecoder.decode(""),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            com.garrilia.story.android.StringDecoder.decode(VipManager.INSTANCE.isVip() ? "" : ""),
            null,
            null,
            null,
            30718,
            null
        );
        if (VipManager.INSTANCE.isVip()) {
            VipTipDialog vipTipDialog = new VipTipDialog();
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, com.garrilia.story.android.StringDecoder.decode(""));
            vipTipDialog.showDialog(fragmentManager);
        } else {
            SubscriptionActivity.Companion.start(
                SubscriptionActivity.COMPANION,
                (Activity) fragmentActivity,
                com.garrilia.story.android.StringDecoder.decode(""),
                null,
                0,
                12,
                null
            );
            StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
            if (reporter != null) {
                reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
            }
        }
    }

    private static final void onRefresh(TabCategoryFragment tabCategoryFragment, RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(refreshLayout, com.garrilia.story.android.StringDecoder.decode(""));
        if (debug) {
            Log.d(TAG, com.garrilia.story.android.StringDecoder.decode(""));
        }
        Context context2 = tabCategoryFragment.getContext();
        if (context2 != null) {
            AllCategoryActivity.Launcher.start(AllCategoryActivity.companion, context2, -1002L, null, null, 12, null);
            EventLogger.logFullEvent(
                com.garrilia.story.android.StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                32766,
                null
            );
            StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
            if (reporter != null) {
                reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
            }
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) tabCategoryFragment.findViewById(com.garrilia.story.android.R.id.refresh_category);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public static final CategoryPresenter getPresenter(TabCategoryFragment tabCategoryFragment) {
        return tabCategoryFragment.presenter;
    }

    private static final void onRandomClick(TabCategoryFragment tabCategoryFragment, View view) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));
        tabCategoryFragment.showRewardDialog();
        EventLogger.logFullEvent(
            com.garrilia.story.android.StringDecoder.decode(""),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            32766,
            null
        );
        StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
        if (reporter != null) {
            reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }

    private static final void refreshListOnStart(TabCategoryFragment tabCategoryFragment) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));
        CategoryContentAdapter currentAdapter = tabCategoryFragment.adapter;
        if (currentAdapter != null) {
            currentAdapter.updateVisibleItems((RecyclerView) tabCategoryFragment.findViewById(com.garrilia.story.android.R.id.rv_category));
        }
    }

    private static final void onSearchClick(TabCategoryFragment tabCategoryFragment, View view) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));
        defPackage.Launcher.launch(SearchActivity.launcher, (Fragment) tabCategoryFragment, 0, 2, null);
        StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
        if (reporter != null) {
            reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }

    private static final void refreshListOnResume(TabCategoryFragment tabCategoryFragment) {
        Intrinsics.checkNotNullParameter(tabCategoryFragment, com.garrilia.story.android.StringDecoder.decode(""));

        CategoryContentAdapter currentAdapter = tabCategoryFragment.adapter;
        if (currentAdapter != null) {
            currentAdapter.updateVisibleItems((RecyclerView) tabCategoryFragment.findViewById(com.garrilia.story.android.R.id.rv_category));
        }
    }



    public static final boolean isDebugMode() {
        return debug;
    }

    private final void initSearchIcon() {
        Uri uri = IconManager.INSTANCE.getIconUri(com.garrilia.story.android.StringDecoder.decode(""));
        if (uri == null) {
            ((ImageView) findViewById(com.garrilia.story.android.R.id.iv_search)).setImageResource(com.garrilia.story.android.R.drawable.ic_search);
        } else {
            ((ImageView) findViewById(com.garrilia.story.android.R.id.iv_search)).setImageURI(uri);
        }
        ((ImageView) findViewById(com.garrilia.story.android.R.id.iv_search)).setOnClickListener(view -> onSearchClick(this, view));
    }

    private final void initExceptionLayout() {
        // Reload button of the exception layout asks the presenter for the data again
        final class ReloadAction extends Lambda implements Function0 {
            ReloadAction() {
                super(0);
            }

            public final void reload() {
                CategoryPresenter currentPresenter = TabCategoryFragment.getPresenter(TabCategoryFragment.this);
                if (currentPresenter != null) {
                    currentPresenter.requestData();
                }
            }

            @Override
            public Object invoke() {
                reload();
                return Unit.INSTANCE;
            }
        }
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setReloadOnclickListener((Function0) new ReloadAction());
    }

    @Override
    public void showEmpty() {
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.EMPTY);
    }

    @Override
    public View findViewById(int i) {
        Map<Integer, View> map =this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void setData(List<? extends Object> list, HotWordAndPromotionData hotWordAndPromotionData) {
        Intrinsics.checkNotNullParameter(list, com.garrilia.story.android.StringDecoder.decode(""));
        if (isAdded() && !isDetached()) {
            this.dataList.clear();
            if (hotWordAndPromotionData != null) {
                this.dataList.add(hotWordAndPromotionData);
            }

            this.dataList.addAll(list);
            if (this.dataList.size() > 4) {
                this.dataList.add(new TabBottomData(0, 1, null));
            }

            CategoryContentAdapter currentAdapter = this.adapter;
            boolean isListEmpty = true;
            Collection currentData = currentAdapter == null ? null : currentAdapter.getData();
            if ((currentData != null && !currentData.isEmpty())) {
                isListEmpty = false;
            }

            if (isListEmpty) {
                // First load: attach the adapter with its click callbacks
                RecyclerView recyclerView = (RecyclerView) findViewById(com.garrilia.story.android.R.id.rv_category);
                if (recyclerView != null) {
                    CategoryContentAdapter newAdapter = this.adapter;
                    if (newAdapter != null) {
                        newAdapter.setItems(this.dataList);
                        newAdapter.setOnCategoryClickListener((Function1) new CategoryClickAction(newAdapter));
                        newAdapter.setOnHotWordClickListener((Function1) new HotWordClickAction(newAdapter, this));
                        final class StoryClickAction extends Lambda implements Function3 {
                            StoryClickAction() {
                                super(3);
                            }

                            public final void onStoryClick(ArrayList<Story> stories, int position, long storyId) {
                                PreviewActivity.companion.setStoryList((List) stories);
                                Story story = (Story) stories.get(position);
                                TabCategoryFragment.setClickedStoryId(TabCategoryFragment.this, storyId);
                                AncestralBean bean = new AncestralBean();
                                bean.setSource(com.garrilia.story.android.StringDecoder.decode(""));
                                bean.setTemplateId(String.valueOf(story.getId()));
                                bean.setPosition(Integer.valueOf(position));
                                EventLogger.logClickEvent(
                                    com.garrilia.story.android.StringDecoder.decode(""),
                                    com.garrilia.story.android.StringDecoder.decode(""),
                                    null,
                                    story.getRecId(),
                                    story.getStrategy(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    484,
                                    null
                                );
                                EventLogger.logFullEvent(
                                    com.garrilia.story.android.StringDecoder.decode(""),
                                    null,
                                    null,
                                    null,
                                    String.valueOf(story.getId()),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    32750,
                                    null
                                );
                                Intent intent = new Intent(newAdapter.getContext(), PreviewActivity.class);
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), position);
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), position);
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), story.getId());
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), false);
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), (Parcelable) bean);
                                intent.putExtra(com.garrilia.story.android.StringDecoder.decode(""), true);
                                BaseApplication.Companion.setSource(VideoShareActivity.Companion.getSource());
                                ActivityCompat.startActivityForResult((Activity) newAdapter.getContext(), intent, 10000, null);
                                StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
                                if (reporter != null) {
                                    reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
                                }
                            }

                            @Override
                            public Object invoke(Object stories, Object position, Object storyId) {
                                onStoryClick((ArrayList) stories, ((Number) position).intValue(), ((Number) storyId).longValue());
                                return Unit.INSTANCE;
                            }
                        }
                        newAdapter.setOnStoryClickListener((Function3) new StoryClickAction());
                    }
                    recyclerView.setAdapter(newAdapter);
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(recyclerView.getContext()));
                    if (this.resumed) {
                        recyclerView.post(() -> refreshListOnStart(this));
                    }
                }
            } else {
                CategoryContentAdapter oldAdapter = this.adapter;
                if (oldAdapter != null) {
                    oldAdapter.setItems(this.dataList);
                }

                CategoryContentAdapter notifiedAdapter = this.adapter;
                if (notifiedAdapter != null) {
                    notifiedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.LOADING);
    }

    @Override
    public void showError() {
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.ERROR);
    }


    @Override
    public void showNoNetwork() {
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.NO_NETWORK);
    }

    @Override
    public void showContent() {
        ((ExceptionLayout) findViewById(com.garrilia.story.android.R.id.exception_main_layout)).setLayoutState(ExceptionLayout.State.CONTENT);
    }

    @Override
    public void loadData() {
        CategoryView.DefaultImpls.loadData((CategoryView) this);
    }

    @Override
    protected int getLayoutId() {
        return com.garrilia.story.android.R.layout.fragment_tab_category;
    }

    @Override
    protected void initView() {
        LifecycleLottieView lifecycleLottieView;
        LinearLayout linearLayout;
        super.initView();
        EventBus.getDefault().register(this);
        initExceptionLayout();
        initSearchIcon();
        if (SettingsStore.INSTANCE.isOfflineModeEnabled()) {
            ((ImageView) findViewById(com.garrilia.story.android.R.id.iv_search)).setVisibility(0);
        }
        FragmentActivity fragmentActivity = getActivity();
        this.adapter = fragmentActivity == null ? null : new CategoryContentAdapter((Context) fragmentActivity);
        CategoryPresenter<CategoryView> currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.requestData();
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(com.garrilia.story.android.R.id.refresh_category);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(false);
        }
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findViewById(com.garrilia.story.android.R.id.refresh_category);
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefresh(this, refreshLayout));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(com.garrilia.story.android.R.id.rv_category);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) new RecyclerView.OnScrollListener() {

                private boolean randomShownReported;
                private boolean bottomReached;

                private final boolean isAtBottom(RecyclerView recyclerView) {
                    boolean z = false;
                    if (recyclerView == null) {
                        return false;
                    }
                    return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() ? true : z;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    Intrinsics.checkNotNullParameter(recyclerView, com.garrilia.story.android.StringDecoder.decode(""));
                    super.onScrollStateChanged(recyclerView, i);
                    if (companion.isDebug()) {
                        Log.d(com.garrilia.story.android.StringDecoder.decode(""), Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), Integer.valueOf(i)));
                    }
                    if (i == 0) {
                        CategoryContentAdapter idleAdapter = getAdapter(TabCategoryFragment.this);
                        if (idleAdapter != null) {
                            idleAdapter.updateVisibleItems((RecyclerView) findViewById(com.garrilia.story.android.R.id.rv_category));
                        }
                        StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
                        if (reporter != null) {
                            reporter.reportStop();
                        }
                        CategoryContentAdapter bottomAdapter = getAdapter(TabCategoryFragment.this);
                        boolean z = false;
                        if ((bottomAdapter == null || !bottomAdapter.hasReachedBottomItem(recyclerView)) ? false : true) {
                            LinearLayout linearLayout = (LinearLayout) findViewById(com.garrilia.story.android.R.id.ll_random);
                            if (linearLayout != null) {
                                linearLayout.setVisibility(8);
                            }
                            this.bottomReached = true;
                        }
                        CategoryContentAdapter visibleAdapter = getAdapter(TabCategoryFragment.this);
                        if (visibleAdapter != null && visibleAdapter.isBottomItemVisible(recyclerView)) {
                            z = true;
                        }
                        if (!z) {
                            this.bottomReached = false;
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    Intrinsics.checkNotNullParameter(recyclerView, com.garrilia.story.android.StringDecoder.decode(""));
                    super.onScrolled(recyclerView, i, i2);
                    boolean z = true;
                    LinearLayout linearLayout = (LinearLayout) findViewById(com.garrilia.story.android.R.id.ll_random);
                    if ((linearLayout == null || linearLayout.getVisibility() != 8) ? false : true) {
                        Collection templates = RewardTemplateHelper.INSTANCE.getCachedTemplates();
                        if (((templates == null || templates.isEmpty()) ? false : true) && SettingsStore.INSTANCE.isAutoSaveEnabled() && Math.abs(i2) > ScreenUtils.dpToPx(10.0f) && !this.bottomReached) {
                            LinearLayout linearLayout2 = (LinearLayout) findViewById(com.garrilia.story.android.R.id.ll_random);
                            if (linearLayout2 != null) {
                                linearLayout2.setVisibility(0);
                            }
                            if (!this.randomShownReported) {
                                this.randomShownReported = true;
                                EventLogger.logLongDetailEvent(
                                    com.garrilia.story.android.StringDecoder.decode(""),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1022,
                                    null
                                );
                            }
                        }
                    }
                    if (!isAtBottom(recyclerView)) {
                        z = false;
                    }
                    if (z) {
                        if (companion.isDebug()) {
                            Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""));
                        }
                        LinearLayout linearLayout2 = (LinearLayout) findViewById(com.garrilia.story.android.R.id.ll_random);
                        if (linearLayout2 != null) {
                            linearLayout2.setVisibility(8);
                        }
                    }
                }
            });
        }
        if ((lifecycleLottieView = (LifecycleLottieView) findViewById(com.garrilia.story.android.R.id.home_pro)) != null) {
            lifecycleLottieView.setOnClickListener(view -> onProClick(this, view));
        }
        if ((linearLayout = (LinearLayout) findViewById(com.garrilia.story.android.R.id.ll_random)) != null) {
            linearLayout.setOnClickListener(view -> onRandomClick(this, view));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent indexed) {
        Intrinsics.checkNotNullParameter(indexed, com.garrilia.story.android.StringDecoder.decode(""));
        if (!isDetached() && isAdded()) {
            if (debug) {
                Log.d(TAG, Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), Integer.valueOf(indexed.getCode())));
            }
            if (indexed.getCode() == 28) {
                StoryListHelper.INSTANCE.updateStory(this.clickedStoryId);
            }
            boolean z = indexed.getCode() == 4 || indexed.getCode() == 18 || indexed.getCode() == 22;
            if (z) {
                if (VipManager.INSTANCE.isVip()) {
                    LifecycleLottieView lifecycleLottieView = (LifecycleLottieView) findViewById(com.garrilia.story.android.R.id.home_pro);
                    if (lifecycleLottieView != null) {
                        lifecycleLottieView.setVisibility(8);
                    }
                } else {
                    LifecycleLottieView lifecycleLottieView2 = (LifecycleLottieView) findViewById(com.garrilia.story.android.R.id.home_pro);
                    if (lifecycleLottieView2 != null) {
                        lifecycleLottieView2.setVisibility(0);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportStayDuration();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        resumed = true;
        if (VipManager.INSTANCE.isVip()) {
            LifecycleLottieView lifecycleLottieView = (LifecycleLottieView) findViewById(com.garrilia.story.android.R.id.home_pro);
            if (lifecycleLottieView != null) {
                lifecycleLottieView.setVisibility(8);
            }
        } else {
            LifecycleLottieView lifecycleLottieView2 = (LifecycleLottieView) findViewById(com.garrilia.story.android.R.id.home_pro);
            if (lifecycleLottieView2 != null) {
                lifecycleLottieView2.setVisibility(0);
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(com.garrilia.story.android.R.id.rv_category);
        if (recyclerView != null) {
            recyclerView.post(() -> refreshListOnResume(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, com.garrilia.story.android.StringDecoder.decode(""));
        ImmersionBar.with((Fragment) this).titleBarMarginTop((View) (TextView) findViewById(com.garrilia.story.android.R.id.tv_all)).init();
        super.onViewCreated(view, bundle);
    }


    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    protected void initPresenter() {
        CategoryPresenter newPresenter = new CategoryPresenter<>();
        this.presenter = newPresenter;
        if (newPresenter != null) {
            registerPresenter((ViewContract) newPresenter);
        }
    }

    public final void showRewardDialog() {
        Story story = RewardTemplateHelper.INSTANCE.pickUnseenStory();
        if (debug) {
            Log.d(TAG, Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), story));
        }
        if (story != null) {
            RewardTempalteDetailDialog rewardTempalteDetailDialog = new RewardTempalteDetailDialog();
            rewardTempalteDetailDialog.setStory(story);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, com.garrilia.story.android.StringDecoder.decode(""));
            rewardTempalteDetailDialog.showDialog(childFragmentManager);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return TabCategoryFragment.isDebugMode();
        }
    }

    // Opens the category page for the clicked category id
    private static final class CategoryClickAction extends Lambda implements Function1 {
        final CategoryContentAdapter adapter;

        CategoryClickAction(CategoryContentAdapter adapter) {
            super(1);
            this.adapter = adapter;
        }

        public final void onCategoryClick(long categoryId) {
            AllCategoryActivity.Launcher.start(AllCategoryActivity.companion, adapter.getContext(), categoryId, null, null, 12, null);
            StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
            if (reporter != null) {
                reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
            }
        }

        @Override
        public Object invoke(Object categoryId) {
            onCategoryClick(((Number) categoryId).longValue());
            return Unit.INSTANCE;
        }
    }

    // A promotion runs its own action, a hot word opens the search page
    private static final class HotWordClickAction extends Lambda implements Function1 {
        final CategoryContentAdapter adapter;
        final TabCategoryFragment fragment;

        HotWordClickAction(CategoryContentAdapter adapter, TabCategoryFragment fragment) {
            super(1);
            this.adapter = adapter;
            this.fragment = fragment;
        }

        public final void onHotWordClick(Object item) {
            if (item instanceof PromotionInfo) {
                ((PromotionInfo) item).gotoAction(adapter.getContext(), com.garrilia.story.android.StringDecoder.decode(""));
            } else {
                SearchActivity.launcher.launchWithKeyword((Fragment) fragment, (String) item);
            }
            StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
            if (reporter != null) {
                reporter.reportEvent(com.garrilia.story.android.StringDecoder.decode(""));
            }
        }

        @Override
        public Object invoke(Object item) {
            onHotWordClick(item);
            return Unit.INSTANCE;
        }
    }
}
