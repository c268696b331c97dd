package com.garrilia.story.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.veltatix.myvideo.activity.ADWebActivity;
import com.garrilia.story.ad.AdCallback;
import com.garrilia.story.ad.AdLog;
import com.garrilia.story.ad.InterstitialAdHelper;
import com.garrilia.story.adapter.StoryDetailAdapter;
import com.garrilia.story.adapter.StoryDetailHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.constant.EntryFrom;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.base.mvp.BasePresenter;
import com.garrilia.story.base.mvp.MvpView;
import com.garrilia.story.base.remote.RemoteConfig;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.base.util.PageRecorder;
import renvolix.MmkvStore;
import com.garrilia.story.base.util.RatingTrigger;
import com.garrilia.story.base.util.ToastUtils;
import com.garrilia.story.bean.ExoPreloadBean;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryKt;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.common.Res;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.LoadingDialog;
import com.garrilia.story.dialog.PermissionGuide;
import com.garrilia.story.dialog.PermissionGuideDialog;
import com.garrilia.story.dialog.ShareBottomDialog;
import com.garrilia.story.dialog.ShareDialogListener;
import com.garrilia.story.preload.VideoPreloader;
import com.garrilia.story.presenter.StoryActionPresenter;
import com.garrilia.story.presenter.StoryLoadPresenter;
import com.garrilia.story.presenter.TemplatePresenter;
import com.garrilia.story.presenter.view.CollectView;
import com.garrilia.story.presenter.view.StoryLoadView;
import com.garrilia.story.presenter.view.TemplateView;
import com.garrilia.story.report.EventReporter;
import com.garrilia.story.share.ShareAppMoreDialog;
import com.garrilia.story.share.model.ShareTarget;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;
import com.garrilia.story.stats.StoryStats;
import com.garrilia.story.utils.GuideUtils;
import com.garrilia.story.utils.StoryAction;
import com.garrilia.story.utils.StoryActionHelper;
import com.garrilia.story.utils.StoryStateCache;
import com.garrilia.story.utils.TemplateLauncher;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.EditSession;
import com.garrilia.story.zennovik.util.EditSessionManager;
import com.garrilia.story.zennovik.util.StoryShareUtils;
import com.garrilia.story.vip.VipManager;
import com.garrilia.story.widget.DialogShower;
import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

import shared.ExceptionLayout;
import shared.LinkOpener;
import shared.StoryEditLauncher;
import shared.StoryHostActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import kotlin.Unit;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;


import org.greenrobot.eventbus.ThreadMode;

public final class StoryDetailFragment extends BaseMVPFragment implements StoryLoadView, TemplateView, CollectView {

    public static final String TAG = StringDecoder.decode("");
    public static final StoryDetailFragment.Companion Companion = new StoryDetailFragment.Companion(null);
    private static final boolean DEBUG = AppConfig.DEBUG;
    private final StoryDetailFragment self = (StoryDetailFragment) this;
    private kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    private final ArrayList<Story> storyList = new ArrayList<>();
    private StoryActionPresenter actionReporter;
    private TemplatePresenter<TemplateView> storyFetcher;
    private HashMap viewCache;
    private LoadingDialog loadingDialog;
    private StoryActionHelper storyActionHelper;
    private int currentIndex;
    private kotlinx.coroutines.Job job;
    private int topMargin;
    private boolean hasShownGuide;
    private int lastIndex;
    private long storyId;
    private String pageSource = "";
    private AncestralBean ancestralBean;
    private StoryDetailAdapter adapter;
    private int targetIndex = -1;
    private long targetStoryId = -1L;
    private long launchId = -1L;
    private int launchType = -1;
    private int forcePayTypeExtra = -1;
    private boolean isPaid;
    private long resumeTime;
    private String sourceTag;
    private String sourceId;
    private String sourceName;
    private boolean isEnd;
    private final ArrayList<ExoPreloadBean> preloadList = new ArrayList<>();
    private boolean pendingResumeDialog;
    private Integer currentPosition;
    private StoryLoadPresenter presenter;
    private boolean wasPaused;

    private final boolean isResumedState() {
        return isResumed();
    }

    public static final StoryLoadPresenter getPresenter(StoryDetailFragment fragment) {
        return fragment.presenter;
    }

