package com.garrilia.story.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.adapter.CommonBannerAdapter;
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.constant.AlbumFrom;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import renvolix.ClickThrottle;
import com.garrilia.story.base.util.DensityUtil;
import com.garrilia.story.base.util.PrefsUtil;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.permission.PermissionHelper;
import com.garrilia.story.promotion.PromotionManager;
import com.garrilia.story.statistics.StatisticsReporter;
import com.garrilia.story.utils.GuideHelper;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.widget.ScrollBanner;
import com.youth.banner.adapter.BannerAdapter;

import defPackage.AudioExtractLauncher;
import defPackage.BasePermissionActivity;
import defPackage.CreatorActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Edit tab: promotion banner, creator entry, editing tools and the drafts pager.
public final class EditFragment extends BaseMVPFragment {
    public static final Companion Companion = new Companion(null);

    // Whether the quick edit entry is shown
    private final boolean showQuickEdit = AppConfig.INSTANCE.isQuickEditEnabled();
    private ScrollBanner<?,?> banner;

    // Accessors used by the listener classes of this package
    public static final void captureEditLayout(EditFragment fragment) {
        fragment.captureLayout();
    }

    public static final void reportBannerPage(EditFragment fragment, int position) {
        fragment.reportBannerExposure(position);
    }

    public static final void showBanner(EditFragment fragment, List list) {
        fragment.showBannerList(list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View root = getView();
        ImmersionBar.with(this).titleBarMarginTop((View) (root == null ? null : root.findViewById(R.id.iv_establish)))
                .init();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initCreator();
        initQuickEdit();
        initViewPager();
        initClickListeners();
        initBanner();
        EventBus.getDefault().register(this);
    }

    private void initBanner() {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new BannerLoader(null));
    }

    // Loads the promotions on the IO dispatcher and shows them on the main thread
    @DebugMetadata(f = "EditFragment.kt", l = {95}, m = "invokeSuspend", c = "com.garrilia.story.fragment.EditFragment$initBanner$1")
    private final class BannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        int state;

        BannerLoader(Continuation<? super BannerLoader> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = state;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(com.garrilia.story.android.a.a(""));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                CoroutineContext context = (CoroutineContext) Dispatchers.getIO();
                Function2 block = (Function2) new PromotionFetcher(null);
                this.state = 1;
                result = BuildersKt.withContext(context, block, (Continuation) this);
                if (result == suspended) {
                    return suspended;
                }
            }

            List list = (List) result;
            if (list != null) {
                EditFragment.showBanner(EditFragment.this, list);
            }

