package com.garrilia.story.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.adapter.MemoryAdapter;
import com.garrilia.story.adapter.decoration.MemoryItemDecoration;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import renvolix.MessageEvent;
import com.garrilia.story.base.feature.FeatureFlags;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import renvolix.MmkvStore;
import renvolix.ToastUtils;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.Story;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.common.ViewIds;
import com.garrilia.story.dialog.CompoundProgressDialog;
import com.garrilia.story.permission.PermissionChecker;
import com.garrilia.story.memory.MemoryGroup;
import com.garrilia.story.memory.MemoryMedia;
import com.garrilia.story.memory.MemoryRepository;
import com.garrilia.story.plan.ProPlan;
import com.garrilia.story.presenter.MemoryPresenter;
import com.garrilia.story.presenter.contract.MemoryView;
import renvolix.SubHelper;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.TaskHolder;
import com.garrilia.story.widget.MemoryStateConstraintLayout;
import com.garrilia.story.widget.PageState;
import com.garrilia.story.widget.ViewUtils;
import renvolix.AreaGuideItem;
import renvolix.GuideBuilder;
import renvolix.GuideItem;

import com.garrilia.story.album.select.AlbumSelectActivity;
import renvolix.AlbumMode;
import renvolix.EntryPoint;
import renvolix.MediaItem;
import renvolix.ServiceDispatcher;
import defPackage.PermissionHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class HomeEditorFragment extends BaseMVPFragment implements MemoryView {

    public static final HomeEditorFragment.Companion Companion = new HomeEditorFragment.Companion(null);
    private MemoryPresenter<MemoryView> presenter;
    private CompoundProgressDialog loadingDialog;
    private Job memoryJob;
    private long resumeTime;
    private HashMap viewCache;
    private final boolean debugEnabled = AppConfig.DEBUG;
    private final String logTag = StringDecoder.decode("");
    private final Lazy viewModelLazy = LazyKt.lazy((Function0) ViewModelFactory.INSTANCE);
    private boolean firstResume = true;
    private int selectedIndex = -1;
    private long selectedId = -1L;
    private final Lazy adapterLazy = LazyKt.lazy((Function0) AdapterFactory.INSTANCE);
    private final long memoryId = MmkvStore.getLong(StringDecoder.decode(""), 0L);

    private final PermissionChecker getViewModel() {
        return (PermissionChecker) viewModelLazy.getValue();
    }

    private final MemoryAdapter getMemoryAdapter() {
        return (MemoryAdapter) adapterLazy.getValue();
    }

    @Override
    public void initPresenters() {
        MemoryPresenter<MemoryView> memoryPresenter = new MemoryPresenter<>();
        this.presenter = memoryPresenter;
        if (memoryPresenter != null) {
            if (memoryPresenter == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            attachPresenter(memoryPresenter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        ImmersionBar.with((Fragment) this).titleBarMarginTop((ConstraintLayout) findViewCached(ViewIds.Main.cl_top)).init();
        super.onViewCreated(view, bundle);
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerEventBus();
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c9;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        initAutoClick();
        initPermissionView();
        initMyStoryClick();
        updateTopBar();
        ImageView imageView = (ImageView) findViewCached(ViewIds.Main.img_auto);
        Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
        ViewUtils.animateIn((View) imageView);
    }

    private final void initPermissionView() {
        final class PermissionAction extends Lambda implements Function0 {
            PermissionAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onAllowClick();
                return Unit.INSTANCE;
            }

            public final void onAllowClick() {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                if (getViewModel().requestPermissions((Fragment) HomeEditorFragment.this, 1002)) {
                }
            }
        }
        ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setAllowPermissionOnclickListener((Function0) (new PermissionAction()));
    }

    private final void initAutoClick() {
        ((ImageView) findViewCached(ViewIds.Main.img_auto)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                Analytics.logEvent$default(StringDecoder.decode(""), StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 4092, (Object) null);
                if (getViewModel().requestPermissions((Fragment) HomeEditorFragment.this, 1003)) {
                    return;
                }
                launchAncestral();
            }
        }));
    }

    private final void initMyStoryClick() {
        ((ImageView) findViewCached(ViewIds.Main.iv_my_story)).setOnClickListener((View.OnClickListener) MyStoryClickListener.INSTANCE);
    }

    @Override
    public void onPause() {
        super.onPause();
        recordStayDuration();
    }

    private final void recordStayDuration() {
        long j = resumeTime;
        if (j == 0) {
            return;
        }
        Analytics.logEvent$default(StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null, (String) null, Long.valueOf(System.currentTimeMillis() - j), (String) null, (String) null, 446, (Object) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (firstResume) {
            firstResume = false;
            showGuideOnce();
            loadMemoryData();
        } else {
            refreshMemoryState();
        }
    }

    private final void refreshMemoryState() {
        if (((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).getPageState() != PageState.PermissionEmpty) {
            return;
        }
        if (getViewModel().hasPermissions(getContext())) {
            loadMemoryData();
        }
    }

    private final void updateTopBar() {
        View proView = ((ConstraintLayout) findViewCached(ViewIds.Main.cl_top)).findViewById(R.id.a1t);
        View limitFreeView = ((ConstraintLayout) findViewCached(ViewIds.Main.cl_top)).findViewById(R.id.a1j);
        if (SubHelper.instance.isVip()) {
            if (proView != null && proView.getVisibility() != 8) {
                proView.setVisibility(8);
            }
            if (limitFreeView != null && limitFreeView.getVisibility() != 8) {
                limitFreeView.setVisibility(8);
            }
            return;
        }
        ProPlan.ProPlanType planType = ProPlan.instance.getPlanType();
        switch (planType) {
            case EXPIRED:
            case PRO:
                if (limitFreeView != null) {
                    limitFreeView.setVisibility(8);
                }
                ViewStub viewStub = (ViewStub) getView().findViewById(ViewIds.Main.view_pro);
                Intrinsics.checkExpressionValueIsNotNull(viewStub, StringDecoder.decode(""));
                viewStub.setVisibility(0);
                initProClick();
                break;
            case LIMIT_FREE:
                if (proView != null) {
                    proView.setVisibility(8);
                }
                ViewStub viewStub2 = (ViewStub) getView().findViewById(ViewIds.Main.view_limit_free);
                Intrinsics.checkExpressionValueIsNotNull(viewStub2, StringDecoder.decode(""));
                viewStub2.setVisibility(0);
                TextView textView = (TextView) findViewCached(ViewIds.Main.tv_day_left);
                Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
                textView.setText((CharSequence) getString(R.string.jm, Integer.valueOf(ProPlan.instance.getRemainingDays())));
                initLimitFreeClick();
                break;
            default:
                break;
        }
    }

    private final void initProClick() {
        ((ConstraintLayout) findViewCached(ViewIds.Main.cl_top)).findViewById(R.id.a1t).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (SubHelper.instance.isVip()) {
                    return;
                }
                String key = StringDecoder.decode("");
                int count = MmkvStore.getInt(key, 0);
                boolean day = System.currentTimeMillis() - memoryId < 86400000L;
                boolean off = count >= 3;
                if (debugEnabled) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + day + StringDecoder.decode("") + off + StringDecoder.decode("") + count + "");
                }
                if (!day && !off) {
                    FragmentActivity activity = HomeEditorFragment.this.getActivity();
                    PermissionHost host = (PermissionHost) (activity instanceof PermissionHost ? activity :
                            null);
                    if (host != null) {
                        host.showLimitDialog();
                    }
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                    ServiceDispatcher.startSubscription(context, StringDecoder.decode(""), null, null);
                }
            }
        }));
    }

    private final void initLimitFreeClick() {
        ((ConstraintLayout) findViewCached(ViewIds.Main.cl_top)).findViewById(R.id.a1j).setOnClickListener((View.OnClickListener) (ShareClickListener.INSTANCE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent eventMessage) {
        Intrinsics.checkParameterIsNotNull(eventMessage, StringDecoder.decode(""));
        if (isDetached() || !isAdded()) {
            return;
        }
        switch (eventMessage.getCode()) {
            case 4:
                if (SubHelper.instance.isVip()) {
                    updateTopBar();
                    break;
                }
                break;
            case 8:
                if (ProPlan.instance.isLimitFree()) {
                    updateTopBar();
                    break;
                }
                break;
            case 11:
                Object data = eventMessage.getData();
                Integer intOrNull = (Integer) ((data instanceof Integer ? data : (Object) null));
                if (intOrNull != null) {
                    int intValue = intOrNull;
                    int itemCount = getMemoryAdapter().getItemCount();
                    if (intValue >= 0 && itemCount > intValue) {
                        MemoryGroup item = getMemoryAdapter().getItem(intValue);
                        if (item != null) {
                            if (selectedId != item.getId()) {
                                break;
                            } else {
                                getMemoryAdapter().removeItem(intValue);
                                MemoryRepository.instance.updateState(0, item.getId());
                                if (getMemoryAdapter().getItemCount() == 0) {
                                    RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.Main.recycler_memory);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
                                    ViewUtils.setVisibility((View) recyclerView, 8);
                                    MemoryStateConstraintLayout memoryStateView = (MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state);
                                    Intrinsics.checkExpressionValueIsNotNull(memoryStateView, StringDecoder.decode(""));
                                    ViewUtils.setVisibility((View) memoryStateView, 0);
                                    ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setState(PageState.Empty);
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
                break;
        }
    }

    private final void launchAncestral() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            AncestralBean ancestralBean = new AncestralBean();
            ancestralBean.setName(StringDecoder.decode(""));
            ancestralBean.setPath(StringDecoder.decode(""));
            AlbumSelectActivity.Companion.startForResult(context, EntryPoint.AUTO_QUICK, (AncestralBean) ancestralBean, AlbumMode.AUTO_BUILD, 1000);
        }
    }

    private final void showGuideOnce() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
            if (MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
                return;
            }
            ImageView imageView = (ImageView) findViewCached(ViewIds.Main.img_auto);
            Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
            imageView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)
                    (new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            ImageView imageView2 = (ImageView) findViewCached(ViewIds.Main.img_auto);
                            Intrinsics.checkExpressionValueIsNotNull(imageView2, StringDecoder.decode(""));
                            imageView2.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                            GuideBuilder guideBuilder = new GuideBuilder(4);
                            GuideBuilder targetView = guideBuilder.setTargetView((ImageView) findViewCached(ViewIds.Main.img_auto)).setCornerRadius(204);
                            ImageView imageView3 = (ImageView) findViewCached(ViewIds.Main.img_auto);
                            Intrinsics.checkExpressionValueIsNotNull(imageView3, StringDecoder.decode(""));
                            targetView.setPadding(0).setOverlayTarget(false);
                            guideBuilder.setListener(new GuideCallback());
                            guideBuilder.addComponent((GuideItem) (new AreaGuideItem(0.0f, -1)));
                            guideBuilder.build().show((Activity) activity);
                        }
                    }));
        }
    }

    private final void loadMemoryData() {
        Job job = memoryJob;
        if (job == null || !job.isActive()) {
            if (!FeatureFlags.instance.isMemoryEnabled()) {
                MemoryStateConstraintLayout memoryStateView = (MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state);
                Intrinsics.checkExpressionValueIsNotNull(memoryStateView, StringDecoder.decode(""));
                ViewUtils.setVisibility((View) memoryStateView, 8);
                RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.Main.recycler_memory);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
                ViewUtils.setVisibility((View) recyclerView, 8);
                TextView textView = (TextView) findViewCached(ViewIds.Main.tv_my_memory);
                Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
                ViewUtils.setVisibility((View) textView, 8);
                return;
            }
            MemoryStateConstraintLayout memoryStateView2 = (MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state);
            Intrinsics.checkExpressionValueIsNotNull(memoryStateView2, StringDecoder.decode(""));
            ViewUtils.setVisibility((View) memoryStateView2, 0);
            TextView textView2 = (TextView) findViewCached(ViewIds.Main.tv_my_memory);
            Intrinsics.checkExpressionValueIsNotNull(textView2, StringDecoder.decode(""));
            ViewUtils.setVisibility((View) textView2, 0);
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                if (!getViewModel().hasPermissions(context)) {
                    ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setState(PageState.PermissionEmpty);
                    return;
                }
                memoryJob = BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (new LoadMemoryCoroutine(context, (Continuation) null)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (isAdded() || !isDetached()) {
            if (requestCode == 1002 && resultCode == -1) {
                loadMemoryData();
            } else if (requestCode == 1003 && resultCode == -1) {
                launchAncestral();
                loadMemoryData();
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            loadingDialog = new CompoundProgressDialog(context, R.string.g6);
            DialogUtils.show((Dialog) loadingDialog);
            CompoundProgressDialog loadingDialog2 = loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.setCompoundListener(new CompoundProgressDialog.OnCompoundListener() {

                    @Override
                    public void onCancel() {
                        DialogUtils.dismiss((Dialog) loadingDialog);
                        MemoryPresenter<MemoryView> memoryPresenter = presenter;
                        if (memoryPresenter != null) {
                            memoryPresenter.onLoadingCancelled();
                        }
                    }

                    @Override
                    public void onBack() {
                        DialogUtils.dismiss((Dialog) loadingDialog);
                        MemoryPresenter<MemoryView> memoryPresenter = presenter;
                        if (memoryPresenter != null) {
                            memoryPresenter.onLoadingCancelled();
                        }
                    }
                });
            }
        }
    }

    @Override
    public Object onBindMatchData(ArrayList<Story> stories, ArrayList<MediaResource> medias, Continuation<? super Unit> continuation) {
        OnBindMatchDataContinuation onBindMatchDataContinuation;
        HomeEditorFragment fragment;
        Context context;
        ArrayList savedMedias;
        ArrayList savedStories;

        if ((Object) continuation instanceof OnBindMatchDataContinuation
                && (((OnBindMatchDataContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            onBindMatchDataContinuation = (OnBindMatchDataContinuation) (Object) continuation;
            onBindMatchDataContinuation.label -= Integer.MIN_VALUE;
        } else {
            onBindMatchDataContinuation = new OnBindMatchDataContinuation(continuation);
        }
        Object obj = onBindMatchDataContinuation.result;

        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        switch (onBindMatchDataContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(obj);

                context = getContext();
                if (context == null) {
                    return Unit.INSTANCE;
                }

                Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
                CoroutineContext coroutineContext = (CoroutineContext) Dispatchers.getIO();

                Function2 matchTask = (Function2) new MatchDataCoroutine((Continuation) null);
                onBindMatchDataContinuation.savedFragment = this;
                onBindMatchDataContinuation.savedStories = stories;
                onBindMatchDataContinuation.savedMedias = medias;
                onBindMatchDataContinuation.savedContext = context;
                onBindMatchDataContinuation.label = 1;
                if (BuildersKt.withContext(coroutineContext, matchTask, (Continuation) onBindMatchDataContinuation) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                fragment = this;
                savedStories = stories;
                savedMedias = medias;
                break;
            case 1:
                // Resumed after the resource preload on the background dispatcher.
                context = (Context) onBindMatchDataContinuation.savedContext;
                savedMedias = (ArrayList) onBindMatchDataContinuation.savedMedias;
                savedStories = (ArrayList) onBindMatchDataContinuation.savedStories;
                fragment = (HomeEditorFragment) onBindMatchDataContinuation.savedFragment;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        DialogUtils.dismiss((Dialog) fragment.loadingDialog);
        AncestralBean ancestralBean = new AncestralBean();
        ancestralBean.setIndex(Boxing.boxInt(fragment.selectedIndex));
        ancestralBean.setName(StringDecoder.decode(""));
        ancestralBean.setPath(StringDecoder.decode(""));
        ServiceDispatcher.startMakeStoryIntellect(context, savedStories, savedMedias, EntryPoint.AUTO_MEMORY, ancestralBean, true);
        return Unit.INSTANCE;
    }

    @Override
    public void showLoading() {
        CompoundProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.showProgress();
        }
    }

    @Override
    public void showLoadingFailed() {
        CompoundProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.showFailure(R.string.hm);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Job job = memoryJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = hashMap != null ? (View) hashMap.get(Integer.valueOf(i)) : null;
        HashMap hashMap2;
        View view2;
        if (view == null) {
            View view3 = getView();
            if (view3 == null) {
                return null;
            }
            view2 = view3.findViewById(i);
            hashMap2 = viewCache;
            if (hashMap2 != null) {
                hashMap2.put(Integer.valueOf(i), view2);
            }
        } else {
            view2 = view;
        }
        return view2;
    }

    final class OnBindMatchDataContinuation extends ContinuationImpl {
        Object result;
        int label;
        Object savedFragment;
        Object savedStories;
        Object savedMedias;
        Object savedContext;

        OnBindMatchDataContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return onBindMatchData(null, null, this);
        }

    }

    final class MatchDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;
        private CoroutineScope scope;

        MatchDataCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkParameterIsNotNull(continuation, StringDecoder.decode(""));
            MatchDataCoroutine matchTask = new MatchDataCoroutine(continuation);
            matchTask.scope = (CoroutineScope) obj;
            return (Continuation) matchTask;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((MatchDataCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);

            long currentTimeMillis = System.currentTimeMillis();
            TaskHolder.getInstance();
            TaskHolder.getDraftData();
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
            }

            return Unit.INSTANCE;
        }

    }

    final class LoadMemoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        Object savedScope;
        int label;
        private CoroutineScope scope;
        private final Context context;

        LoadMemoryCoroutine(Context context, Continuation continuation) {
            super(2, continuation);
            this.context = context;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkParameterIsNotNull(continuation, StringDecoder.decode(""));
            LoadMemoryCoroutine loadMemory = new LoadMemoryCoroutine(context, continuation);
            loadMemory.scope = (CoroutineScope) obj;
            return (Continuation) loadMemory;
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            return ((LoadMemoryCoroutine) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineScope coroutineScope;
            List list;
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(obj);

                    coroutineScope = scope;
                    ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setState(PageState.Loading);
                    MemoryRepository repository = MemoryRepository.instance;

                    savedScope = coroutineScope;
                    label = 1;
                    Object loaded = repository.loadMemories(context, this);
                    if (loaded == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    list = (List) loaded;
                    break;
                case 1:
                    coroutineScope = (CoroutineScope) savedScope;
                    ResultKt.throwOnFailure(obj);
                    list = (List) obj;

                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            if (CoroutineScopeKt.isActive(coroutineScope) && isAdded() && !isDetached()) {
                boolean isEmpty = list == null || ((Collection) list).isEmpty();
                if (isEmpty) {
                    ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setState(PageState.Empty);
                } else {
                    MmkvStore.putValue(Boxing.boxLong(((MemoryGroup) list.get(0)).getId()), StringDecoder.decode(""));
                    RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.Main.recycler_memory);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
                    ViewUtils.setVisibility((View) recyclerView, 0);
                    RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.Main.recycler_memory);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, StringDecoder.decode(""));
                    recyclerView2.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(context, 0, false));

                    ((RecyclerView) findViewCached(ViewIds.Main.recycler_memory)).addItemDecoration((RecyclerView.ItemDecoration) new MemoryItemDecoration());

                    getMemoryAdapter().setData(list);
                    ((MemoryStateConstraintLayout) findViewCached(ViewIds.Main.view_memory_state)).setState(PageState.None);
                    getMemoryAdapter().setOnItemClickListener((Function2) (new MemoryItemClickAction()));
                    RecyclerView recyclerView3 = (RecyclerView) findViewCached(ViewIds.Main.recycler_memory);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, StringDecoder.decode(""));
                    recyclerView3.setAdapter((RecyclerView.Adapter) getMemoryAdapter());
                }
            }
            return Unit.INSTANCE;
        }

        final class MemoryItemClickAction extends Lambda implements Function2 {

            MemoryItemClickAction() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object group) {
                onItemClick(((Number) position).intValue(), (MemoryGroup) group);
                return Unit.INSTANCE;
            }

            public final void onItemClick(int position, MemoryGroup group) {
                Intrinsics.checkParameterIsNotNull(group, StringDecoder.decode(""));
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                Analytics.logEvent$default(StringDecoder.decode(""), StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 4092, (Object) null);
                int size = group.getMedias().size();
                ArrayList<MediaResource> resources = new ArrayList<>(size);
                for (MemoryMedia media : group.getMedias()) {
                    String path = media.getPath();
                    // Only files still present on disk are handed to the matcher.
                    if (new File(path).exists()) {
                        MediaItem item = new MediaItem(-3L, media.getMediaType(), 0L, 0L, media.getPath(), 1, 1, 0L);
                        Uri uri = media.getUri();
                        String mediaPath = media.getPath();
                        Intrinsics.checkExpressionValueIsNotNull(item, StringDecoder.decode(""));
                        String displayPath = media.getPath();
                        resources.add(new MediaResource(uri, mediaPath, item, displayPath));
                    }
                }
                if (resources.isEmpty()) {
                    ToastUtils.show(context, R.string.ln);
                    return;
                }
                if (group.isUnread()) {
                    group.setUnread(false);
                    getMemoryAdapter().notifyItemChanged(position);
                }
                selectedIndex = position;
                selectedId = group.getId();
                MemoryPresenter<MemoryView> memoryPresenter = presenter;
                if (memoryPresenter != null) {
                    memoryPresenter.matchResources(resources);
                }
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
