package com.garrilia.story.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import renvolix.ActivityStack;
import com.veltatix.myvideo.activity.ADWebActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.ads_bus.AdListener;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdLoader;
import com.garrilia.story.base.common.AppConfig;
import renvolix.DebugFlags;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import renvolix.EntryPoint;
import renvolix.DialogUtils;
import renvolix.ScreenUtils;
import renvolix.CompoundProgressDialog;
import renvolix.ListTransitionListener;
import renvolix.PlayerControls;
import renvolix.RewardedAdPresenter;
import renvolix.StepListener;
import com.garrilia.story.base.utils.SettingsStore;
import renvolix.ToastUtils;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.Story;
import com.garrilia.story.billing.core.BillingCheck;
import com.garrilia.story.billing.core.BillingState;
import com.garrilia.story.cleanup.ResourceCleaner;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.fragment.TemplateChildFragment;
import com.garrilia.story.presenter.ActionPresenter;
import com.garrilia.story.presenter.contract.MatchView;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.statistics.Analytics;
import com.garrilia.story.utils.PathUtils;
import com.garrilia.story.utils.ShareUtils;
import com.garrilia.story.utils.ViewPagerUtils;
import renvolix.ServiceDispatcher;
import com.garrilia.story.zennovik.project.ProjectData;
import com.garrilia.story.zennovik.project.ProjectManager;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.widget.LoadingDialog;
import com.garrilia.story.widget.NoScrollViewPager;
import com.garrilia.story.widget.VideoShareIndicator;
import com.garrilia.story.widget.WatermarkView;