            return Unit.INSTANCE;
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((BannerLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new BannerLoader((Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return invoke((CoroutineScope) scope, (Continuation) completion);
        }
    }

    private final void showBannerList(List<PromotionInfo> items) {
        if (!isDetached() && isAdded()) {
            if ((items == null || items.isEmpty())) {
                return;
            }

            View root = getView();
            FrameLayout createNew = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_create_new));
            if (createNew != null) {
                createNew.setVisibility(View.VISIBLE);
            }
            FrameLayout ll = (FrameLayout) (root == null ? null : root.findViewById(R.id.ll_editor));
            if (ll != null) {
                ll.setVisibility(View.GONE);
            }

            FrameLayout flEdit = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_edit_create_new));
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) flEdit.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(150f);
            FragmentActivity activity = getAttachedActivity();
            if (activity == null) {
                return;
            }
            ViewStub bannerStub = (ViewStub) (root == null ? null : root.findViewById(R.id.stub_edit_banner));
            this.banner = (ScrollBanner<?, ?>) (bannerStub == null ? null : bannerStub.inflate());
            CommonBannerAdapter bannerAdapter = new CommonBannerAdapter(items, activity, 0, false, 8, null);
            if (this.banner != null) {
                this.banner.addBannerLifecycleObserver(this);
                ((ScrollBanner) this.banner).setAdapter(bannerAdapter);
            }
            if (this.banner != null) {
                this.banner.setOnBannerListener((obj, position) -> {
                    if (obj instanceof PromotionInfo) {
                        PromotionInfo info = (PromotionInfo) obj;
                        String title = info.getTitle();
                        StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), null, null, null,
                                String.valueOf(info.getBannerActivityId()), null, title,
                                null, null, null, null, null, null, null, null, 32686, null);
                        info.gotoAction(activity, com.garrilia.story.android.a.a(""));
                    }
                });
            }

            if (this.banner != null) {
                this.banner.addOnPageChangeListener(new BannerPageListener(items, this));
            }

            if (isResumed()) {
                if (this.banner != null) {
                    this.banner.post(() -> {
                        reportBannerExposure(0);
                    });
                }
            } else if (this.banner != null) {
                this.banner.stop();
            }
        }
    }

    private final void reportBannerExposure(int currentItem) {
        if (this.banner != null) {
            BannerAdapter adp = this.banner.getAdapter();
            CommonBannerAdapter commonAdp = adp instanceof CommonBannerAdapter ? (CommonBannerAdapter) adp : null;
            List<PromotionInfo> data = commonAdp == null ? null : commonAdp.getPromotions();
            if (LogConfig.isDebug()) {
                Log.d(LogConfig.getTag(), Intrinsics.stringPlus(com.garrilia.story.android.a.a(""), data));
                Log.d(LogConfig.getTag(), Intrinsics.stringPlus(com.garrilia.story.android.a.a(""), currentItem));
            }
            if (data == null || data.isEmpty()) {
                return;
            }

            if (currentItem >= 0 && currentItem < data.size()) {
                if (LogConfig.isDebug()) {
                    Log.d(LogConfig.getTag(), com.garrilia.story.android.a.a(""));
                }
                String title = data.get(currentItem).getTitle();
                StatisticsReporter.logShow(com.garrilia.story.android.a.a(""), null, null,
                        String.valueOf(data.get(currentItem).getBannerActivityId()), null, title,
                        null, null, null, null, 982, null);
            }
        }
    }

    private final void refreshBanner() {
        BannerAdapter adp = this.banner == null ? null : this.banner.getAdapter();
        CommonBannerAdapter commonAdp = adp instanceof CommonBannerAdapter ? (CommonBannerAdapter) adp : null;
        if (commonAdp == null) {
            return;
        }

        List<PromotionInfo> data = commonAdp.getPromotions();
        List<PromotionInfo> items;
        if (data == null) {
            items = null;
        } else {
            // Keep only the promotions that are still valid
            items = new ArrayList<>();
            for (PromotionInfo info : data) {
                if (PromotionManager.INSTANCE.isValid(info)) {
                    items.add(info);
                }
            }
        }
        if (items == null || items.isEmpty()) {
            View root = getView();
            FrameLayout createNew = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_create_new));
            if (createNew != null) {
                createNew.setVisibility(View.GONE);
            }
            if (this.banner != null) {
                this.banner.setVisibility(View.GONE);
            }
            FrameLayout ll = (FrameLayout) (root == null ? null : root.findViewById(R.id.ll_editor));
            if (ll != null) {
                ll.setVisibility(View.VISIBLE);
            }

            FrameLayout flEdit = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_edit_create_new));
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) (flEdit == null ? null : flEdit.getLayoutParams());
            if (lp == null) {
                throw new NullPointerException(com.garrilia.story.android.a.a(""));
            }

            lp.topMargin = DensityUtil.dp2px(24f);
        } else {
            commonAdp.updatePromotions(items);
        }
    }

    private final void initCreator() {
        View root = getView();
        if (AppConfig.INSTANCE.isCreatorEnabled()) {
            RelativeLayout creator = (RelativeLayout) (root == null ? null : root.findViewById(R.id.rl_creator));
            creator.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout creator = (RelativeLayout) (root == null ? null : root.findViewById(R.id.rl_creator));
            creator.setVisibility(View.GONE);
        }

        RelativeLayout creator = (RelativeLayout) (root == null ? null : root.findViewById(R.id.rl_creator));
        creator.setOnClickListener(view -> {
            Context context = view.getContext();
            CreatorActivity.Companion.start(context, com.garrilia.story.android.a.a(""),
                    com.garrilia.story.android.a.a(""));
            StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 32766, null);
        });
    }

    private final void initQuickEdit() {
        View root = getView();
        TextView quickEdit = (TextView) (root == null ? null : root.findViewById(R.id.edit_quick));
        if (quickEdit != null) {
            quickEdit.setVisibility(showQuickEdit ? View.VISIBLE : View.GONE);
        }
        quickEdit = (TextView) (root == null ? null : root.findViewById(R.id.edit_quick));
        if (quickEdit != null) {
            quickEdit.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 32764, null);
                FragmentActivity activity = getActivity();
                BasePermissionActivity item = activity instanceof BasePermissionActivity
                        ? (BasePermissionActivity) activity : null;
                Boolean isGranted = null;
                if (item != null) {
                    PermissionHelper helper = item.getPermissionHelper();
                    if (helper != null) {
                        isGranted = helper.checkAndRequest(this, 1010);
                    }
                }
                if (Intrinsics.areEqual(isGranted, true)) {
                    return;
                }

                openQuickEdit();
            });
        }
    }

    private final void openQuickEdit() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AncestralBean ancestralBean = new AncestralBean();
        ancestralBean.setSource(com.garrilia.story.android.a.a(""));
        ancestralBean.setPage(com.garrilia.story.android.a.a(""));
        AlbumSelectActivity.Companion.start(context, AlbumFrom.QUICK_EDIT, ancestralBean,
                AlbumSelectActivity.SelectMode.QUICK, 1000);
    }

    private final void initClickListeners() {
        View root = getView();
        FrameLayout editor = (FrameLayout) (root == null ? null : root.findViewById(R.id.ll_editor));
        editor.setOnClickListener(view -> {
            if (!ClickThrottle.canTrigger()) {
                return;
            }
            this.openCreateAlbum();
        });

        FrameLayout createNew = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_create_new));
        if (createNew != null) {
            createNew.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                this.openCreateAlbum();
            });
        }

        TextView tvRatio = (TextView) (root == null ? null : root.findViewById(R.id.edit_change_ratio));
        if (tvRatio != null) {
            tvRatio.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 32764, null);
                if (!this.checkPermission(1006)) {
                    this.openRatioSelect();
                }
            });
        }

        tvRatio = (TextView) (root == null ? null : root.findViewById(R.id.edit_video_clip));
        if (tvRatio != null) {
            tvRatio.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 32764, null);
                if (!this.checkPermission(1007)) {
                    this.openVideoClip();
                }
            });
        }

        tvRatio = (TextView) (root == null ? null : root.findViewById(R.id.edit_extract_audio));
        if (tvRatio != null) {
            tvRatio.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 32764, null);
                if (!this.checkPermission(1008)) {
                    this.openAudioExtract();
                }
            });
        }

        tvRatio = (TextView) (root == null ? null : root.findViewById(R.id.edit_pic_in_pic));
        if (tvRatio != null) {
            tvRatio.setOnClickListener(view -> {
                if (!ClickThrottle.canTrigger()) {
                    return;
                }
                StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, 32764, null);
                if (!this.checkPermission(1009)) {
                    this.openPicInPic();
                }
            });
        }

    }

    // Returns true when the host had to request a permission first
    private final boolean checkPermission(int requestCode) {
        FragmentActivity activity = getActivity();
        BasePermissionActivity activity2 = activity instanceof BasePermissionActivity
                ? (BasePermissionActivity) activity : null;
        Boolean isGranted = null;
        if (activity2 != null) {
            PermissionHelper helper = activity2.getPermissionHelper();
            if (helper != null) {
                isGranted = helper.checkAndRequest(this, requestCode);
            }
        }
        return Intrinsics.areEqual(isGranted, true);
    }

    private final void openAudioExtract() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AncestralBean bean = new AncestralBean();
            bean.setSource(com.garrilia.story.android.a.a(""));
            bean.setPage(com.garrilia.story.android.a.a(""));
            AudioExtractLauncher.INSTANCE.launch(activity, true, bean);
        }
        markGuidesShown();
    }

    private final void openPicInPic() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AncestralBean bean = new AncestralBean();
            bean.setSource(com.garrilia.story.android.a.a(""));
            bean.setPage(com.garrilia.story.android.a.a(""));
            AlbumSelectActivity.Companion.start$default(AlbumSelectActivity.Companion, activity, AlbumFrom.PIC_IN_PIC,
                    bean, AlbumSelectActivity.SelectMode.NORMAL, 0, 16, null);
        }
        markGuidesShown();
    }

    private final void openCreateAlbum() {
        StatisticsReporter.logClick(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""),
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, 32764, null);
        if (checkPermission(1004)) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        AncestralBean bean = new AncestralBean();
        bean.setSource(com.garrilia.story.android.a.a(""));
        bean.setPage(com.garrilia.story.android.a.a(""));
        AlbumSelectActivity.Companion.start$default(AlbumSelectActivity.Companion, context, AlbumFrom.EDITOR, bean,
                AlbumSelectActivity.SelectMode.NORMAL, 0, 16, null);
        markGuidesShown();
    }

    private final void openRatioSelect() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AncestralBean bean = new AncestralBean();
        bean.setSource(com.garrilia.story.android.a.a(""));
        bean.setPage(com.garrilia.story.android.a.a(""));
        AlbumSelectActivity.Companion.start$default(AlbumSelectActivity.Companion, context, AlbumFrom.CHANGE_RATIO,
                bean, AlbumSelectActivity.SelectMode.NORMAL, 0, 16, null);
        markGuidesShown();
    }

    private final void openVideoClip() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AncestralBean bean = new AncestralBean();
        bean.setSource(com.garrilia.story.android.a.a(""));
        bean.setPage(com.garrilia.story.android.a.a(""));
        AlbumSelectActivity.Companion.start$default(AlbumSelectActivity.Companion, context, AlbumFrom.VIDEO_CLIP,
                bean, AlbumSelectActivity.SelectMode.NORMAL, 0, 16, null);
        markGuidesShown();
    }

    private final void initViewPager() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ArrayList<Pair<String, Fragment>> item = new ArrayList<>();
        Fragment fragment = new DraftEditFragment();
        Fragment mrFragment = new DraftTemplateFragment();

        item.add(new Pair<>(context.getResources().getString(R.string.editor), fragment));
        item.add(new Pair<>(context.getResources().getString(R.string.tab_template), mrFragment));

        ViewPager2FragmentPagerAdapter itemAdapter = new ViewPager2FragmentPagerAdapter<>((List) item, this);
        View root = getView();
        ((ViewPager2) (root == null ? null : root.findViewById(R.id.view_pager_category))).setOffscreenPageLimit(item.size());
        ((ViewPager2) (root == null ? null : root.findViewById(R.id.view_pager_category))).setAdapter(itemAdapter);
        new TabLayoutMediator((TabLayout) (root == null ? null : root.findViewById(R.id.indicator_tab)),
                (ViewPager2) (root == null ? null : root.findViewById(R.id.view_pager_category)),
                (tab, position) -> {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.tab_edit_page_layout);
                    }
                    View customView = tab.getCustomView();
                    TextView tab_array = customView == null ? null : customView.findViewById(R.id.tv_tab);
                    if (tab_array != null) {
                        tab_array.setText(item.get(position).getFirst());
                    }
                }
        ).attach();
    }

    // Continues the action whose permission request was granted
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case 1004:
                    openCreateAlbum();
                    break;
                case 1006:
                    openRatioSelect();
                    break;
                case 1007:
                    openVideoClip();
                    break;
                case 1008:
                    openAudioExtract();
                    break;
                case 1009:
                    openPicInPic();
                    break;
                case 1010:
                    openQuickEdit();
                default:
                    break;
            }
        }
    }

    private void markGuidesShown() {
        if (!PrefsUtil.INSTANCE.getBoolean(com.garrilia.story.android.a.a(""), false)) {
            PrefsUtil.INSTANCE.putValue(com.garrilia.story.android.a.a(""), Boolean.valueOf(true));
        }
        if (!PrefsUtil.INSTANCE.getBoolean(com.garrilia.story.android.a.a(""), false)) {
            PrefsUtil.INSTANCE.putValue(com.garrilia.story.android.a.a(""), Boolean.valueOf(true));
        }
        if (!PrefsUtil.INSTANCE.getBoolean(com.garrilia.story.android.a.a(""), false)) {
            PrefsUtil.INSTANCE.putValue(com.garrilia.story.android.a.a(""), Boolean.valueOf(true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LogConfig.isDebug()) {
            Log.d(LogConfig.getTag(), com.garrilia.story.android.a.a(""));
        }
        if (Intrinsics.areEqual(this.banner == null ? null : banner.getVisibility() == View.VISIBLE, true)) {
            int index = this.banner == null ? 0 : this.banner.getCurrentItem();
            reportBannerExposure(index);

            if (this.banner != null) {
                this.banner.isAutoLoop(true);
            }

            if (this.banner != null) {
                this.banner.start();
            }
        }

        // The create guide comes first, the edit items guide after it
        if (!PrefsUtil.INSTANCE.getBoolean(com.garrilia.story.android.a.a(""), false)) {
            if (!org.interlaken.a.b_2.k()) {
                PrefsUtil.INSTANCE.putValue(com.garrilia.story.android.a.a(""), Boolean.valueOf(true));
                return;
            }

            View root = getView();
            FrameLayout fl = (FrameLayout) (root == null ? null : root.findViewById(R.id.ll_editor));
            if (Intrinsics.areEqual(fl == null ? null : fl.getVisibility() == View.VISIBLE, true)) {
                fl = (FrameLayout) (root == null ? null : root.findViewById(R.id.ll_editor));
            } else {
                fl = (FrameLayout) (root == null ? null : root.findViewById(R.id.fl_create_new));
            }

            if (fl != null) {
                fl.requestLayout();
            }

            ViewTreeObserver obs = null;
            final FrameLayout _llayout = fl;
            if (fl != null) {
                obs = _llayout.getViewTreeObserver();
            }
            if (obs != null) {
                obs.addOnGlobalLayoutListener(new LayoutReadyListener(_llayout, this));
            }
        } else if (!PrefsUtil.INSTANCE.getBoolean(com.garrilia.story.android.a.a(""), false)) {
            if (!org.interlaken.a.b_2.k()) {
                PrefsUtil.INSTANCE.putValue(com.garrilia.story.android.a.a(""), Boolean.valueOf(true));
                return;
            }

            View root = getView();
            ConstraintLayout rl = (ConstraintLayout) (root == null ? null : root.findViewById(R.id.layout_edit_items));
            if (rl != null) {
                rl.requestLayout();
            }

            ViewTreeObserver obs = null;
            final ConstraintLayout _layout = rl;
            if (rl != null) {
                obs = _layout.getViewTreeObserver();
            }
            if (obs != null) {
                obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = getView();
                        ConstraintLayout layout = (ConstraintLayout) (view == null ? null
                                : view.findViewById(R.id.layout_edit_items));
                        if (layout != null) {
                            ViewTreeObserver obs = layout.getViewTreeObserver();
                            if (obs != null) {
                                obs.removeOnGlobalLayoutListener(this);
                            }
                        }

                        EditFragment.captureEditLayout(EditFragment.this);
                    }

                });
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Intrinsics.areEqual(this.banner == null ? null : banner.getVisibility() == View.VISIBLE, true)) {
            if (this.banner != null) {
                this.banner.isAutoLoop(false);
            }
            if (this.banner != null) {
                this.banner.stop();
            }
        }
    }

    private final void captureLayout() {
        Activity host = (Activity) getActivity();
        View root = getView();
        View container = root == null ? null : root.findViewById(R.id.layout_edit_items);
        GuideHelper.showEditItemsGuide(host, container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent msgEvent) {
        if (!isDetached() && isAdded()) {
            int code = msgEvent.getCode();
            if (code == 4 || code == 18 || code == 22) {
                refreshBanner();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initPresenter() {}

    public static final class Companion {
        private Companion() {}

        public final EditFragment create() {
            return new EditFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
