package com.garrilia.story.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.adapter.DetailViewHolder;
import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.constant.Constants;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.base.presenter.BasePresenter;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import com.garrilia.story.base.util.ToastUtils;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.LoadingDialog2;
import com.garrilia.story.permission.PermissionChecker;
import com.garrilia.story.mvp.CollectHelper;
import com.garrilia.story.mvp.DetailPresenter;
import com.garrilia.story.mvp.view.DetailView;
import com.garrilia.story.mvp.view.StatusView;
import com.garrilia.story.store.StoryCollector;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.ActionHandler;
import com.garrilia.story.utils.DownloadInfo;
import com.garrilia.story.utils.TemplateRouter;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.ShareUtils;
import com.garrilia.story.zennovik.util.TemplateCallback;
import com.garrilia.story.zennovik.util.TemplateManager;
import com.garrilia.story.widget.PlayerListener;
import com.garrilia.story.widget.WidgetUtils;

import defPackage.ActionButton;
import defPackage.ShareHelper;
import defPackage.StoryHost;
import defPackage.VideoPlayer;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import okhttp3.internal.http2.StreamResetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TemplateDetailFragment extends BaseMVPFragment implements DetailView, StatusView {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();
    private static final boolean DEBUG = AppConfig.DEBUG;
    // 1: playback requested, 2: first loading seen, 3: first render reported
    private int playStage;
    private DetailViewHolder viewHolder;
    private int playerState;
    private boolean resumed;
    private DetailPresenter<DetailView> presenter;
    private CollectHelper collector;
    private LoadingDialog2 loadingDialog;
    private ActionHandler actionHandler;
    private Story story;
    private AncestralBean bean;
    private long startTime;
    private HashMap viewCache;
    private PermissionChecker helper = new PermissionChecker();
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            PlayerListener.DefaultImpls.onStateChanged(this, state);
        }

        @Override
        public void onComplete() {
            PlayerListener.DefaultImpls.onComplete(this);
        }

        @Override
        public void onPlayStart() {
            showProgress();
            if (playStage == 1) {
                startTime = System.currentTimeMillis();
                playStage = playStage + 1;
                reportEvent(StringDecoder.decode(""), 0L);
            }
        }

        @Override
        public void onBufferingStart() {
            showProgress();
        }

        @Override
        public void onRenderStart() {
            hideProgress();
            if (playStage == 2) {
                playStage = playStage + 1;
                reportEvent(StringDecoder.decode(""), System.currentTimeMillis() - startTime);
            }
        }
    };

    @Override
    protected void initPresenters() {
        DetailPresenter<DetailView> detailPresenter = new DetailPresenter<>();
        presenter = detailPresenter;
        if (detailPresenter != null) {
            addPresenter((BasePresenter) detailPresenter);
        }
        CollectHelper collectHelper = new CollectHelper(StringDecoder.decode(""));
        addPresenter((BasePresenter) collectHelper);
        Story story = this.story;
        if (story != null) {
            collectHelper.setStoryId(story.getId());
        }
        collector = collectHelper;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        story = (Story) bundle.getParcelable(StringDecoder.decode(""));
        bean = (AncestralBean) bundle.getParcelable(StringDecoder.decode(""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Analytics.track(StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null,
                (String) null, (Long) null, (String) null, (String) null, 510, (Object) null);
        View view = inflater.inflate(R.layout.cg, container, false);
        viewHolder = new DetailViewHolder(view);
        bindClickListeners();
        initActionHandler();
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            View contentView = holder.getContentView();
            if (contentView != null) {
                ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            DetailViewHolder layoutHolder = viewHolder;
                            if (layoutHolder != null) {
                                View layoutView = layoutHolder.getContentView();
                                if (layoutView != null) {
                                    ViewTreeObserver observer = layoutView.getViewTreeObserver();
                                    if (observer != null) {
                                        observer.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                            if (!TemplateDetailFragment.this.isAdded()) {
                                return;
                            }
                            Story story = TemplateDetailFragment.this.story;
                            if (story != null) {
                                DetailViewHolder storyHolder = viewHolder;
                                if (storyHolder != null) {
                                    storyHolder.bindStory(story);
                                }
                            }

                            // Starts playback and reports the view on the main scope once laid out
                            final class StartPlayerTask extends SuspendLambda implements Function2<Object, Object, Object> {
                                int label;
                                private CoroutineScope scope;

                                StartPlayerTask(Continuation completion) {
                                    super(2, completion);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                    if (label != 0) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    ResultKt.throwOnFailure(result);
                                    if (TemplateDetailFragment.this.isAdded()
                                            && !TemplateDetailFragment.this.isDetached()) {
                                        startPlayer();
                                        reportStory();
                                        return Unit.INSTANCE;
                                    }
                                    return Unit.INSTANCE;
                                }

                                @Override
                                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                    StartPlayerTask task = new StartPlayerTask(completion);
                                    task.scope = (CoroutineScope) value;
                                    return (Continuation<Unit>) (Continuation) task;
                                }

                                @Override
                                public final Object invoke(Object value, Object completion) {
                                    return ((StartPlayerTask) (Object) create(value, (Continuation) completion))
                                            .invokeSuspend(Unit.INSTANCE);
                                }
                            }
                            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new StartPlayerTask(null));
                        }
                    });
                }
            }
        }
        Story story = this.story;
        if (story != null) {
            updateStory(story, false);
        }
        return view;
    }

    private final void initActionHandler() {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        String fromKey = StringDecoder.decode("");
        String pageKey = StringDecoder.decode("");
        FragmentManager childFragmentManager = getChildFragmentManager();
        ActionHandler handler = new ActionHandler(context, fromKey, pageKey, childFragmentManager);
        handler.setOnStartListener(new Function1<Story, Unit>() {
            @Override
            public Unit invoke(Story story) {
                DetailPresenter<DetailView> detailPresenter = presenter;
                if (detailPresenter != null) {
                    detailPresenter.loadTemplate(story);
                }
                return Unit.INSTANCE;
            }
        });
        handler.setOnConfirmListener(new Function2<Story, DownloadInfo, Unit>() {
            @Override
            public Unit invoke(Story story, DownloadInfo info) {
                DetailPresenter<DetailView> detailPresenter = presenter;
                if (detailPresenter != null) {
                    detailPresenter.loadTemplate(story);
                }
                return Unit.INSTANCE;
            }
        });
        handler.setOnShareListener(new Function3<String, Story, DownloadInfo, Unit>() {
            @Override
            public Unit invoke(String target, Story story, DownloadInfo info) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ShareHelper.Companion companion = ShareHelper.Companion;
                    ShareHelper.Companion.share(companion, activity, target, String.valueOf(story.getId()), 0, 8,
                            null);
                }
                return Unit.INSTANCE;
            }
        });
        handler.setOnRetryListener(new Function1<Story, Unit>() {
            @Override
            public Unit invoke(Story story) {
                DetailPresenter<DetailView> detailPresenter = presenter;
                if (detailPresenter != null) {
                    detailPresenter.loadTemplate(story);
                }
                return Unit.INSTANCE;
            }
        });
        actionHandler = handler;
    }

    private final void bindClickListeners() {
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            ActionButton actionButton = holder.getActionButton();
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (!ClickThrottle.canTrigger()) {
                            return;
                        }
                        Story story = TemplateDetailFragment.this.story;
                        if (story != null) {
                            Context context = TemplateDetailFragment.this.getContext();
                            if (context != null) {
                                performAction(story);
                                AncestralBean ancestralBean = bean;
                                if (ancestralBean != null) {
                                    ancestralBean.setStoryId(String.valueOf(story.getId()));
                                    ancestralBean.setPayType(ShareUtils.getPayType(story.isPayed() == 1));
                                    ShareUtils.report(context, R.string.jw, ancestralBean, null, 8, null);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private final void reportStory() {
        Story story = this.story;
        if (story != null) {
            String event = StringDecoder.decode("");
            String storyId = String.valueOf(story.getId());
            String payType = ShareUtils.getPayType(story.isPayed() == 1);
            AncestralBean pathBean = bean;
            String path = pathBean != null ? pathBean.getPath() : null;
            AncestralBean sourceBean = bean;
            Analytics.track(event, sourceBean != null ? sourceBean.getSource() : null, (String) null, storyId,
                    (String) null, payType, (Long) null, (String) null, path, 212, (Object) null);
        }
    }

    private final void showProgress() {
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            ProgressBar bar = holder.getProgressBar();
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }
        }
    }

    private final void hideProgress() {
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            ProgressBar bar = holder.getProgressBar();
            if (bar != null) {
                bar.setVisibility(View.GONE);
            }
        }
    }

    private final void performAction(Story story) {
        if (helper.requestPermissions(this, 1000)) {
            return;
        }
        ActionHandler handler = actionHandler;
        if (handler != null) {
            handler.handle(story);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == -1 || requestCode == 105) {
            Story story = this.story;
            if (story != null) {
                performAction(story);
            }
        }
    }

    private final void startPlayer() {
        playStage = 1;
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            VideoPlayer player = holder.getPlayerView();
            if (player != null) {
                Story story = this.story;
                if (story != null) {
                    String m3u8Url = story.getM3u8Url();
                    if (m3u8Url != null) {
                        player.setPlayStateListener(playerListener);
                        if (resumed) {
                            player.play();
                        } else {
                            player.pause();
                        }
                        player.setDataSource(m3u8Url);
                    }
                }
            }
        }
    }

    private final void reportEvent(String path, long costTime) {
        Story story = this.story;
        if (story != null) {
            Analytics.track(StringDecoder.decode(""), null, null, String.valueOf(story.getId()), null, null,
                    Long.valueOf(costTime), StringDecoder.decode(""), path, 54, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (!isDetached() && isAdded()
                && (event.getCode() == 4 || event.getCode() == 8 || event.getCode() == 3 || event.getCode() == 2)) {
            DetailViewHolder holder = viewHolder;
            if (holder != null) {
                holder.refreshStory(story);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        Story story = this.story;
        if (story != null && story.getDynamicUrl() != null) {
            DetailViewHolder holder = viewHolder;
            if (holder != null) {
                VideoPlayer player = holder.getPlayerView();
                if (player != null) {
                    player.play();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            VideoPlayer player = holder.getPlayerView();
            if (player != null) {
                player.pause();
            }
        }
    }

    private final void stopPlayback(int state, boolean force) {
        if (!isAdded()) {
            return;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        DetailViewHolder holder = viewHolder;
        if (holder != null) {
            VideoPlayer player = holder.getPlayerView();
            if (player != null) {
                player.stop();
            }
        }
        DetailViewHolder listenerHolder = viewHolder;
        if (listenerHolder != null) {
            VideoPlayer player = listenerHolder.getPlayerView();
            if (player != null) {
                player.setPlayStateListener(null);
            }
        }
        hideProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlayback(playerState, false);
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Override
    public void openTemplate(StoryTemplate template, Story story) {
        Context context = getContext();
        if (context != null) {
            TemplateRouter router = TemplateRouter.INSTANCE;
            router.open(context, (TemplateCallback) TemplateManager.Companion.getInstance(), template, story,
                    Constants.TEMPLATE_DETAIL, bean);
        }
    }

    @Override
    public void showLoading() {
        Context context = getContext();
        if (context != null) {
            LoadingDialog2 current = loadingDialog;
            if (current != null && current.isShowing()) {
                return;
            }
            WidgetUtils.show(loadingDialog = new LoadingDialog2(context));
            LoadingDialog2 dialog = loadingDialog;
            if (dialog != null) {
                dialog.setCancelEnabled(true);
            }
            LoadingDialog2 listenerDialog = loadingDialog;
            if (listenerDialog != null) {
                listenerDialog.setListener(new LoadingDialog2.LoadingListener() {
                    @Override
                    public void onCancel() {
                        DialogUtils.dismiss(loadingDialog);
                        DetailPresenter<DetailView> detailPresenter = presenter;
                        if (detailPresenter != null) {
                            detailPresenter.cancel();
                        }
                    }

                    @Override
                    public void onClose() {
                        DialogUtils.dismiss(loadingDialog);
                        DetailPresenter<DetailView> detailPresenter = presenter;
                        if (detailPresenter != null) {
                            detailPresenter.cancel();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setProgress(int progress) {
        LoadingDialog2 dialog = loadingDialog;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onError(boolean networkError, Throwable error) {
        LoadingDialog2 dialog = loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            if (networkError) {
                ToastUtils.show((Context) getAttachedActivity(), R.string.hp);
            } else {
                ToastUtils.show((Context) getAttachedActivity(), R.string.gc);
            }
            return;
        }
        if (error instanceof SocketTimeoutException || error instanceof StreamResetException || error instanceof UnknownHostException
                || error instanceof ConnectException || error instanceof SocketException
                || error instanceof SSLException || error instanceof SSLProtocolException
                || error instanceof SSLHandshakeException) {
            LoadingDialog2 errorDialog = loadingDialog;
            if (errorDialog != null) {
                errorDialog.showError(R.string.hm);
            }
        } else if (error instanceof com.liulishuo.okdownload.core.exception.PreAllocateException) {
            LoadingDialog2 errorDialog = loadingDialog;
            if (errorDialog != null) {
                errorDialog.showError(R.string.jc);
            }
        } else {
            LoadingDialog2 errorDialog = loadingDialog;
            if (errorDialog != null) {
                errorDialog.showError(R.string.gc);
            }
        }
    }

    @Override
    public void dismissLoading() {
        DialogUtils.dismiss(loadingDialog);
    }

    public final void collectStory() {
        Context context = getContext();
        if (context != null) {
            Story story = this.story;
            if (story != null) {
                if (story.getCollectStatus() == 0) {
                    StoryCollector.record(story);
                }
                CollectHelper collectHelper = collector;
                if (collectHelper != null) {
                    collectHelper.collect(context, story, 0);
                }
            }
        }
    }

    private final void updateStory(Story story, boolean changed) {
        if (getActivity() instanceof StoryHost) {
            FragmentActivity activity = getActivity();
            ((StoryHost) activity).onStoryChanged(story, changed);
        }
    }

    @Override
    public void onStoryUpdate(Story story, int status) {
        updateStory(story, true);
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final TemplateDetailFragment newInstance(Story story, AncestralBean bean) {
            TemplateDetailFragment fragment = new TemplateDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""), story);
            bundle.putParcelable(StringDecoder.decode(""), bean);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