import shared.AdError;
import shared.ShareLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GuideSmartGenerateFragment extends BaseMVPFragment implements PlayerControls, ListTransitionListener {
    public static final String TAG;
    public static final Factory FACTORY;
    private static boolean DEBUG;
    private String filePath;
    private String title;
    private String sharePath;
    private AncestralBean storyParams;
    private float templateRatio = 1.0f;
    private EntryPoint shareMode = EntryPoint.NONE;
    private WatermarkView watermarkView;
    private CompoundProgressDialog recognitionDialog;
    private RewardVideoForExportDialog rewardDialog;
    private LoadingDialog loadingDialog;
    private final ArrayList<View> pageViews = new ArrayList<>();

    private ActionPresenter<MatchView> actionPresenter;
    private RewardedAdPresenter resultPresenter;

    private void bindPager(boolean showAd) {
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) return;
        }

        Context context = getContext();
        if (context == null) return;
        buildPages(context, showAd);
        View root = getView();
        NoScrollViewPager pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.guide_view_pager));
        if (pager != null) {
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pageViews.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    return view.equals(o);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    View view = CollectionsKt.getOrNull(pageViews, position);
                    if (view == null) return;
                    if (object.equals(view)) {
                        container.removeView(view);
                    }
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(pageViews.get(position));
                    return pageViews.get(position);
                }
            });
        }

        ViewPagerUtils.Companion.startAutoScroll(context, getView().findViewById(R.id.guide_view_pager), 1500);

        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (FACTORY.isDebugEnabled())
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position);
                    View root = GuideSmartGenerateFragment.this.getView();
                    VideoShareIndicator indicator = (VideoShareIndicator) (root == null ? null
                            : root.findViewById(R.id.guide_pager_indicator));
                    if (indicator != null) {
                        indicator.setCurrentPosition(position);
                    }
                    if (position == 0) {
                        WatermarkView view = access$getWatermarkView$p(GuideSmartGenerateFragment.this);
                        if (view != null)
                            view.setWatermarkVisible(false);
                    } else {
                        WatermarkView watermarkView = access$getWatermarkView$p(GuideSmartGenerateFragment.this);
                        if (watermarkView != null)
                            watermarkView.setWatermarkVisible(true);
                    }

                }
            });
        }

        View indicatorRoot = getView();
        VideoShareIndicator indicator = (VideoShareIndicator) (indicatorRoot == null ? null
                : indicatorRoot.findViewById(R.id.guide_pager_indicator));
        if (indicator != null) {
            View pagerRoot = getView();
            NoScrollViewPager viewPager = (NoScrollViewPager) (pagerRoot == null ? null
                    : pagerRoot.findViewById(R.id.guide_view_pager));
            PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
            indicator.setItemCount(adapter == null ? 0 : adapter.getCount());
        }
        if (pager != null) {
            pager.setCurrentItem(0);
        }

    }

    private List<View> buildPages(Context context, boolean showAd) {
        pageViews.clear();
        if (watermarkView != null) {
            watermarkView.release();
        }

        WatermarkView watermark = new WatermarkView(context, null, 0, 6, null);
        watermark.setFilePath(filePath);
        watermark.setTemplateRatio(templateRatio);
        final class RemoveWatermarkAction extends Lambda implements Function0 {
            RemoveWatermarkAction() {
                super(0);
            }

            public final void removeWatermark() {
                access$triggerExport(GuideSmartGenerateFragment.this);
            }

            @Override
            public Object invoke() {
                removeWatermark();
                return Unit.INSTANCE;
            }
        }
        watermark.setOnRemoveWaterMark(new RemoveWatermarkAction());
        watermark.setSize(
                ((NoScrollViewPager) getView().findViewById(R.id.guide_view_pager)).getWidth(),
                ((NoScrollViewPager) getView().findViewById(R.id.guide_view_pager)).getHeight()
        );
        watermarkView = watermark;
        pageViews.add(watermark);


        if (showAd && !BillingState.INSTANCE.isVip()) {
            ((NoScrollViewPager) getView().findViewById(R.id.guide_view_pager)).setNoScroll(true);
            ((VideoShareIndicator) getView().findViewById(R.id.guide_pager_indicator)).setVisibility(View.INVISIBLE);
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_native_container, null);
            FrameLayout container = inflate.findViewById(R.id.fl_share_ad_container);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtils.dpToPx(80.0f));
            layoutParams.setMarginEnd(ScreenUtils.dpToPx(80.0f));
            inflate.setLayoutParams(params);
            pageViews.add(inflate);
            AdLoader adLoader = AdFactory.INSTANCE.createLoader(1);
            adLoader.show(context, StringDecoder.decode(""), container, new AdListener() {
                @Override
                public void onAdLoaded() {
                    AdListener.DefaultImpls.onAdLoaded(this);
                }

                @Override
                public void onAdFailed(AdError e) {
                    AdListener.DefaultImpls.onAdFailed(this, e);
                }

                @Override
                public void onAdClosed(boolean z) {
                    AdListener.DefaultImpls.onAdClosed(this, z);
                }

                @Override
                public void onAdShown() {
                    if (pageViews.size() >= 2) {
                        if (!BillingState.INSTANCE.isVip()) {
                            View root = GuideSmartGenerateFragment.this.getView();
                            NoScrollViewPager pager = (NoScrollViewPager) (root == null ? null
                                    : root.findViewById(R.id.guide_view_pager));
                            if (pager != null) {
                                pager.setNoScroll(false);
                            }
                            View indicatorRoot = GuideSmartGenerateFragment.this.getView();
                            VideoShareIndicator indicator = (VideoShareIndicator) (indicatorRoot == null ? null
                                    : indicatorRoot.findViewById(R.id.guide_pager_indicator));
                            if (indicator != null) {
                                indicator.setVisibility(View.VISIBLE);
                            }
                            View delayRoot = GuideSmartGenerateFragment.this.getView();
                            NoScrollViewPager delayPager = (NoScrollViewPager) (delayRoot == null ? null
                                    : delayRoot.findViewById(R.id.guide_view_pager));
                            if (delayPager != null) {
                                delayPager.postDelayed(() -> showSecondPage(GuideSmartGenerateFragment.this), 1000);
                            }
                        }
                    }
                }

                @Override
                public void onAdDismissed(AdError e) {
                    View root = getView();
                    VideoShareIndicator indicator = (VideoShareIndicator) (root == null ? null
                            : root.findViewById(R.id.guide_pager_indicator));
                    if (indicator != null) {
                        indicator.setVisibility(View.GONE);
                    }
                    if (pageViews.size() >= 1) {
                        View pagerRoot = getView();
                        NoScrollViewPager pager = (NoScrollViewPager) (pagerRoot == null ? null
                                : pagerRoot.findViewById(R.id.guide_view_pager));
                        if (pager != null) {
                            pager.setCurrentItem(0, true);
                        }
                    }
                    refreshPager(GuideSmartGenerateFragment.this, false);
                }

                @Override
                public void onAdStateChanged(boolean isAvaliable) {
                    View root = getView();
                    NoScrollViewPager pager = (NoScrollViewPager) (root == null ? null
                            : root.findViewById(R.id.guide_view_pager));
                    if (pager != null) {
                        pager.setNoScroll(true);
                    }
                    View indicatorRoot = getView();
                    VideoShareIndicator indicator = (VideoShareIndicator) (indicatorRoot == null ? null
                            : indicatorRoot.findViewById(R.id.guide_pager_indicator));
                    if (indicator != null) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                    if (pageViews.size() >= 1) {
                        View pagerRoot = getView();
                        NoScrollViewPager firstPager = (NoScrollViewPager) (pagerRoot == null ? null
                                : pagerRoot.findViewById(R.id.guide_view_pager));
                        if (firstPager != null) {
                            firstPager.setCurrentItem(0, true);
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    AdListener.DefaultImpls.onAdClicked(this);
                }
            }, this);
        }
        return pageViews;
    }

    private static final void showSecondPage(GuideSmartGenerateFragment fragment) {
        View root = fragment.getView();
        NoScrollViewPager pager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.guide_view_pager));
        if (pager != null) {
            pager.setCurrentItem(1, true);
        }
    }

    private final void showSaveToast() {
        ToastUtils.showView(getContext(), R.layout.view_toast_save_album);
    }

    private final void resetTemplateFragment() {
        TemplateChildFragment.Companion.reset(null);
    }

    private final ArrayList<MediaResource> collectMediaResources() {
        ArrayList<MediaResource> temp = new ArrayList<>();
        Map<String, MediaResource> map = new HashMap<>();
        ProjectData projectData = ProjectManager.INSTANCE.getProjectData();
        if (projectData != null) {
            ArrayList<AlbumEditBean> beans = projectData.getAlbumEditBeans();
            if (beans != null) {
                for (AlbumEditBean it : beans) {
                    if (!it.isEditable()) continue;
                    MediaResource resource = it.getMediaResource();
                    if (resource == null) continue;
                    MediaResource current = it.getMediaResource();
                    if (current == null) continue;
                    String key = resource.getOriginalPath();
                    MediaResource value = map.put(key, current);
                }
            }
        }
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            MediaResource resource = map.get(key);
            if (resource == null) {
                continue;
            }
            temp.add(resource);
        }

        return temp;

    }

    @Override
    public void onRelease() {
        FragmentActivity activity = getActivity();
        CompoundProgressDialog dialog = activity == null ? null : new CompoundProgressDialog((Context) activity, R.string.intelligent_recognition);
        recognitionDialog = dialog;
        DialogUtils.show((Dialog) dialog);
        CompoundProgressDialog progressDialog = recognitionDialog;
        if (progressDialog != null) {
            progressDialog.listener = new StepListener() {
                @Override
                public void onStart() {
                    DialogUtils.dismissDialog(recognitionDialog);
                    ActionPresenter<MatchView> presenter = actionPresenter;
                    if (presenter != null) {
                        presenter.performAction();
                    }
                }

                @Override
                public void onStop() {
                    DialogUtils.dismissDialog(recognitionDialog);
                    ActionPresenter<MatchView> presenter = actionPresenter;
                    if (presenter != null) {
                        presenter.performAction();
                    }
                }
            };
        }
    }

    @Override
    public void onNetError() {
        if (recognitionDialog != null) {
            recognitionDialog.showFailure(R.string.net_error_tip);
        }
    }

    @Override
    public void play() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            LoadingDialog loadingDialog2 = this.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.updateCancelable(false);
                LoadingDialog loadingDialog3 = loadingDialog2;
                if (loadingDialog3 != null) {
                    loadingDialog3.cancelListener = new LoadingDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            if (getContext() == null) {
                                return;
                            }
                            RewardedAdPresenter presenter = resultPresenter;
                            if (presenter != null) {
                                presenter.cancelLoading();
                            }
                        }
                    };
                }
            }
        }
        LoadingDialog loadingDialog4 = this.loadingDialog;
        if (loadingDialog4 != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            loadingDialog4.showWithDebounce(childFragmentManager);
        }
    }

    @Override
    public void reset() {
        DialogUtils.dismiss(loadingDialog);
    }

    @Override
    public void onInternalLink(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), url);
        bundle.putString(StringDecoder.decode(""), title);
        ActivityStack.start(GuideSmartGenerateFragment.this.getActivity(), ADWebActivity.class, bundle);
    }

    @Override
    public void stop() {
        DialogUtils.dismiss(loadingDialog);
    }

    @Override
    public void onStop2() {
        if (recognitionDialog != null) {
            recognitionDialog.showFailure(R.string.net_error_tip);
        }
    }

    @Override
    public void setMuted(boolean success) {
        if (success) {
            ToastUtils.show(getContext(), R.string.remove_watermark_click_toast);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    @Override
    public void pause() {
        DialogUtils.dismiss(loadingDialog);
        DialogUtils.dismiss(rewardDialog);
    }

    @Override
    public void onDestroy() {
        if (watermarkView != null) {
            watermarkView.release();
        }
        if (resultPresenter != null) {
            resultPresenter.release();
        }
        EventBus.getDefault().unregister(this);
        resetTemplateFragment();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (VideoShareFragment.Companion.getDEBUG())
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + BillingState.INSTANCE.isPurchased());
        if (event.getCode() == 4) {
            if (BillingState.INSTANCE.isPurchased()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(-1);
                }
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                bindPager(false);
            }
        } else if (event.getCode() == 18 || event.getCode() == 22) {
            bindPager(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (watermarkView != null) {
            watermarkView.pause();
        }
        ResourceCleaner.clean();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (watermarkView != null) {
            watermarkView.resume();
        }
        if (DEBUG)
            Log.d(TAG, StringDecoder.decode(""));
        SettingsStore.INSTANCE.put(StringDecoder.decode(""), false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG)
            Log.d(TAG, StringDecoder.decode(""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_smart_generate;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        filePath = arguments == null ? null : arguments.getString(StringDecoder.decode(""));
        Bundle arguments2 = getArguments();
        title = arguments2 == null ? null : arguments2.getString(StringDecoder.decode(""));
        Bundle arguments3 = getArguments();
        sharePath = arguments3 == null ? null : arguments3.getString(StringDecoder.decode(""));
        Bundle arguments4 = getArguments();
        templateRatio = arguments4 == null ? 1.0f : arguments4.getFloat(StringDecoder.decode(""), 1.0f);
        Bundle arguments5 = getArguments();
        storyParams = arguments5 == null ? null : (AncestralBean) arguments5.getParcelable(StringDecoder.decode(""));

        EntryPoint[] values = EntryPoint.values();
        Bundle arguments6 = getArguments();
        Integer key = arguments6 == null ? null : arguments6.getInt(StringDecoder.decode(""));
        shareMode = values[key == null ? EntryPoint.NONE.ordinal() : key];

        showSaveToast();
        PathUtils.prepare(filePath, StringDecoder.decode(""));
        View root = getView();
        NoScrollViewPager viewPager = (NoScrollViewPager) (root == null ? null : root.findViewById(R.id.guide_view_pager));
        if (viewPager != null) {
            ViewTreeObserver treeObserver = viewPager.getViewTreeObserver();
            if (treeObserver != null) {
                treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View root = getView();
                        NoScrollViewPager viewPager = (NoScrollViewPager) (root == null ? null
                                : root.findViewById(R.id.guide_view_pager));
                        if (viewPager != null) {
                            ViewTreeObserver treeObserver = viewPager.getViewTreeObserver();
                            if (treeObserver != null) {
                                treeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }
                        bindPager(true);
                    }
                });
            }
        }
        int integer = AppConfig.INSTANCE.getRecognitionStyle();

        if (integer == 1) {
            ((TextView) getView().findViewById(R.id.guide_btn)).setText(R.string.try_more_styles);
        } else {
            ((TextView) getView().findViewById(R.id.guide_btn)).setText(R.string.change_photo);
        }
        ((TextView) getView().findViewById(R.id.guide_btn)).setOnClickListener(v -> onNavButtonClick(integer, GuideSmartGenerateFragment.this, v));


    }

    private static final void onNavButtonClick(int style, GuideSmartGenerateFragment fragment, View view) {
        if (style == 1) {
            CommonStatistickKt.logClick(StringDecoder.decode(""));
            ArrayList<MediaResource> list = fragment.collectMediaResources();
            ActionPresenter<MatchView> presenter = fragment.actionPresenter;
            if (presenter != null) {
                presenter.submit(list);
            }
        } else {
            CommonStatistickKt.logClick(StringDecoder.decode(""));
            Context context = view.getContext();
            ProjectData projectData = ProjectManager.INSTANCE.getProjectData();
            if (projectData == null) return;
            Story story = projectData.getStory();
            if (story == null) return;
            ShareUtils.INSTANCE.share(context, projectData, story, fragment.storyParams);
            if (AppConfig.INSTANCE.isExportAdEnabled()) {
                AdLoader.Companion.load(AdFactory.INSTANCE.createLoader(0), StringDecoder.decode(""), null, fragment, 2, null);
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }


    @Override
    public void initPresenters() {
        if (getContext() == null) return;
        actionPresenter = new ActionPresenter<>();
        if (actionPresenter != null) {
            attachPresenter(actionPresenter);
        }

        resultPresenter = new RewardedAdPresenter();
        if (resultPresenter != null) {
            attachPresenter(resultPresenter);
        }

    }

    @Override
    public Object mergeResults(ArrayList<Object> stories, ArrayList<Object> mediaResources, Continuation<? super Unit> continuation) {
        // Suspend state kept between the start and the resumption after the background warm-up
        @DebugMetadata(f = "GuideSmartGenerateFragment.kt", l = 506, m = "onBindMatchData", c = "com.garrilia.story.share.GuideSmartGenerateFragment")
        final class BindMatchDataContinuation extends ContinuationImpl {
            Object savedFragment;
            Object savedStories;
            Object savedMediaResources;
            Object result;
            int label;

            BindMatchDataContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return GuideSmartGenerateFragment.this.mergeResults(null, null, (Continuation) this);
            }
        }
        BindMatchDataContinuation state;
        if ((Object) continuation instanceof BindMatchDataContinuation
                && ((state = (BindMatchDataContinuation) (Object) continuation).label & 0x80000000) != 0) {
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new BindMatchDataContinuation(continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        GuideSmartGenerateFragment fragment;
        ArrayList storyList;
        ArrayList mediaList;
        if (state.label != 0) {
            if (state.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            mediaList = (ArrayList) state.savedMediaResources;
            storyList = (ArrayList) state.savedStories;
            fragment = (GuideSmartGenerateFragment) state.savedFragment;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineContext coroutineContext = (CoroutineContext) Dispatchers.getIO();
            Function2 block = (Function2) new BindMatchDataAction(null);
            state.savedFragment = this;
            storyList = stories;
            state.savedStories = stories;
            mediaList = mediaResources;
            state.savedMediaResources = mediaResources;
            state.label = 1;
            if (BuildersKt.withContext(coroutineContext, block, state) == suspended) {
                return suspended;
            }
            fragment = this;
        }

        DialogUtils.dismissDialog((Dialog) fragment.getRecognitionDialog());

        CommonStatistickKt.logClick(StringDecoder.decode(""), StringDecoder.decode(""));

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AncestralBean storyParams = fragment.storyParams;
            if (storyParams != null) {
                String string = StringDecoder.decode("");
                storyParams.setSource(string);
            }
            ServiceDispatcher.startMakeStoryIntellect((Context) activity, storyList, mediaList, fragment.shareMode, fragment.storyParams, false);
        }

        FragmentActivity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }

    private final void showExportDialog() {
        Context context = getContext();
        if (context == null) return;
        if (BillingCheck.needsReward()) {
            RewardVideoForExportDialog exportListener = RewardVideoForExportDialog.Companion.newInstance(1).setExportListener(new ExportShareCallback(context, GuideSmartGenerateFragment.this));
            rewardDialog = exportListener.setDismissListener(new RewardVideoForExportDialog.ExportDismissListener() {
                @Override
                public void onDismiss() {
                    RewardedAdPresenter presenter = resultPresenter;
                    if (presenter != null) {
                        presenter.loadAd(context);
                    }
                    Analytics.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, 31742, null);
                }
            }).withCancelable(false);
            RewardVideoForExportDialog rewardVideoForExportDialog = rewardDialog;
            if (rewardVideoForExportDialog != null) {
                FragmentManager childFragmentManager = GuideSmartGenerateFragment.this.getChildFragmentManager();
                rewardVideoForExportDialog.show(childFragmentManager);
            }
        } else {
            ShareLauncher.ShareLauncherHelper.launch$default(ShareLauncher.INSTANCE, (Activity) context, StringDecoder.decode(""), sharePath, 0, 8, null);
        }
    }

    public static final class Factory {
        private Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final GuideSmartGenerateFragment newInstance(String filePath, float ratio, String title, EntryPoint share_mode, AncestralBean params) {
            GuideSmartGenerateFragment fragment = new GuideSmartGenerateFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), filePath);
            bundle.putString(StringDecoder.decode(""), title);
            bundle.putFloat(StringDecoder.decode(""), ratio);
            bundle.putParcelable(StringDecoder.decode(""), (Parcelable) params);
            bundle.putInt(StringDecoder.decode(""), share_mode.ordinal());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final boolean isDebugEnabled() {
            return GuideSmartGenerateFragment.isDebug();
        }

    }

    public GuideSmartGenerateFragment() {

    }

    public static final ArrayList access$getPageViews$p(GuideSmartGenerateFragment fragment) {
        return fragment.pageViews;
    }

    public static final void refreshPager(GuideSmartGenerateFragment fragment, boolean showAd) {
        fragment.bindPager(showAd);
    }

    public static final String access$getSharePath$p(GuideSmartGenerateFragment fragment) {
        return fragment.sharePath;
    }

    public static final RewardedAdPresenter access$getPresenter$p(GuideSmartGenerateFragment fragment) {
        return fragment.resultPresenter;
    }

    public static final ActionPresenter access$getActionPresenter$p(GuideSmartGenerateFragment fragment) {
        return fragment.actionPresenter;
    }

    public static final WatermarkView access$getWatermarkView$p(GuideSmartGenerateFragment fragment) {
        return fragment.watermarkView;
    }

    public static final void access$triggerExport(GuideSmartGenerateFragment fragment) {
        fragment.showExportDialog();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public final CompoundProgressDialog getRecognitionDialog() {
        return this.recognitionDialog;
    }

    static {
        TAG = StringDecoder.decode("");
        FACTORY = new Factory(null);
        DEBUG = DebugFlags.DEBUG;
    }
}