    public static final long getLaunchId(StoryDetailFragment fragment) {
        return fragment.launchId;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    private final void bindBackClick() {
        ((ImageView) findCachedView(Res.Id.img_back)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StoryDetailFragment.this.finishWithResult();
            }
        });
    }

    private final void applyStatusBarMargin() {
        int max = Math.max(ImmersionBar.getStatusBarHeight((Fragment) this), ImmersionBar.getNotchHeight((Fragment) this));
        this.topMargin = max;
        if (max <= 0) {
            this.topMargin = (int) DisplayUtils.dpToPx(24.0f, getContext());
        }
        ImageView imageView = (ImageView) findCachedView(Res.Id.img_back);
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams) ? null : layoutParams);
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = this.topMargin;
            ((ImageView) findCachedView(Res.Id.img_back)).requestLayout();
        }
    }

    private final void mirrorBackIconForRtl() {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, StringDecoder.decode(""));
        if (configuration.getLayoutDirection() == 1) {
            ImageView imageView = (ImageView) findCachedView(Res.Id.img_back);
            Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
            imageView.setScaleX(-1.0f);
        }
    }

    private final void initShareHelper() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String pageName = StringDecoder.decode("");
            String actionSource = StringDecoder.decode("");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
            StoryActionHelper helper = new StoryActionHelper(context, pageName, actionSource, childFragmentManager, null, 16, null);
            final class UseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                UseHandler() {
                    super(1);
                }

                public final void handle(Story story) {
                    Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
                    StoryDetailFragment.handleStoryResultFor(StoryDetailFragment.this, story);
                }

                @Override
                public Object invoke(Object value) {
                    handle((Story) value);
                    return Unit.INSTANCE;
                }
            }
            helper.setOnUse((kotlin.jvm.functions.Function1) new UseHandler());
            final class UseWithActionHandler extends Lambda implements kotlin.jvm.functions.Function2 {
                UseWithActionHandler() {
                    super(2);
                }

                public final void handle(Story story, StoryAction action) {
                    Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
                    StoryDetailFragment.handleStoryResultFor(StoryDetailFragment.this, story);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    handle((Story) first, (StoryAction) second);
                    return Unit.INSTANCE;
                }
            }
            helper.setOnUseWithAction((kotlin.jvm.functions.Function2) new UseWithActionHandler());
            final class OpenLinkHandler extends Lambda implements Function3 {
                OpenLinkHandler() {
                    super(3);
                }

                public final void handle(String link, Long id, StoryAction action) {
                    Intrinsics.checkNotNullParameter(link, StringDecoder.decode(""));
                    FragmentActivity activity = StoryDetailFragment.this.getActivity();
                    if (activity != null) {
                        LinkOpener.Companion opener = LinkOpener.Companion;
                        Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                        LinkOpener.Companion.open(opener, (Activity) activity, link, id != null ? String.valueOf(id.longValue()) : null, 0, 8,
                                null);
                    }
                }

                @Override
                public Object invoke(Object first, Object second, Object third) {
                    handle((String) first, (Long) second, (StoryAction) third);
                    return Unit.INSTANCE;
                }
            }
            helper.setOnOpenLink((Function3) new OpenLinkHandler());
            final class UnlockedHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                UnlockedHandler() {
                    super(1);
                }

                public final void handle(Story story) {
                    Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
                    StoryDetailFragment.handleStoryResultFor(StoryDetailFragment.this, story);
                }

                @Override
                public Object invoke(Object value) {
                    handle((Story) value);
                    return Unit.INSTANCE;
                }
            }
            helper.setOnUnlocked((kotlin.jvm.functions.Function1) new UnlockedHandler());
            this.storyActionHelper = helper;
        }
    }

    private final void registerPageListener() {
        ((ViewPager2) findCachedView(Res.Id.story_viewpager2))
                .registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback) new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ((ViewPager2) StoryDetailFragment.this.findCachedView(Res.Id.story_viewpager2))
                        .post((Runnable) new Runnable() {
                    @Override
                    public final void run() {
                        if (StoryDetailFragment.this.isAdded()) {
                            StoryDetailFragment.selectPage(StoryDetailFragment.this, position);
                        }
                    }
                });
            }
        });
    }

    public static final int getCurrentIndex(StoryDetailFragment fragment) {
        return fragment.currentIndex;
    }

    public static final void preloadFrom(StoryDetailFragment fragment, int index) {
        fragment.preloadAround(index);
    }

    public static final void onStoryChosenStatic(StoryDetailFragment fragment, Story story) {
        fragment.chooseStory(story);
    }

    public static final ArrayList getStoryList(StoryDetailFragment fragment) {
        return fragment.storyList;
    }

    public static final void handleStoryResultFor(StoryDetailFragment fragment, Story story) {
        fragment.handleStoryResult(story);
    }

    public static final StoryDetailAdapter getAdapter(StoryDetailFragment fragment) {
        return fragment.adapter;
    }

    public static final LoadingDialog getLoadingDialog(StoryDetailFragment fragment) {
        return fragment.loadingDialog;
    }

    public static final TemplatePresenter getStoryFetcher(StoryDetailFragment fragment) {
        return fragment.storyFetcher;
    }

    public static final StoryActionPresenter getActionReporter(StoryDetailFragment fragment) {
        return fragment.actionReporter;
    }

    private final void bindAdapterListeners() {
        final class ReloadHandler extends Lambda implements kotlin.jvm.functions.Function0 {
            ReloadHandler() {
                super(0);
            }

            public final void reload() {
                if (StoryDetailFragment.Companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                Context context = StoryDetailFragment.this.getContext();
                if (context != null) {
                    StoryLoadPresenter loadPresenter = StoryDetailFragment.getPresenter(StoryDetailFragment.this);
                    if (loadPresenter != null) {
                        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                        loadPresenter.loadStory(context, StoryDetailFragment.getLaunchId(StoryDetailFragment.this));
                    }
                }
            }

            @Override
            public Object invoke() {
                reload();
                return Unit.INSTANCE;
            }
        }
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setReloadOnclickListener((kotlin.jvm.functions.Function0) new ReloadHandler());
    }

    private final void bindStoryAdapterEvents() {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter != null) {
            final class UseClickListener extends Lambda implements Function3 {
                UseClickListener() {
                    super(3);
                }

                public final void handle(View view, Story story, int position) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
                    if (!ClickThrottle.canTrigger()) {
                        return;
                    }
                    StoryDetailFragment.setCurrentPosition(StoryDetailFragment.this, Integer.valueOf(position));
                    StoryDetailFragment.onStoryChosenStatic(StoryDetailFragment.this, story);
                    StoryDetailFragment.shareStoryFor(StoryDetailFragment.this, story);
                    StoryStats.recordAction(story, 1);
                }

                @Override
                public Object invoke(Object first, Object second, Object third) {
                    handle((View) first, (Story) second, ((Number) third).intValue());
                    return Unit.INSTANCE;
                }
            }
            storyDetailAdapter.setOnUseClickListener((Function3) new UseClickListener());
        }
        StoryDetailAdapter storyDetailAdapter2 = this.adapter;
        if (storyDetailAdapter2 != null) {
            final class CollectClickListener extends Lambda implements kotlin.jvm.functions.Function2 {
                CollectClickListener() {
                    super(2);
                }

                public final void handle(View view, int position) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    if (!ClickThrottle.canTrigger()) {
                        return;
                    }
                    StoryDetailAdapter detailAdapter = StoryDetailFragment.getAdapter(StoryDetailFragment.this);
                    Object fallback = null;
                    Object item;
                    if (detailAdapter != null) {
                        item = detailAdapter.getItem(Integer.valueOf(position));
                    } else {
                        item = null;
                    }
                    Story story = (Story) (item instanceof Story ? item : fallback);
                    if (story != null) {
                        if (story.getCollectStatus() == 0) {
                            StoryStats.recordAction(story, 0);
                            RatingTrigger.recordPositiveAction();
                        }
                        StoryActionPresenter reporter = StoryDetailFragment.getActionReporter(StoryDetailFragment.this);
                        if (reporter != null) {
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                            reporter.toggleCollect(context, story, position);
                        }
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    handle((View) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            storyDetailAdapter2.setOnCollectClickListener((kotlin.jvm.functions.Function2) new CollectClickListener());
        }
        StoryDetailAdapter storyDetailAdapter3 = this.adapter;
        if (storyDetailAdapter3 != null) {
            final class ShareClickListener extends Lambda implements kotlin.jvm.functions.Function2 {
                ShareClickListener() {
                    super(2);
                }

                public final void handle(View view, int position) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    if (!ClickThrottle.canTrigger()) {
                        return;
                    }
                    StoryDetailAdapter detailAdapter = StoryDetailFragment.getAdapter(StoryDetailFragment.this);
                    Object fallback = null;
                    Object item;
                    if (detailAdapter != null) {
                        item = detailAdapter.getItem(Integer.valueOf(position));
                    } else {
                        item = null;
                    }
                    Story story = (Story) (item instanceof Story ? item : fallback);
                    if (story != null) {
                        EventReporter.logShareEvent(StringDecoder.decode(""), null, null, null,
                                String.valueOf(story.getId()), null, null, null, null, null, null, null, null, null, null,
                                32750, null);
                        String shareText = StringDecoder.decode("")
                                + story.getId();
                        ShareBottomDialog dialog = ShareBottomDialog.Companion.newInstance((ShareDialogListener) new ShareDialogListener() {
                            @Override
                            public void onShareClicked() {
                                StoryDetailFragment.setPendingResume(StoryDetailFragment.this, true);
                            }

                            @Override
                            public void onDismissed() {}
                        });
                        dialog.setShareText(shareText);
                        dialog.setShowMore(true);
                        final class ShareTargetHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                            ShareTargetHandler() {
                                super(1);
                            }

                            public final void handle(ShareTarget target) {
                                String eventName = StringDecoder.decode("");
                                String packageName;
                                if (target == null || (packageName = target.getPackageName()) == null) {
                                    packageName = StringDecoder.decode("");
                                }
                                String activityName = target != null ? target.getActivityName() : null;
                                String storyIdText = String.valueOf(story.getId());
                                String from = StringDecoder.decode("");
                                String shareType = StringDecoder.decode("");
                                EventReporter.logShareEvent(eventName, from, StringDecoder.decode(""), null, storyIdText, null, shareType,
                                        null, null, null, null, null, null, packageName, activityName, 8104, null);
                                if (target == null) {
                                    // No direct target was picked: offer the full list of apps.
                                    ShareAppMoreDialog moreDialog = new ShareAppMoreDialog((ShareDialogListener) new ShareDialogListener() {
                                        @Override
                                        public void onShareClicked() {
                                            StoryDetailFragment.setPendingResume(StoryDetailFragment.this, true);
                                        }

                                        @Override
                                        public void onDismissed() {}
                                    });
                                    moreDialog.setType(ShareAppMoreDialog.Type.LINK);
                                    moreDialog.setShareText(shareText);
                                    final class MoreAppHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                                        MoreAppHandler() {
                                            super(1);
                                        }

                                        public final void handle(AppResolveInfo info) {
                                            Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
                                            String appEventName = StringDecoder.decode("");
                                            ResolveInfo resolveInfo = info.getResolveInfo();
                                            ActivityInfo activityInfo;
                                            String appPackageName;
                                            if (resolveInfo == null || (activityInfo = resolveInfo.activityInfo) == null
                                                    || (appPackageName = activityInfo.packageName) == null) {
                                                appPackageName = StringDecoder.decode("");
                                            }
                                            ResolveInfo resolveInfo2 = info.getResolveInfo();
                                            ActivityInfo activityInfo2;
                                            String name;
                                            if (resolveInfo2 != null && (activityInfo2 = resolveInfo2.activityInfo) != null) {
                                                name = activityInfo2.name;
                                            } else {
                                                name = null;
                                            }
                                            String appStoryId = String.valueOf(story.getId());
                                            String appFrom = StringDecoder.decode("");
                                            String appShareType = StringDecoder.decode("");
                                            EventReporter.logShareEvent(appEventName, appFrom, StringDecoder.decode(""), null,
                                                    appStoryId, null, appShareType, null, null, null, null, null, null, appPackageName,
                                                    name, 8104, null);
                                            if (StoryDetailFragment.Companion.isDebug()) {
                                                Log.d(StringDecoder.decode(""),
                                                        StringDecoder.decode(""));
                                            }
                                        }

                                        @Override
                                        public Object invoke(Object value) {
                                            handle((AppResolveInfo) value);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    moreDialog.setOnAppClick((kotlin.jvm.functions.Function1) new MoreAppHandler());
                                    FragmentManager childFragmentManager1 = StoryDetailFragment.this.getChildFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(childFragmentManager1,
                                            StringDecoder.decode(""));
                                    moreDialog.showDialog(childFragmentManager1);
                                } else if (StoryDetailFragment.Companion.isDebug()) {
                                    Log.d(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                }
                            }

                            @Override
                            public Object invoke(Object value) {
                                handle((ShareTarget) value);
                                return Unit.INSTANCE;
                            }
                        }
                        dialog.setOnTargetClick((kotlin.jvm.functions.Function1) new ShareTargetHandler());
                        FragmentManager childFragmentManager = StoryDetailFragment.this.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
                        dialog.showDialog(childFragmentManager);
                        RatingTrigger.recordPositiveAction();
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    handle((View) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            storyDetailAdapter3.setOnShareClickListener((kotlin.jvm.functions.Function2) new ShareClickListener());
        }
    }

    private final void chooseStory(Story story) {
        if (ClickThrottle.canTriggerAfter(1000)) {
            if (StoryKt.isSupportVersion(story)) {
                this.isPaid = story.isPayed() == 1;
                StoryActionHelper helper = this.storyActionHelper;
                if (helper != null) {
                    helper.handle(story);
                    return;
                }
                return;
            }
            showCommonDialog();
        }
    }

    private final void showCommonDialog() {
        CommonRoundRectDialog commonRoundRectDialog = new CommonRoundRectDialog();
        commonRoundRectDialog.setTitleRes(Integer.valueOf(R.string.a2b));
        commonRoundRectDialog.setMessageRes(Integer.valueOf(R.string.a2a));
        commonRoundRectDialog.setPositiveRes(Integer.valueOf(R.string.a7u));
        commonRoundRectDialog.setNegativeRes(R.string.a2g);
        commonRoundRectDialog.setOnPositiveClick((kotlin.jvm.functions.Function0) new ReloadDialogAction(commonRoundRectDialog));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
        commonRoundRectDialog.showDialog(childFragmentManager);
    }

    public static final void loadMoreStories(StoryDetailFragment fragment) {
        fragment.checkAndShowAd();
    }

    private final void handleStoryResult(Story story) {
        if (story.getConfigExpand() == null) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            TemplatePresenter<TemplateView> fetcher = this.storyFetcher;
            if (fetcher != null) {
                fetcher.loadTemplate(story);
            }
        } else {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            openStoryDetail(story);
        }
    }

    private final void openStoryDetail(Story story) {
        boolean z = this.isPaid && story.isPayed() == 0;
        Context context = getContext();
        if (context != null) {
            StoryEditLauncher.Companion launcher = StoryEditLauncher.Companion;
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            launcher.launch(context, null, story, EntryFrom.DETAIL, this.ancestralBean, StoryEditLauncher.Mode.DEFAULT, z, null);
        }
    }

    private final void checkPageGuide(int i) {
        if (!tryAttachVideo(i)) {
            if (i != this.lastIndex) {
                MmkvStore.putValue(Boolean.valueOf(true), StringDecoder.decode(""));
            } else {
                showGuideIfNeeded();
            }
        }
    }

    private final boolean tryAttachVideo(int i) {
        if (!RemoteConfig.INSTANCE.isVipGuideEnabled() || !org.e.a.b_2.k() || MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
            MmkvStore.putValue(Boolean.valueOf(true), StringDecoder.decode(""));
            return false;
        }
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter == null) {
            return false;
        }
        View itemView = storyDetailAdapter.getItemView(i);
        if (itemView == null) {
            return false;
        }
        View guideView = itemView.findViewById(R.id.a_x);
        if (guideView == null) {
            throw new kotlin.TypeCastException(StringDecoder.decode(""));
        }
        GuideUtils.showVipGuide(guideView, (Activity) getActivity());
        this.hasShownGuide = true;
        return true;
    }

    private final void showGuideIfNeeded() {
        boolean z;
        FragmentActivity activity = getActivity();
        if (activity instanceof StoryHostActivity) {
            z = ((StoryHostActivity) activity).isGuideDisabled();
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
        Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
        RecyclerView.Adapter pagerAdapter = viewPager2.getAdapter();
        if ((pagerAdapter != null ? pagerAdapter.getItemCount() : 0) <= 1 || MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        ViewStub viewStub = (ViewStub) ((ConstraintLayout) findCachedView(Res.Id.cl_foryou_container)).findViewById(R.id.ak_);
        if (viewStub != null) {
            viewStub.setVisibility(0);
            ((ConstraintLayout) findCachedView(Res.Id.cl_content_container))
                    .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((LottieAnimationView) StoryDetailFragment.this.findCachedView(Res.Id.slide_guide)).cancelAnimation();
                    ConstraintLayout layout = (ConstraintLayout) StoryDetailFragment.this.findCachedView(Res.Id.cl_content_container);
                    Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
                    ViewParent parent = layout.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent)
                                .removeView((ConstraintLayout) StoryDetailFragment.this.findCachedView(Res.Id.cl_content_container));
                    }
                }
            });
            MmkvStore.putValue(Boolean.valueOf(true), StringDecoder.decode(""));
        }
    }

    private final void updateCurrentStory() {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter != null) {
            ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
            Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
            Object item = storyDetailAdapter.getItem(Integer.valueOf(viewPager2.getCurrentItem()));
            if (item != null && item instanceof Story) {
                Story story = (Story) item;
                ViewPager2 viewPager22 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
                Intrinsics.checkNotNullExpressionValue(viewPager22, StringDecoder.decode(""));
                updateStoryHolder(story, viewPager22.getCurrentItem());
            }
        }
    }

    private final void prefetchIfNear(int i, int i2) {
        if (DEBUG) {
            String str = TAG;
            Log.d(str, StringDecoder.decode("") + i + StringDecoder.decode("") + i2);
        }
        if (i2 - i - 1 < 10) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(Long.valueOf(this.storyId), 6));
        }
    }

    private final void checkAndShowAd() {
        if (DEBUG) {
            String str = TAG;
            Log.d(str, StringDecoder.decode("") + this.hasShownGuide + StringDecoder.decode("") + this.launchType);
        }
        if ((!this.hasShownGuide || RemoteConfig.INSTANCE.isAdAfterVipGuideEnabled()) && this.launchType != 2) {
            long lastShown = MmkvStore.getLong(StringDecoder.decode(""), 0L);
            if (Math.abs(System.currentTimeMillis() - lastShown) > RemoteConfig.INSTANCE.getInterstitialIntervalMinutes() * 60000L) {
                MmkvStore.putValue(Long.valueOf(System.currentTimeMillis()), StringDecoder.decode(""));
                InterstitialAdHelper.show(StringDecoder.decode(""),
                        (MvpView) this.self, (AdCallback) new AdCallback() {
                    @Override
                    public void onFinished() {
                        ConstraintLayout layout = (ConstraintLayout) StoryDetailFragment.this.findCachedView(Res.Id.cl_content_container);
                        if (layout != null && (((View) layout).getVisibility() == 0 ? 1 : 0) == 1) {
                            return;
                        }
                        VipManager vipManager = VipManager.INSTANCE;
                        FragmentManager childFragmentManager = StoryDetailFragment.this.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager,
                                StringDecoder.decode(""));
                        vipManager.showOffer(childFragmentManager);
                    }

                    @Override
                    public void onClosed() {
                        AdCallback.DefaultImpls.onClosed(this);
                    }
                }, false, 8, null);
            }
        }
    }

    private final void reportStayDuration() {
        if (this.resumeTime != 0L) {
            EventReporter.logEvent(StringDecoder.decode(""), null, null, null, null, null, Long.valueOf(System.currentTimeMillis() - this.resumeTime), null, null, 446, null);
        }
    }

    private final void refreshCurrentHolder() {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter != null) {
            ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
            StoryDetailHolder holder = storyDetailAdapter.getHolder(viewPager2 != null ? Integer.valueOf(viewPager2.getCurrentItem()) : null);
            if (holder != null) {
                holder.setActive(isResumedState());
            }
        }
    }

    // Queues the item at the given index and the following ones until two videos are collected.
    private final void preloadAround(int i) {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter != null) {
            ArrayList<Object> items = storyDetailAdapter.getItems();
            if (items != null) {
                int size = items.size();
                this.preloadList.clear();
                if (i <= size) {
                    int i2 = i;
                    while (this.preloadList.size() < 2) {
                        Object item = kotlin.collections.CollectionsKt.getOrNull((List) items, i2);
                        if (item != null) {
                            if (item instanceof Story) {
                                String m3u8Url = ((Story) item).getM3u8Url();
                                if (m3u8Url != null) {
                                    this.preloadList.add(new ExoPreloadBean(m3u8Url, i2 == i ? -1 : 3, true));
                                }
                            } else {
                                AdLog.log(StringDecoder.decode(""));
                            }
                        }
                        if (i2 == size) {
                            break;
                        }
                        i2++;
                    }
                }
                VideoPreloader.preload((List) this.preloadList);
            }
        }
    }

    private final void loadFromIntent(Intent intent) {
        this.isEnd = intent.getBooleanExtra(StringDecoder.decode(""), false);
        this.storyId = intent.getLongExtra(StringDecoder.decode(""), 0L);
        String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.pageSource = stringExtra;
        this.ancestralBean = (AncestralBean) intent.getParcelableExtra(StringDecoder.decode(""));
        this.targetIndex = intent.getIntExtra(StringDecoder.decode(""), -1);
        this.targetStoryId = intent.getLongExtra(StringDecoder.decode(""), -1L);
        this.sourceName = intent.getStringExtra(StringDecoder.decode(""));
        Collection<Story> collection = (Collection) TemplateChildFragment.Companion.getStoryList();
        if (collection == null || collection.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        applyStoryList(TemplateChildFragment.Companion.getStoryList());
    }

    private final void loadFromLaunchIntent(long j, Intent intent) {
        this.launchId = j;
        this.sourceId = intent.getStringExtra(StringDecoder.decode(""));
        this.sourceTag = intent.getStringExtra(StringDecoder.decode(""));
        this.launchType = intent.getIntExtra(StringDecoder.decode(""), -1);
        String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            try {
                Intrinsics.checkNotNullExpressionValue((Object) stringExtra, StringDecoder.decode(""));
                this.forcePayTypeExtra = Integer.parseInt(stringExtra);
            } catch (Exception unused) {
                this.forcePayTypeExtra = -1;
            }
        }
        ExceptionLayout exceptionLayout = (ExceptionLayout) findCachedView(Res.Id.exception_layout);
        Intrinsics.checkNotNullExpressionValue(exceptionLayout, StringDecoder.decode(""));
        exceptionLayout.setVisibility(0);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StoryLoadPresenter loadPresenter = this.presenter;
            if (loadPresenter != null) {
                Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                loadPresenter.loadStory((Context) activity, this.launchId);
            }
        }
    }

    public static final void setCurrentPosition(StoryDetailFragment fragment, Integer num) {
        fragment.currentPosition = num;
    }

    private final void readLaunchIntent() {
        FragmentActivity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent == null) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        long longExtra = intent.getLongExtra(StringDecoder.decode(""), -1L);
        if (longExtra == -1L) {
            String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
            if (stringExtra != null) {
                longExtra = -1L;
                try {
                    Intrinsics.checkNotNullExpressionValue((Object) stringExtra, StringDecoder.decode(""));
                    longExtra = Long.parseLong(stringExtra);
                } catch (Exception unused) {
                }
            }
        }
        if (longExtra == -1L) {
            loadFromIntent(intent);
        } else {
            loadFromLaunchIntent(longExtra, intent);
        }
    }

    private final void applyStoryList(List<Story> list) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (this.adapter == null) {
            StoryDetailAdapter storyDetailAdapter = new StoryDetailAdapter();
            storyDetailAdapter.setTopMargin(this.topMargin);
            this.adapter = storyDetailAdapter;
            bindStoryAdapterEvents();
        }
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
        Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
        viewPager2.setAdapter((RecyclerView.Adapter) this.adapter);
        ViewPager2 viewPager22 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
        Intrinsics.checkNotNullExpressionValue(viewPager22, StringDecoder.decode(""));
        viewPager22.setOrientation(1);
        if (list != null) {
            this.storyList.addAll((Collection) list);
            StoryDetailAdapter storyDetailAdapter2 = this.adapter;
            if (storyDetailAdapter2 != null) {
                storyDetailAdapter2.setItems(this.storyList);
            }
        }
        StoryDetailAdapter storyDetailAdapter3 = this.adapter;
        ArrayList<Object> items;
        Integer num;
        if (storyDetailAdapter3 != null && (items = storyDetailAdapter3.getItems()) != null) {
            Iterator it = ((List) items).iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                Object next = it.next();
                if (next instanceof Story && ((Story) next).getId() == this.targetStoryId) {
                    break;
                }
                i++;
            }
            num = i;
        } else {
            num = null;
        }
        if (num != null && num.intValue() != -1) {
            this.lastIndex = num;
            this.currentIndex = num;
            ((ViewPager2) findCachedView(Res.Id.story_viewpager2)).setCurrentItem(this.currentIndex, false);
            ViewPager2 viewPager23 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
            if (viewPager23 != null) {
                ViewTreeObserver viewTreeObserver = viewPager23.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (StoryDetailFragment.Companion.isDebug()) {
                                Log.d(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                            }
                            ViewPager2 pager = (ViewPager2) StoryDetailFragment.this.findCachedView(Res.Id.story_viewpager2);
                            if (pager != null) {
                                ViewTreeObserver observer = pager.getViewTreeObserver();
                                if (observer != null) {
                                    observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                                }
                            }
                            if (!StoryDetailFragment.this.isAdded()) {
                                return;
                            }
                            if (StoryDetailFragment.getCurrentIndex(StoryDetailFragment.this)
                                    >= StoryDetailFragment.getStoryList(StoryDetailFragment.this).size()) {
                                return;
                            }
                            // Waits 100 ms on the main scope, then tries to show the interstitial.
                            @DebugMetadata(f = "StoryDetailFragment.kt", l = 265, m = "invokeSuspend", c = "")
                            final class DelayedAdTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                                Object savedScope;
                                int label;
                                private kotlinx.coroutines.CoroutineScope scopeArg;

                                DelayedAdTask(kotlin.coroutines.Continuation continuation) {
                                    super(2, continuation);
                                }

                                @Override
                                public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                                    Intrinsics.checkNotNullParameter(continuation, StringDecoder.decode(""));
                                    DelayedAdTask task = new DelayedAdTask(continuation);
                                    task.scopeArg = (kotlinx.coroutines.CoroutineScope) value;
                                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
                                }

                                @Override
                                public final Object invoke(Object first, Object second) {
                                    return ((DelayedAdTask) (Object) create(first, (kotlin.coroutines.Continuation) second)).invokeSuspend(Unit.INSTANCE);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                    int state = label;
                                    if (state != 0) {
                                        if (state != 1) {
                                            throw new IllegalStateException(StringDecoder.decode(""));
                                        }
                                        kotlinx.coroutines.CoroutineScope scopeValue = (kotlinx.coroutines.CoroutineScope) savedScope;
                                        ResultKt.throwOnFailure(result);
                                    } else {
                                        ResultKt.throwOnFailure(result);
                                        savedScope = scopeArg;
                                        label = 1;
                                        if (kotlinx.coroutines.DelayKt.delay(100L, this) == suspended) {
                                            return suspended;
                                        }
                                    }
                                    if (StoryDetailFragment.this.isAdded() && !StoryDetailFragment.this.isDetached()) {
                                        StoryDetailFragment.loadMoreStories(StoryDetailFragment.this);
                                        return Unit.INSTANCE;
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DelayedAdTask(null));
                        }
                    });
                }
            }
        }
    }

    private final void shareStory(Story story) {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            AncestralBean ancestralBean2 = this.ancestralBean;
            if (ancestralBean2 != null) {
                ancestralBean2.setStoryId(String.valueOf(story.getId()));
                ancestralBean2.setPosition((story.getId() != this.targetStoryId || this.targetIndex == -1) ? null : Integer.valueOf(this.targetIndex));
                StoryShareUtils.share(context, R.string.a0c, ancestralBean2, null, 8, null);
            }
        }
    }

    private final void updateStoryHolder(Story story, int i) {
        StoryStateCache.INSTANCE.refresh(story);
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
        if (viewPager2 != null) {
            viewPager2.post((Runnable) new Runnable() {
                @Override
                public final void run() {
                    StoryDetailAdapter detailAdapter = StoryDetailFragment.getAdapter(StoryDetailFragment.this);
                    if (detailAdapter != null) {
                        detailAdapter.notifyItemChanged(i, Integer.valueOf(3));
                    }
                }
            });
        }
    }

    public final void finishWithResult() {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        Object item = storyDetailAdapter != null ? storyDetailAdapter.getItem(Integer.valueOf(this.currentIndex)) : null;
        if (item == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        boolean fromSource = Intrinsics.areEqual((Object) this.sourceName, (Object) StringDecoder.decode(""));
        boolean z = false;
        if (fromSource) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        if (!(item instanceof Story)) {
            z = true;
        }
        if (z) {
            FragmentActivity activity3 = getActivity();
            if (activity3 != null) {
                activity3.finish();
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), (Parcelable) item);
        String ratioKey = StringDecoder.decode("");
        Story story = (Story) item;
        intent.putExtra(ratioKey, !(story.getRatio() > 0.57F) && !(story.getRatio() < 0.55));
        FragmentActivity activity4 = getActivity();
        if (activity4 != null) {
            activity4.setResult(-1, intent);
            activity4.finish();
        }
    }

    private final void onPageSelectedInner(int position) {
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        if (storyDetailAdapter != null) {
            Object item = storyDetailAdapter.getItem(Integer.valueOf(position));
            if (item != null) {
                this.currentIndex = position;
                boolean isStory = item instanceof Story;
                if (!isStory) {
                    TextView textView = (TextView) findCachedView(Res.Id.tv_video_name);
                    Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
                    textView.setText((CharSequence) "");
                }
                StoryDetailAdapter storyDetailAdapter2 = this.adapter;
                if (storyDetailAdapter2 != null) {
                    int itemCount = storyDetailAdapter2.getItemCount();
                    StoryDetailAdapter storyDetailAdapter3 = this.adapter;
                    if (storyDetailAdapter3 != null) {
                        StoryDetailHolder holder = storyDetailAdapter3.getHolder(Integer.valueOf(position));
                        if (holder != null) {
                            VideoPreloader.cancelAll();
                            // Rebuilds the preload queue from the selected page on the main dispatcher.
                            @DebugMetadata(f = "StoryDetailFragment.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.fragment.StoryDetailFragment$onPageSelectedInner$1")
                            final class PreloadTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                                int label;
                                private kotlinx.coroutines.CoroutineScope scopeArg;

                                PreloadTask(kotlin.coroutines.Continuation continuation) {
                                    super(2, continuation);
                                }

                                @Override
                                public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                                    Intrinsics.checkNotNullParameter(continuation, StringDecoder.decode(""));
                                    PreloadTask task = new PreloadTask(continuation);
                                    task.scopeArg = (kotlinx.coroutines.CoroutineScope) value;
                                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
                                }

                                @Override
                                public final Object invoke(Object first, Object second) {
                                    return ((PreloadTask) (Object) create(first, (kotlin.coroutines.Continuation) second)).invokeSuspend(Unit.INSTANCE);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                    if (label != 0) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    ResultKt.throwOnFailure(result);
                                    StoryDetailFragment.preloadFrom(StoryDetailFragment.this, position);
                                    return Unit.INSTANCE;
                                }
                            }
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), (kotlin.coroutines.CoroutineContext) kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PreloadTask(null));
                            if (isStory) {
                                Story story = (Story) item;
                                String m3u8Url = story.getM3u8Url();
                                if (m3u8Url != null) {
                                    holder.setActive(isResumedState());
                                    holder.play(m3u8Url);
                                }
                                TextView textView2 = (TextView) findCachedView(Res.Id.tv_video_name);
                                Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
                                textView2.setText((CharSequence) story.getName());
                                checkPageGuide(position);
                                prefetchIfNear(position, itemCount);
                                reportStoryView(story);
                                StoryStats.recordView(story.getId());
                                PageRecorder.current.record(StringDecoder.decode(""));
                                StoryActionPresenter reporter = this.actionReporter;
                                if (reporter != null) {
                                    reporter.onStoryShown(story.getId());
                                }
                                updateStoryHolder(story, position);
                                if (DEBUG) {
                                    String str = TAG;
                                    Log.d(str, StringDecoder.decode("") + position + StringDecoder.decode("") + story.getName() + StringDecoder.decode("") + story.getM3u8Url() + StringDecoder.decode("") + story.getDynamicUrl());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final void reportStoryView(Story story) {
        AncestralBean ancestralBean2 = this.ancestralBean;
        if (ancestralBean2 != null) {
            Integer num = null;
            if (story.getId() == this.targetStoryId && this.targetIndex != -1) {
                num = Integer.valueOf(this.targetIndex);
            }
            String eventName = StringDecoder.decode("");
            String pageName = StoryShareUtils.getPageName();
            String valueOf = String.valueOf(story.getId());
            String sourceIdValue = ancestralBean2.getSourceId();
            String sourceTagValue = ancestralBean2.getSourceTag();
            EventReporter.logEvent(eventName, sourceIdValue, (String) null, valueOf, String.valueOf(num), pageName, (Long) null, (String) null, sourceTagValue, 196, (Object) null);
        }
    }

    public static final void selectPage(StoryDetailFragment fragment, int i) {
        fragment.onPageSelectedInner(i);
    }

    public static final void setPendingResume(StoryDetailFragment fragment, boolean z) {
        fragment.pendingResumeDialog = z;
    }

    public static final void shareStoryFor(StoryDetailFragment fragment, Story story) {
        fragment.shareStory(story);
    }

    @Override
    public void openAdPage(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), str);
        bundle.putString(StringDecoder.decode(""), str2);
        com.veltatix.base.b.a_2.a().a((Activity) getHostActivity(), ADWebActivity.class, bundle);
    }

    @Override
    public void showLoadError(boolean z, Throwable th) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            if (z) {
                ToastUtils.show((Context) getHostActivity(), R.string.w5);
            } else {
                ToastUtils.show((Context) getHostActivity(), R.string.o4);
            }
        } else if ((th instanceof SocketTimeoutException) || (th instanceof okhttp3.internal.http2.StreamResetException) || (th instanceof UnknownHostException) || (th instanceof ConnectException) || (th instanceof SocketException) || (th instanceof SSLException) || (th instanceof SSLProtocolException) || (th instanceof SSLHandshakeException)) {
            LoadingDialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                dialog2.showError(R.string.vq);
            }
        } else if (th instanceof com.liulishuo.okdownload.core.exception.PreAllocateException) {
            LoadingDialog dialog3 = this.loadingDialog;
            if (dialog3 != null) {
                dialog3.showError(R.string.z4);
            }
        } else {
            LoadingDialog dialog4 = this.loadingDialog;
            if (dialog4 != null) {
                dialog4.showError(R.string.o4);
            }
        }
    }

    @Override
    public void updateLoadingProgress(int i) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.setProgress(i);
        }
    }

    @Override
    public void showLoadingDialog() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            LoadingDialog dialog = this.loadingDialog;
            if (dialog == null || !dialog.isShowing()) {
                this.loadingDialog = new LoadingDialog(context);
                DialogShower.showSafely((Dialog) this.loadingDialog);
                LoadingDialog dialog2 = this.loadingDialog;
                if (dialog2 != null) {
                    dialog2.setShowCancel(true);
                }
                LoadingDialog dialog3 = this.loadingDialog;
                if (dialog3 != null) {
                    dialog3.setListener((LoadingDialog.Listener) new LoadingDialog.Listener() {
                        @Override
                        public void onCancelClick() {
                            DialogUtils.dismissSafely((Dialog) StoryDetailFragment.getLoadingDialog(StoryDetailFragment.this));
                            TemplatePresenter fetcher = StoryDetailFragment.getStoryFetcher(StoryDetailFragment.this);
                            if (fetcher != null) {
                                fetcher.cancel();
                            }
                        }

                        @Override
                        public void onDismissRequest() {
                            DialogUtils.dismissSafely((Dialog) StoryDetailFragment.getLoadingDialog(StoryDetailFragment.this));
                            TemplatePresenter fetcher = StoryDetailFragment.getStoryFetcher(StoryDetailFragment.this);
                            if (fetcher != null) {
                                fetcher.cancel();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        DialogUtils.dismissSafely((Dialog) this.loadingDialog);
    }

    // Views are looked up once per id and kept until the view is destroyed.
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onStorySelected(Story story) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        AncestralBean ancestralBean2 = new AncestralBean();
        ancestralBean2.setFrom(StringDecoder.decode(""));
        ancestralBean2.setStoryId(String.valueOf(story.getId()));
        ancestralBean2.setSourceId(this.sourceId);
        ancestralBean2.setSourceTag(this.sourceTag);
        this.ancestralBean = ancestralBean2;
        if (this.forcePayTypeExtra >= 0) {
            story.setForcePayType(this.forcePayTypeExtra);
        }
        ArrayList<Story> arrayList = new ArrayList<>(1);
        arrayList.add(story);
        applyStoryList((List) arrayList);
    }

    @Override
    public void onStoryCollected(Story story, int i) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        StoryDetailAdapter storyDetailAdapter = this.adapter;
        Object item;
        if (storyDetailAdapter != null) {
            item = storyDetailAdapter.getItem(Integer.valueOf(i));
        } else {
            item = null;
        }
        Story current = (Story) (!(item instanceof Story) ? null : item);
        if (current != null && current.getId() == story.getId()) {
            StoryDetailAdapter storyDetailAdapter2 = this.adapter;
            if (storyDetailAdapter2 != null) {
                storyDetailAdapter2.notifyItemChanged(i, Integer.valueOf(2));
            }
            if (current.getCollectStatus() == 1) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    PermissionGuide.Companion guide = PermissionGuide.Companion;
                    Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                    Activity hostActivity = (Activity) activity;
                    if (PermissionGuide.Companion.shouldShowForCollect(guide, hostActivity, null, 2, null)) {
                        new PermissionGuideDialog(hostActivity, 0,
                                (PermissionGuideDialog.Callback) new DetailDialogCallback(activity)).show();
                    }
                }
            }
        }
    }

    @Override
    public void onTemplateChosen(StoryTemplate storyTemplate, Story story) {
        Intrinsics.checkNotNullParameter(storyTemplate, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Context context = getContext();
        if (context != null) {
            boolean z = this.isPaid && story.isPayed() == 0;
            TemplateLauncher launcher = TemplateLauncher.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            launcher.launch(context, (EditSession) EditSessionManager.Companion.getInstance(), storyTemplate, story,
                    EntryFrom.DETAIL, this.ancestralBean, z);
        }
    }

    @Override
    public void showLoading() {
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.State.LOADING);
    }

    @Override
    public void showContent() {
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.State.CONTENT);
    }

    @Override
    public void showEmpty() {
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.State.EMPTY);
    }

    @Override
    public void showNetworkError() {
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.State.NETWORK_ERROR);
    }

    @Override
    public void showError() {
        ((ExceptionLayout) findCachedView(Res.Id.exception_layout)).setLayoutState(ExceptionLayout.State.ERROR);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (!isAdded() && isDetached()) {
            return;
        }
        if (i == 1000 && i2 == -1) {
            StoryDetailAdapter storyDetailAdapter = this.adapter;
            if (storyDetailAdapter != null) {
                ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
                Intrinsics.checkNotNullExpressionValue(viewPager2, StringDecoder.decode(""));
                Object item = storyDetailAdapter.getItem(Integer.valueOf(viewPager2.getCurrentItem()));
                if (item != null) {
                    if (item instanceof Story) {
                        handleStoryResult((Story) item);
                    }
                    return;
                }
            }
            return;
        }
        if (i == 105 && VipManager.INSTANCE.isVip()) {
            StoryDetailAdapter storyDetailAdapter2 = this.adapter;
            if (storyDetailAdapter2 != null) {
                ViewPager2 viewPager22 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
                Intrinsics.checkNotNullExpressionValue(viewPager22, StringDecoder.decode(""));
                Object item2 = storyDetailAdapter2.getItem(Integer.valueOf(viewPager22.getCurrentItem()));
                if (item2 != null && item2 instanceof Story) {
                    handleStoryResult((Story) item2);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kotlinx.coroutines.Job bxVar = this.job;
        if (bxVar != null) {
            bxVar.cancel((java.util.concurrent.CancellationException) null);
        }
        VideoPreloader.cancelAll();
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        if (!isDetached() && isAdded()) {
            Object data = event.getData();
            int type = event.getType();
            boolean ended = false;
            if (type != 2 && type != 3) {
                if (type != 4) {
                    if (type == 7) {
                        if (data instanceof StoryData) {
                            if (DEBUG) {
                                String str = TAG;
                                String prefix = StringDecoder.decode("");
                                StoryData storyData = (StoryData) data;
                                Log.d(str,
                                        prefix + storyData.getTemplateList() + StringDecoder.decode("")
                                        + storyData.isEnd());
                            }
                            StoryData storyData = (StoryData) data;
                            ArrayList templateList = storyData.getTemplateList();
                            if (templateList != null) {
                                if (templateList.isEmpty()) {
                                    return;
                                }
                                this.isEnd = storyData.isEnd() == 1 ? true : ended;
                                ViewPager2 viewPager2 = (ViewPager2) findCachedView(Res.Id.story_viewpager2);
                                if (viewPager2 != null) {
                                    viewPager2.post((Runnable) new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (!StoryDetailFragment.this.isDetached()
                                                    && StoryDetailFragment.this.isAdded()) {
                                                StoryDetailFragment.getStoryList(StoryDetailFragment.this).clear();
                                                StoryDetailFragment.getStoryList(StoryDetailFragment.this).addAll((Collection) templateList);
                                                StoryDetailAdapter detailAdapter = StoryDetailFragment.getAdapter(StoryDetailFragment.this);
                                                if (detailAdapter != null) {
                                                    detailAdapter.refreshItems(StoryDetailFragment.getStoryList(StoryDetailFragment.this));
                                                }
                                            }
                                        }
                                    });
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (type == 8) {
                        StoryDetailAdapter storyDetailAdapter = this.adapter;
                        if (storyDetailAdapter != null) {
                            storyDetailAdapter.notifyItemRangeChanged(0, storyDetailAdapter.getItemCount() - 1, Integer.valueOf(1));
                        }
                        return;
                    }
                    if (type != 18) {
                        return;
                    }
                }
                StoryDetailAdapter storyDetailAdapter2 = this.adapter;
                if (storyDetailAdapter2 != null) {
                    storyDetailAdapter2.notifyItemRangeChanged(0, storyDetailAdapter2.getItemCount() - 1, Integer.valueOf(1));
                }
            } else {
                StoryDetailAdapter storyDetailAdapter3 = this.adapter;
                Object fallback = null;
                int index;
                search: {
                    if (storyDetailAdapter3 != null) {
                        ArrayList<Object> items = storyDetailAdapter3.getItems();
                        if (items != null) {
                            index = 0;
                            for (Object item : items) {
                                if (!(item instanceof Story)) {
                                    item = null;
                                }
                                Story story = (Story) item;
                                if (Intrinsics.areEqual(story != null ? Long.valueOf(story.getId()) : null, event.getData())) {
                                    break search;
                                }
                                index++;
                            }
                        }
                    }
                    index = -1;
                }
                if (index != -1) {
                    StoryDetailAdapter storyDetailAdapter4 = this.adapter;
                    StoryDetailHolder holder;
                    if (storyDetailAdapter4 != null) {
                        holder = storyDetailAdapter4.getHolder(Integer.valueOf(index));
                    } else {
                        holder = null;
                    }
                    StoryDetailAdapter storyDetailAdapter5 = this.adapter;
                    ArrayList<Object> items;
                    Object item;
                    if (storyDetailAdapter5 != null && (items = storyDetailAdapter5.getItems()) != null) {
                        item = items.get(index);
                    } else {
                        item = null;
                    }
                    Story story = (Story) (item instanceof Story ? item : fallback);
                    if (story != null) {
                        story.setPayed(0);
                        story.setPayType(0);
                        if (holder != null) {
                            holder.bindStory(story);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportStayDuration();
        refreshCurrentHolder();
        this.wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumeTime = System.currentTimeMillis();
        refreshCurrentHolder();
        updateCurrentStory();
        if (this.pendingResumeDialog) {
            this.pendingResumeDialog = false;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PermissionGuide.Companion guide = PermissionGuide.Companion;
                Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
                Activity hostActivity = (Activity) activity;
                if (PermissionGuide.Companion.shouldShowForShare(guide, hostActivity, null, 2, null)) {
                    new PermissionGuideDialog(hostActivity, 1,
                            (PermissionGuideDialog.Callback) new ResumeDialogCallback(activity)).show();
                }
            }
        }
        if (this.wasPaused) {
            this.wasPaused = false;
            // Restarts preloading from the current page on the main dispatcher.
            @DebugMetadata(f = "StoryDetailFragment.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.fragment.StoryDetailFragment$onResume$2")
            final class ResumePreloadTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                int label;
                private kotlinx.coroutines.CoroutineScope scopeArg;

                ResumePreloadTask(kotlin.coroutines.Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                    Intrinsics.checkNotNullParameter(continuation, StringDecoder.decode(""));
                    ResumePreloadTask task = new ResumePreloadTask(continuation);
                    task.scopeArg = (kotlinx.coroutines.CoroutineScope) value;
                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
                }

                @Override
                public final Object invoke(Object first, Object second) {
                    return ((ResumePreloadTask) (Object) create(first, (kotlin.coroutines.Continuation) second)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    StoryDetailFragment fragment = StoryDetailFragment.this;
                    StoryDetailFragment.preloadFrom(fragment, StoryDetailFragment.getCurrentIndex(fragment));
                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.launch(this.scope, (kotlin.coroutines.CoroutineContext) kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ResumePreloadTask(null));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        VideoPreloader.cancelAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ek;
    }

    @Override
    protected void onViewCreatedExtra() {
        super.onViewCreatedExtra();
        applyStatusBarMargin();
        registerPageListener();
        initShareHelper();
        bindAdapterListeners();
        bindBackClick();
        mirrorBackIconForRtl();
    }

    @Override
    protected void onFirstResume() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        readLaunchIntent();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected void initPresenters() {
        TemplatePresenter templatePresenter = new TemplatePresenter<>();
        this.storyFetcher = templatePresenter;
        if (templatePresenter != null) {
            if (templatePresenter == null) {
                throw new kotlin.TypeCastException(StringDecoder.decode(""));
            }
            addPresenter((BasePresenter) templatePresenter);
        }
        StoryActionPresenter actionPresenter;
        StoryActionPresenter reporter = actionPresenter = new StoryActionPresenter(StringDecoder.decode(""));
        addPresenter((BasePresenter) actionPresenter);
        this.actionReporter = reporter;
        StoryLoadPresenter loadPresenter;
        StoryLoadPresenter loader = loadPresenter = new StoryLoadPresenter();
        addPresenter((BasePresenter) loadPresenter);
        this.presenter = loader;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return StoryDetailFragment.isDebug();
        }
    }
}
