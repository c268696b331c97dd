package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.StoryDetailRecommendAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.fragment.story_detail.RecommendStoryFragment;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.RecommendRepository;
import com.garrilia.story.widget.DownloadTemplateView;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.AppContext2;
import kotlin.coroutines.jvm.internal.Boxing;
import renvolix.ClickThrottle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import renvolix.SettingsStore;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TemplateDownloadDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    public static final String ARG_KEY_FROM_DETAIL = StringDecoder.decode("");
    public static final String TYPE_CLIP_TEMPLATE = StringDecoder.decode("");
    public static final String TYPE_SHARE_VIDEO = StringDecoder.decode("");
    public static final String TYPE_MAKE_SAME = StringDecoder.decode("");
    public static final String ARG_KEY_AUTO_DISMISS = StringDecoder.decode("");
    public static final Factory Companion = new Factory(null);
    private TextView secondaryMsgView;
    private TextView primaryMsgView;
    private TextView retryView;
    private List<String> functionItems;
    private boolean isAutoDismiss;
    private int downloadPercent;
    private Function0<Unit> onRetryClickCallback;
    private ArrayList<Story> recommendStories;
    private boolean hasRetry;
    private DownloadTemplateView progressView;
    private Function1<? super String, Unit> onTopFuncClickCallback;
    private Function0<Unit> onDismissCallback;
    private Function1<? super String, Unit> onBottomFuncClickCallback;
    private Story defaultStory;
    private boolean isFromStoryDetail;
    private BaseStoryDetailFragment parentStoryFragment;
    private View closeView;
    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();
    private final String rawFunction;
    private final Animation anim;
    private final boolean isEnableRecommend;

    // Maps a function type to the label shown on its button
    private final int getFuncName(String raw) {
        if (raw.equals(TYPE_SHARE_VIDEO)) {
            return R.string.share_downloaded_video;
        }
        if (raw.equals(TYPE_CLIP_TEMPLATE)) {
            return R.string.clip_downloaded_template;
        }
        if (raw.equals(TYPE_MAKE_SAME)) {
            return R.string.make_same_template;
        }
        return R.string.view_in_album;
    }

    private final void showRecommendView() {
        Collection<Story> recommendItems = recommendStories;
        if (recommendItems == null || recommendItems.isEmpty()) {
            LinearLayout llRecommend = (LinearLayout) findCachedView(R.id.ll_recommend_download);
            if (llRecommend != null) {
                llRecommend.setVisibility(8);
            }
        } else {
            StoryDetailRecommendAdapter adapter = new StoryDetailRecommendAdapter(recommendStories, 2);
            adapter.setDismissAction((Function0) new RecommendDismissAction());
            RecyclerView rvRecommend = (RecyclerView) findCachedView(R.id.rv_recommend_download);
            if (rvRecommend != null) {
                rvRecommend.setAdapter(adapter);
                rvRecommend.setLayoutManager(new LinearLayoutManager(rvRecommend.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }

            LinearLayout llRecommend = (LinearLayout) findCachedView(R.id.ll_recommend_download);
            if (llRecommend != null) {
                llRecommend.setVisibility(0);
            }

            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_functions);
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }

            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_bottom);
            if (frameLayout != null) {
                frameLayout.startAnimation(anim);
            }

        }
    }

    private final void showFunctionView() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_functions);
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }

        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.ll_recommend_download);
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(8);
        }

        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_bottom);
        if (frameLayout != null) {
            frameLayout.startAnimation(anim);
        }

        List funItems = functionItems;
        if (funItems != null) {
            TextView topFunc = (TextView) findCachedView(R.id.tv_top_func);
            if (topFunc != null) {
                topFunc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        Function1 clickCallback = (Function1) TemplateDownloadDialog.this.getOnTopFuncClickCallback();
                        if (clickCallback != null) {
                            clickCallback.invoke(funItems.get(0));
                        }

                    }
                });
            }

            TextView bottomFunc = (TextView) findCachedView(R.id.tv_bottom_func);
            if (bottomFunc != null) {
                bottomFunc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        Function1 clickCallback = (Function1) TemplateDownloadDialog.this.getOnBottomFuncClickCallback();
                        if (clickCallback != null) {
                            clickCallback.invoke(funItems.get(1));
                        }

                    }
                });
            }
        }

    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> cache = viewCache4;
        View cached = cache.get(i);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                View found = root.findViewById(i);
                if (found != null) {
                    cache.put(i, found);
                    return found;
                }
            }

            cached = null;
        }

        return cached;
    }

    @Override
    public void clearViewCache() {
        viewCache4.clear();
    }

    @Override
    public void show(FragmentManager manager, String type) {
        if (this.isAdded()) {
            return;
        }
        try {
            attach(manager, (Fragment) this);
            super.show(manager, type);
        } catch (IllegalStateException e) {
            if (!manager.isDestroyed()) {
                this.addDialogFragment(manager, type);
            }
        }
    }

    private final void addDialogFragment(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add((Fragment) this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final void checkReflectionSupport(FragmentManager fragmentManager) {
        String tag = TemplateDownloadDialog.class.getName();
        this.show(fragmentManager, tag);
    }

    public final void setStory(Story story) {
        this.defaultStory = story;
    }

    public final void setParentStoryFragment(BaseStoryDetailFragment fragment) {
        this.parentStoryFragment = fragment;
    }

    public final void setOnDismissCallback(Function0<Unit> onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    public final void setOnTopFuncClickCallback(Function1<? super String, Unit> onTopFuncClickCallback) {
        this.onTopFuncClickCallback = onTopFuncClickCallback;
    }

    public final Function1<String, Unit> getOnTopFuncClickCallback() {
        return (Function1<String, Unit>) this.onTopFuncClickCallback;
    }

    public final void updateProgress(int percent) {
        if (this.getContext() == null) {
            return;
        }
        this.downloadPercent = percent;
        DownloadTemplateView progress = this.progressView;
        if (progress != null) {
            progress.setProgress(this.downloadPercent);
        }

        if (percent == -1) {
            TextView primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setTextSize(18.0F);
            }

            primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setText((CharSequence) this.getString(R.string.template_download_failed));
            }

            TextView secondaryMsg = this.secondaryMsgView;
            if (secondaryMsg != null) {
                secondaryMsg.setVisibility(8);
            }

            TextView retry = this.retryView;
            if (retry != null) {
                retry.setVisibility(0);
            }
        } else if (percent >= 0 && percent < 100) {
            TextView primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setTextSize(24.0F);
            }

            primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setText((CharSequence) (percent + "%"));
            }

            if (isAutoDismiss) {
                TextView secondaryMsg = this.secondaryMsgView;
                if (secondaryMsg != null) {
                    secondaryMsg.setVisibility(8);
                }
            } else {
                TextView secondaryMsg = this.secondaryMsgView;
                if (secondaryMsg != null) {
                    secondaryMsg.setText((CharSequence) this.getString(R.string.txt_downloading));
                }

                secondaryMsg = this.secondaryMsgView;
                if (secondaryMsg != null) {
                    secondaryMsg.setVisibility(0);
                }
            }

            TextView retry = this.retryView;
            if (retry != null) {
                retry.setVisibility(8);
            }
        } else {
            if (isAutoDismiss) {
                dismissAllowingStateLoss();
                return;
            }
            TextView primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setTextSize(18.0F);
            }

            primaryMsg = this.primaryMsgView;
            if (primaryMsg != null) {
                primaryMsg.setText((CharSequence) this.getString(R.string.txt_download_complete));
            }

            TextView secondaryMsg = this.secondaryMsgView;
            if (secondaryMsg != null) {
                secondaryMsg.setText((CharSequence) this.getString(R.string.video_share_option_save_album));
            }

            secondaryMsg = this.secondaryMsgView;
            if (secondaryMsg != null) {
                secondaryMsg.setVisibility(0);
            }

            TextView retry = this.retryView;
            if (retry != null) {
                retry.setVisibility(8);
            }

            progress = this.progressView;
            if (progress != null) {
                progress.setVisibility(8);
            }

            if (!this.isFromStoryDetail) {
                if (isEnableRecommend) {
                    this.showRecommendView();
                } else {
                    CharSequence function = (CharSequence) rawFunction;
                    if (!(function == null || StringsKt.isBlank(function))) {
                        this.showFunctionView();
                    }
                }
            }
        }
    }

    public final void setOnRetryClickCallback(Function0<Unit> onRetryClickCallback) {
        this.onRetryClickCallback = onRetryClickCallback;
    }

    public final void setOnBottomFuncClickCallback(Function1<? super String, Unit> onBottomFuncClickCallback) {
        this.onBottomFuncClickCallback = onBottomFuncClickCallback;
    }

    public final Function1<String, Unit> getOnBottomFuncClickCallback() {
        return (Function1<String, Unit>) this.onBottomFuncClickCallback;
    }

    public final void queryRecommendStory() {
        final class QueryRecommendStoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
            Object dialog;
            int label;

            QueryRecommendStoryTask(Continuation<? super QueryRecommendStoryTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((QueryRecommendStoryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new QueryRecommendStoryTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = label;
                TemplateDownloadDialog target;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    target = (TemplateDownloadDialog) this.dialog;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    target = TemplateDownloadDialog.this;
                    RecommendRepository repository = RecommendRepository.INSTANCE;
                    Story story = TemplateDownloadDialog.this.defaultStory;
                    Long storyId = story == null ? null : Boxing.boxLong(story.getId());
                    Continuation<Object> continuation = (Continuation) this;
                    this.dialog = target;
                    label = 1;
                    Object queried = repository.getRecommendStory(101, storyId, continuation);
                    if (queried == suspended) {
                        return suspended;
                    }
                    result = queried;
                }
                target.recommendStories = (ArrayList<Story>) result;
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new QueryRecommendStoryTask(null));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public static TemplateDownloadDialog create2(Factory factory, boolean isFromDetail, boolean autoDismiss, int mask, Object unused) {
            if((mask & 2) != 0) {
                autoDismiss = false;
            }

            return factory.create2(isFromDetail, autoDismiss);
        }

        public final TemplateDownloadDialog create2(boolean isFromDetail, boolean autoDismiss) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode(""), isFromDetail);
            bundle.putBoolean(StringDecoder.decode(""), autoDismiss);
            TemplateDownloadDialog dialog = new TemplateDownloadDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    private final class RecommendDismissAction extends Lambda implements Function0 {
        RecommendDismissAction() {
            super(0);
        }

        public final void dismissIfFromRecommend() {
            if (TemplateDownloadDialog.this.parentStoryFragment instanceof RecommendStoryFragment) {
                TemplateDownloadDialog.this.dismissAllowingStateLoss();
            }
        }

        @Override
        public Object invoke() {
            dismissIfFromRecommend();
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        if (keyCode == 4) {
            dismissWithStat();
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_template, container, false);

        progressView = view.findViewById(R.id.pb);

        primaryMsgView = view.findViewById(R.id.tv_primary_msg);

        secondaryMsgView = view.findViewById(R.id.tv_secondary_msg);

        retryView = view.findViewById(R.id.tv_retry);

        closeView = view.findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);

        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FrameLayout bottomLayout = (FrameLayout) findCachedView(R.id.fl_bottom);
        if (bottomLayout != null) {
            bottomLayout.clearAnimation();
        }


        clearViewCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.garrilia.story.ads_bus.R.style.FragmentDialogFullScreen);
    }

    private final void dismissWithStat() {
        Function0<Unit> dismissCallback = onDismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        if (!isFromStoryDetail && !isAutoDismiss) {
            if (downloadPercent < 100) {
                EventLogger.logFullEvent$default(StringDecoder.decode(""), null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        32766, null);
            } else {
                EventLogger.logFullEvent$default(StringDecoder.decode(""), null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, 32766, null);
            }
        }

        dismissAllowingStateLoss();
    }

    private final void setupViews() {
        Bundle arguments = getArguments();
        isFromStoryDetail = arguments != null ? arguments.getBoolean(StringDecoder.decode(""), false) : false;
        Bundle arguments1 = getArguments();
        isAutoDismiss = arguments1 != null ? arguments1.getBoolean(StringDecoder.decode(""), false) : false;

        View close = closeView;
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TemplateDownloadDialog.this.dismissWithStat();
                }
            });
        }
        TextView retryView = this.retryView;
        if (retryView != null) {
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ClickThrottle.canTrigger()) {
                        return;
                    }
                    if(TemplateDownloadDialog.this.hasRetry) {
                        return;
                    }
                    TemplateDownloadDialog.this.hasRetry = true;

                    EventLogger.logFullEvent$default(StringDecoder.decode(""), null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            32766, null);

                    Function0<Unit> retryCallback = TemplateDownloadDialog.this.onRetryClickCallback;
                    if(retryCallback != null) {
                        retryCallback.invoke();
                    }
                }
            });
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((DialogInterface.OnKeyListener)this);
        }

        this.setupFunctionButtons();
    }

    private final void setupFunctionButtons() {
        if (isEnableRecommend) {
            this.queryRecommendStory();
        } else {
            String function = rawFunction;
            if (function != null) {
                CharSequence functionText = (CharSequence) function;
                CharSequence separator = (CharSequence) StringDecoder.decode("");
                List<String> items;
                if (StringsKt.contains(functionText, separator, false)) {
                    items = StringsKt.split(functionText, new String[]{StringDecoder.decode("")}, false, 0);
                } else {
                    items = null;
                }

                functionItems = items;
                Collection<String> itemCollection = items;
                if (itemCollection == null || itemCollection.isEmpty()) {
                    functionItems = ArraysKt.asList(new String[]{TemplateDownloadDialog.TYPE_CLIP_TEMPLATE, TemplateDownloadDialog.TYPE_SHARE_VIDEO});
                }

                TextView topFunc = (TextView) findCachedView(R.id.tv_top_func);
                if (topFunc != null) {
                    topFunc.setText((CharSequence) getString(getFuncName(functionItems.get(0))));
                }

                if (functionItems.size() >= 2) {
                    CharSequence secondItem = functionItems.get(1);
                    if (!(secondItem == null || StringsKt.isBlank(secondItem))) {
                        TextView bottomFunc = (TextView) findCachedView(R.id.tv_bottom_func);
                        if (bottomFunc == null) {
                            return;
                        }
                        bottomFunc.setText((CharSequence) getString(getFuncName(functionItems.get(1))));
                        return;
                    }
                }

                TextView bottomFunc = (TextView) findCachedView(R.id.tv_bottom_func);
                if (bottomFunc != null) {
                    bottomFunc.setVisibility(8);
                }
            }

        }
    }

    public TemplateDownloadDialog() {
        this.anim = AnimationUtils.loadAnimation((Context) AppContext2.getAppContext(), R.anim.bottom_in);
        this.isEnableRecommend = SettingsStore.INSTANCE.isRecommendEnabled();
        this.rawFunction = SettingsStore.INSTANCE.getServerUrl();
    }
}
