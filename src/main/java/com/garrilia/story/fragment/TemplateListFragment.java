package com.garrilia.story.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.adapter.TemplateListAdapter;
import com.garrilia.story.android.R;
import renvolix.BuildFlags;
import com.garrilia.story.base.common.AppConfig;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import renvolix.ClickThrottle;
import renvolix.DialogUtils;
import com.garrilia.story.base.helper.SettingsStore;
import com.garrilia.story.base.helper.ToastHelper;
import com.garrilia.story.base.presenter.BasePresenter;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.collect.StoryCollector;
import com.garrilia.story.dialog.LoadingDialog;
import com.garrilia.story.log.LogUtils;
import com.garrilia.story.login.LoginChecker;
import com.garrilia.story.presenter.PlayPresenter;
import com.garrilia.story.presenter.Presenter;
import com.garrilia.story.presenter.view.LoadingView;
import com.garrilia.story.presenter.view.RecommendView;
import com.garrilia.story.stats.EventTracker;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.utils.ActionInfo;
import com.garrilia.story.utils.ShareHelper;
import com.garrilia.story.utils.TemplateNavigator;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.PayStatusUtil;
import com.garrilia.story.zennovik.util.ProviderFactory;
import com.garrilia.story.zennovik.util.ResourceProvider;
import com.garrilia.story.widget.DialogHelper;
import com.garrilia.story.widget.PlayStateListener;
import com.garrilia.story.widget.transition.ShareElementInfo;
import com.garrilia.story.widget.transition.TextViewStateSaver;
import com.garrilia.story.widget.transition.TransitionUtils;
import com.garrilia.story.widget.transition.ViewStateSaver;
import com.garrilia.story.widget.viewpager.PageListener;
import com.garrilia.story.widget.viewpager.ViewPagerLayoutManager;

import defPackage.IStoryOperator;
import defPackage.ShareLauncher;
import defPackage.StoryVideoView;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;


import org.greenrobot.eventbus.ThreadMode;

public final class TemplateListFragment extends BaseMVPFragment implements RecommendView, LoadingView {

    public static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG;
    public static final Companion COMPANION = new Companion();
    private HashMap viewCache;
    private RecyclerView recyclerView;
    private long sourceId;
    private String sourceTag = "";
    private Presenter<RecommendView> presenter;
    private boolean isEnd;
    private final ArrayList<Story> stories = new ArrayList<>();
    private TemplateListAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    private int currentPosition;
    private AncestralBean ancestralBean;
    private ShareHelper shareHelper;
    private LoginChecker loginChecker = new LoginChecker();
    private PlayPresenter statsCollector;
    private boolean pendingPayed;
    private LoadingDialog dialog;
    private boolean resumed;
    private kotlin.jvm.functions.Function2<? super Integer, ? super Integer, Unit> sizeCallback;
    private long startTime;
    private int loadStep;
    private PlayStateListener playListener = new PlayStateListener() {
        @Override
        public void onProgress(int progress) {
            PlayStateListener.DefaultImpls.onProgress(this, progress);
        }

        @Override
        public void onCompletion() {
            PlayStateListener.DefaultImpls.onCompletion(this);
        }

        @Override
        public void onLoadStart() {
            if (currentPosition >= stories.size()) {
                return;
            }
            showCover(currentPosition);
            if (loadStep == 1) {
                startTime = System.currentTimeMillis();
                loadStep += 1;
                reportStat(StringDecoder.decode(""), 0L);
            }
        }

        @Override
        public void onBufferStart() {
            showCover(currentPosition);
        }

        @Override
        public void onRenderStart() {
            hideCover(currentPosition);
            if (loadStep == 2) {
                long duration = System.currentTimeMillis() - startTime;
                loadStep += 1;
                reportStat(StringDecoder.decode(""), duration);
            }
        }
    };

    public final void setSizeCallback(kotlin.jvm.functions.Function2<? super Integer, ? super Integer, Unit> callback) {
        this.sizeCallback = callback;
    }

    @Override
    protected void initPresenters() {
        presenter = new Presenter<>();
        addPresenter((BasePresenter) presenter);

        PlayPresenter playPresenter = new PlayPresenter(StringDecoder.decode(""));
        addPresenter((BasePresenter) playPresenter);
        statsCollector = playPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_template_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_template_list);
        FragmentActivity activity = getActivity();
        int pos = activity != null && activity.getIntent() != null
                ? activity.getIntent().getIntExtra(StringDecoder.decode(""), 0) : 0;
        activity = getActivity();
        isEnd = activity != null && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        activity = getActivity();
        sourceId = activity != null && activity.getIntent() != null
                ? activity.getIntent().getLongExtra(StringDecoder.decode(""), 0L) : 0L;
        activity = getActivity();
        String tag = activity != null && activity.getIntent() != null
                ? activity.getIntent().getStringExtra(StringDecoder.decode("")) : null;
        sourceTag = tag != null ? tag : "";
        activity = getActivity();
        ancestralBean = activity != null && activity.getIntent() != null
                ? (AncestralBean) activity.getIntent().getParcelableExtra(StringDecoder.decode("")) : null;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + pos + StringDecoder.decode("") + stories.size() + "");
        }

        layoutManager = new ViewPagerLayoutManager(getContext(), 1);
        Collection<Story> collection = TemplateChildFragment.COMPANION.getStories();
        if (collection == null || collection.isEmpty()) {
            FragmentActivity host = getActivity();
            if (host != null) {
                host.finish();
            }

            return view;
        }

        adapter = new TemplateListAdapter();
        List<Story> newList = TemplateChildFragment.COMPANION.getStories();
        if (newList != null) {
            stories.addAll(newList);
        }

        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setList((List) stories);
        }

        RecyclerView list = recyclerView;
        if (list != null) {
            list.setLayoutManager(layoutManager);
        }

        list = recyclerView;
        if (list != null) {
            list.setAdapter(adapter);
        }

        currentPosition = pos;
        selectItem(pos);
        ViewPagerLayoutManager manager = layoutManager;
        if (manager != null) {
            manager.scrollToPosition(currentPosition);
        }

        bindListeners();
        initShareHelper();
        list = recyclerView;
        if (list != null) {
            ViewTreeObserver observer = list.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        RecyclerView target = recyclerView;
                        if (target != null) {
                            ViewTreeObserver targetObserver = target.getViewTreeObserver();
                            if (targetObserver != null) {
                                targetObserver.removeOnGlobalLayoutListener(this);
                            }
                        }

                        if (!isAdded()) {
                            return;
                        }
                        if (currentPosition >= stories.size()) {
                            return;
                        }

                        // Waits 100 ms after the first layout, then starts playback and the guide.
                        @DebugMetadata(f = "TemplateListFragment.kt", l = 181, m = "invokeSuspend", c = "")
                        final class ReloadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                            Object savedScope;
                            int label;
                            private kotlinx.coroutines.CoroutineScope coroutineScope;

                            @Override
                            public final Object invokeSuspend(Object result) {
                                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                if (label != 0) {
                                    if (label != 1) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    ResultKt.throwOnFailure(result);
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    savedScope = coroutineScope;
                                    label = 1;
                                    if (kotlinx.coroutines.DelayKt.delay(100L, this) == suspended) {
                                        return suspended;
                                    }
                                }

                                if (isAdded() && !isDetached()) {
                                    playVideoAt(currentPosition);
                                    showGuideHighlight();
                                    reportExposure(currentPosition);
                                    showHint();
                                }

                                return Unit.INSTANCE;
                            }

                            ReloadTask(Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                ReloadTask task = new ReloadTask(completion);
                                task.coroutineScope = (kotlinx.coroutines.CoroutineScope) value;
                                return (Continuation<Unit>) (Continuation) task;
                            }

                            @Override
                            public final Object invoke(Object value, Object completion) {
                                return ((ReloadTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                            }
                        }
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReloadTask(null));
                    }
                });
            }
        }

        return view;
    }

    private final void showHint() {
        LogUtils.logEvent$default(StringDecoder.decode(""), null, 2, null);
        LogUtils.logOnce(StringDecoder.decode(""));
    }

    private final void showGuideHighlight() {
        if (stories.size() - 1 - currentPosition < 1) {
            return;
        }
        if (SettingsStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            BaseViewHolder holder = listAdapter.getItemHolder(currentPosition);
            if (holder != null) {
                int nameHeight = holder.getView(R.id.item_container).getHeight();
                int margin = (nameHeight - kotlin.ranges.RangesKt.coerceAtLeast(holder.getView(R.id.iv_user_avatar).getHeight(),
                        holder.getView(R.id.video_view).getHeight())) / 2;
                kotlin.jvm.functions.Function2<? super Integer, ? super Integer, Unit> callback = sizeCallback;
                if (callback != null) {
                    callback.invoke(nameHeight, margin);
                }

                SettingsStore.INSTANCE.put(StringDecoder.decode(""), Boolean.valueOf(true));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransitionUtils.prepareTransition((Activity) getActivity());
    }

    private final void initShareHelper() {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        String first = StringDecoder.decode("");
        String second = StringDecoder.decode("");
        FragmentManager fragmentManager = getChildFragmentManager();
        ShareHelper helper = new ShareHelper(context, first, second, fragmentManager);
        helper.setOnUseListener((kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object value) {
                handle((Story) value);
                return Unit.INSTANCE;
            }

            public final void handle(Story it) {
                Presenter<RecommendView> current = presenter;
                if (current != null) {
                    current.loadTemplate(it);
                }
            }
        });
        helper.setOnActionListener((kotlin.jvm.functions.Function2) new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object value, Object info) {
                handle((Story) value, (ActionInfo) info);
                return Unit.INSTANCE;
            }

            public final void handle(Story story, ActionInfo action) {
                Presenter<RecommendView> current = presenter;
                if (current != null) {
                    current.loadTemplate(story);
                }
            }
        });
        helper.setOnShareListener((kotlin.jvm.functions.Function3) new kotlin.jvm.functions.Function3() {
            @Override
            public Object invoke(Object value, Object storyValue, Object info) {
                handle((String) value, (Story) storyValue, (ActionInfo) info);
                return Unit.INSTANCE;
            }

            public final void handle(String type, Story story, ActionInfo action) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ShareLauncher.Companion launcher = ShareLauncher.COMPANION;
                    ShareLauncher.Companion.launch$default(launcher, (Activity) activity, type,
                            String.valueOf(story.getId()), 0, 8, null);
                }
            }
        });
        helper.setOnUnlockListener((kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object value) {
                handle((Story) value);
                return Unit.INSTANCE;
            }

            public final void handle(Story story) {
                Presenter<RecommendView> current = presenter;
                if (current != null) {
                    current.loadTemplate(story);
                }
            }
        });
        shareHelper = helper;
    }

    private final void bindListeners() {
        ViewPagerLayoutManager manager = layoutManager;
        if (manager != null) {
            manager.setPageListener(new PageListener() {
                @Override
                public void onInitComplete() {
                    if (TemplateListFragment.COMPANION.isDebugEnabled()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onPageRelease(boolean isScrap, int position) {
                    if (TemplateListFragment.COMPANION.isDebugEnabled()) {
                        Log.d(StringDecoder.decode(""),
                                StringDecoder.decode("") + isScrap + StringDecoder.decode("") + position);
                    }

                    stopVideoAt(position, false);
                }

                @Override
                public void onPageSelected(int position, boolean before) {
                    if (TemplateListFragment.COMPANION.isDebugEnabled()) {
                        Log.d(StringDecoder.decode(""),
                                StringDecoder.decode("") + before + StringDecoder.decode("") + position);
                    }

                    if (position >= stories.size()) {
                        return;
                    }
                    currentPosition = position;
                    selectItem(position);
                    playVideoAt(position);
                    reportExposure(position);
                    checkLoadMore(position);
                }
            });
        }

        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.addChildClickViewIds(new int[]{R.id.btn_use_template});
        }

        listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    Story story = stories.get(position);
                    if (view.getId() == R.id.btn_use_template) {
                        if (!ClickThrottle.canTrigger()) {
                            return;
                        }

                        playStoryWithPayCheck(story);
                        Context context = getContext();
                        if (context != null) {
                            AncestralBean bean = ancestralBean;
                            if (bean != null) {
                                bean.setTemplateId(String.valueOf(story.getId()));
                                bean.setPayStatus(PayStatusUtil.getPayStatus(story.isPayed() == 1));
                                bean.setPosition(Integer.valueOf(position));
                                PayStatusUtil.openEditor$default(context, R.string.use_template, bean, null, 8, null);
                            }
                        }
                    }
                }
            });
        }
    }

    private final void checkLoadMore(int pos) {
        if (isEnd) {
            return;
        }
        if (sourceId == 0L) {
            return;
        }
        if (pos >= stories.size()) {
            return;
        }
        if (stories.size() - pos < 10) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + sourceId + StringDecoder.decode("") + stories.size() + "  "
                        + StringDecoder.decode("") + pos);
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(Long.valueOf(sourceId), 6));
        }
    }

    private final void reportExposure(int pos) {
        if (pos >= stories.size()) {
            return;
        }
        Story story = stories.get(pos);
        AncestralBean bean = ancestralBean;
        if (bean != null) {
            String event = StringDecoder.decode("");
            String payStatus = PayStatusUtil.getPayStatus(story.isPayed() == 1);
            String storyId = String.valueOf(story.getId());
            String childType = bean.getChildType();
            String contentType = bean.getContentType();
            EventTracker.track$default(event, childType, (String) null, storyId, String.valueOf(pos), payStatus,
                    (Long) null, (String) null, contentType, 196, (Object) null);
        }
    }

    public final ShareElementInfo<Story>[] getShareElements(boolean isEnd) {
        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            View target = listAdapter.getItemView(currentPosition);
            if (target != null) {
                View ivUserAvatar = target.findViewById(R.id.iv_user_avatar);
                View tvUserName = target.findViewById(R.id.tv_user_name);
                View description = target.findViewById(R.id.tv_description);
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + ivUserAvatar + "");
                }

                ArrayList<View> views = new ArrayList<>();
                if (ivUserAvatar != null) {
                    views.add(ivUserAvatar);
                }
                if (tvUserName != null) {
                    views.add(tvUserName);
                }
                if (description != null) {
                    views.add(description);
                }

                ArrayList<ShareElementInfo> infoList = new ArrayList<>();
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    if (views.get(i) instanceof TextView) {
                        infoList.add(new ShareElementInfo(views.get(i), stories.get(currentPosition),
                                (ViewStateSaver) new TextViewStateSaver()));
                    } else {
                        infoList.add(new ShareElementInfo(views.get(i), stories.get(currentPosition)));
                    }
                }

                return infoList.toArray(new ShareElementInfo[0]);
            }
        }

        return new ShareElementInfo[0];
    }

    private final void showCover(int position) {
        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            View cover = listAdapter.getViewByPosition(position, R.id.iv_cover);
            if (cover != null) {
                cover.setVisibility(0);
            }
        }
    }

    private final void hideCover(int position) {
        if (position >= stories.size()) {
            return;
        }
        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            View cover = listAdapter.getViewByPosition(position, R.id.iv_cover);
            if (cover != null) {
                cover.setVisibility(8);
            }
        }
    }

    private final void playStoryWithPayCheck(Story story) {
        if (loginChecker.requireLogin((Fragment) this, 1000)) {
            return;
        }
        pendingPayed = story.isPayed() == 1;
        ShareHelper helper = shareHelper;
        if (helper != null) {
            helper.start(story);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == -1) {
            Story story = stories.get(currentPosition);
            playStoryWithPayCheck(story);
        } else if (requestCode == 105) {
            Story story = stories.get(currentPosition);
            playStoryWithPayCheck(story);
        }
    }

    private final void playVideoAt(int position) {
        loadStep = 1;
        TemplateListAdapter listAdapter = adapter;
        View view;
        if (listAdapter != null) {
            view = listAdapter.getViewByPosition(position, R.id.video_view);
        } else {
            view = null;
        }

        StoryVideoView videoView = view instanceof StoryVideoView ? (StoryVideoView) view : null;
        if (videoView != null) {
            TemplateListAdapter current = adapter;
            Story story = current != null ? current.getStory(Integer.valueOf(position)) : null;
            if (DEBUG) {
                Log.d(TAG, new StringBuilder().append(StringDecoder.decode(""))
                        .append(story != null ? story.getDynamicUrl() : null).toString());
            }

            TemplateListAdapter latest = adapter;
            if (latest != null) {
                Story item = latest.getStory(Integer.valueOf(position));
                if (item != null) {
                    String m3u8Url = item.getM3u8Url();
                    if (m3u8Url != null) {
                        videoView.setPlayStateListener(playListener);
                        if (resumed) {
                            videoView.startPlay();
                        } else {
                            videoView.pausePlay();
                        }

                        videoView.setVideoUrl(m3u8Url);
                    }
                }
            }
        }
    }

    private final void reportStat(String loadStatus, long duration) {
        if (currentPosition >= stories.size()) {
            return;
        }
        Story story = stories.get(currentPosition);
        EventTracker.track$default(StringDecoder.decode(""), (String) null, (String) null,
                String.valueOf(story.getId()), (String) null, (String) null, Long.valueOf(duration),
                StringDecoder.decode(""), loadStatus, 54, (Object) null);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (!isDetached() && isAdded()) {
            Object item = event.getData();
            if (event.getType() == 4) {
                TemplateListAdapter listAdapter = adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            } else if (event.getType() == 7 && item instanceof StoryData) {
                StoryData data = (StoryData) item;
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + data.getTemplateList() + StringDecoder.decode("")
                            + data.isEnd());
                }

                final ArrayList list = data.getTemplateList();
                if (list == null) {
                    return;
                }
                if (list.isEmpty()) {
                    return;
                }

                isEnd = data.isEnd() == 1;
                RecyclerView target = recyclerView;
                if (target != null) {
                    target.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!isDetached() && isAdded()) {
                                stories.clear();
                                stories.addAll((Collection) list);
                                TemplateListAdapter listAdapter = adapter;
                                if (listAdapter != null) {
                                    listAdapter.setList((List) stories);
                                }

                                refreshPlay();
                            }
                        }
                    });
                }
            } else if (event.getType() == 8) {
                TemplateListAdapter listAdapter = adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            } else if (event.getType() == 3 || event.getType() == 2) {
                int index = -1;
                TemplateListAdapter listAdapter = adapter;
                if (listAdapter != null) {
                    List<Story> list = listAdapter.getData();
                    if (list != null) {
                        int i = 0;
                        for (Story story : list) {
                            long id = story.getId();
                            Object data = event.getData();
                            if (data instanceof Long && id == ((Long) data).longValue()) {
                                index = i;
                                break;
                            }
                            i++;
                        }
                    }
                }

                if (index != -1) {
                    TemplateListAdapter current = adapter;
                    if (current != null) {
                        List<Story> list = current.getData();
                        if (list != null) {
                            Story story = CollectionsKt.getOrNull(list, index);
                            if (story != null) {
                                story.setPayed(0);
                                story.setPayType(0);
                                TemplateListAdapter latest = adapter;
                                if (latest != null) {
                                    latest.setData(index, story);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final void refreshPlay() {
        RecyclerView target = recyclerView;
        if (target != null) {
            target.post(new Runnable() {
                @Override
                public final void run() {
                    if (!isDetached() && isAdded()) {
                        playVideoAt(currentPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (currentPosition >= stories.size()) {
            return;
        }
        if (stories.get(currentPosition).getM3u8Url() != null) {
            TemplateListAdapter listAdapter = adapter;
            View view;
            if (listAdapter != null) {
                view = listAdapter.getViewByPosition(currentPosition, R.id.video_view);
            } else {
                view = null;
            }

            StoryVideoView videoView = view instanceof StoryVideoView ? (StoryVideoView) view : null;
            if (videoView != null) {
                videoView.startPlay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        TemplateListAdapter listAdapter = adapter;
        View view;
        if (listAdapter != null) {
            view = listAdapter.getViewByPosition(currentPosition, R.id.video_view);
        } else {
            view = null;
        }

        StoryVideoView videoView = view instanceof StoryVideoView ? (StoryVideoView) view : null;
        if (videoView != null) {
            videoView.pausePlay();
        }
    }

    private final void stopVideoAt(int position, boolean removeFromCache) {
        if (!isAdded()) {
            return;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        TemplateListAdapter listAdapter = adapter;
        View view;
        if (listAdapter != null) {
            view = listAdapter.getViewByPosition(position, R.id.video_view);
        } else {
            view = null;
        }

        StoryVideoView videoView = view instanceof StoryVideoView ? (StoryVideoView) view : null;
        if (videoView != null) {
            videoView.stopPlay();
            videoView.setPlayStateListener((PlayStateListener) null);
            hideCover(currentPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopVideoAt(currentPosition, false);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Override
    public void onTemplateSelected(StoryTemplate template, Story story) {
        Context context = getContext();
        if (context != null) {
            boolean isPayed = pendingPayed && story.isPayed() == 0;
            TemplateNavigator navigator = TemplateNavigator.INSTANCE;
            navigator.navigate(context, (ResourceProvider) ProviderFactory.Holder.getInstance(), template, story,
                    AppConfig.TEMPLATE_ENTRANCE, ancestralBean, isPayed);
        }
    }

    @Override
    public void showLoading() {
        Context context = getContext();
        if (context != null) {
            LoadingDialog current = this.dialog;
            if (current != null && current.isShowing()) {
                return;
            }

            this.dialog = new LoadingDialog(context);
            DialogHelper.show((Dialog) this.dialog);
            LoadingDialog created = this.dialog;
            if (created != null) {
                created.setShowCancel(true);
            }

            created = this.dialog;
            if (created != null) {
                created.setOnActionListener(new LoadingDialog.DialogCallback() {
                    @Override
                    public void onCancel() {
                        DialogUtils.dismiss((Dialog) TemplateListFragment.this.dialog);
                        Presenter<RecommendView> current = presenter;
                        if (current != null) {
                            current.cancelLoad();
                        }
                    }

                    @Override
                    public void onClose() {
                        DialogUtils.dismiss((Dialog) TemplateListFragment.this.dialog);
                        Presenter<RecommendView> current = presenter;
                        if (current != null) {
                            current.cancelLoad();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateProgress(int progress) {
        LoadingDialog current = dialog;
        if (current != null) {
            current.setProgress(progress);
        }
    }

    @Override
    public void showError(boolean isUnlock, Throwable e) {
        LoadingDialog current = dialog;
        if (current != null && !current.isShowing()) {
            if (isUnlock) {
                ToastHelper.show((Context) getHostActivity(), R.string.unlock_failed);
            } else {
                ToastHelper.show((Context) getHostActivity(), R.string.load_failed);
            }
        } else {
            LoadingDialog target;
            if (!(e instanceof SocketTimeoutException) && !(e instanceof okhttp3.internal.http2.StreamResetException)
                    && !(e instanceof UnknownHostException) && !(e instanceof ConnectException)
                    && !(e instanceof SocketException) && !(e instanceof SSLException)
                    && !(e instanceof SSLProtocolException) && !(e instanceof SSLHandshakeException)) {
                if (e instanceof com.liulishuo.okdownload.core.exception.PreAllocateException) {
                    target = dialog;
                    if (target != null) {
                        target.showError(R.string.download_error);
                    }
                } else {
                    target = dialog;
                    if (target != null) {
                        target.showError(R.string.load_failed);
                    }
                }
            } else {
                target = dialog;
                if (target != null) {
                    target.showError(R.string.network_error);
                }
            }
        }
    }

    @Override
    public void dismissLoading() {
        DialogUtils.dismiss((Dialog) dialog);
    }

    public final void onCollectClick() {
        Context context = getContext();
        if (context != null) {
            TemplateListAdapter listAdapter = adapter;
            if (listAdapter != null) {
                Story story = (Story) listAdapter.getItemOrNull(currentPosition);
                if (story != null) {
                    if (story.getCollectStatus() == 0) {
                        StoryCollector.onCollect(story);
                    }

                    PlayPresenter collector = statsCollector;
                    if (collector != null) {
                        collector.collect(context, story, currentPosition);
                    }
                }
            }
        }
    }

    private final void selectItem(int position) {
        TemplateListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            Story story = (Story) listAdapter.getItemOrNull(position);
            if (story != null) {
                PlayPresenter collector = statsCollector;
                if (collector != null) {
                    collector.recordView(story.getId());
                }

                openDetail(story, false);
            }
        }
    }

    private final void openDetail(Story story, boolean fromListener) {
        if (getActivity() instanceof IStoryOperator) {
            FragmentActivity activity = getActivity();
            ((IStoryOperator) activity).onStoryChanged(story, fromListener);
        }
    }

    @Override
    public void onStoryEvent(Story story, int position) {
        openDetail(story, true);
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    static {
        DEBUG = BuildFlags.DEBUG;
    }

    @Override
    public View findCachedView(int id) {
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

        public final boolean isDebugEnabled() {
            return TemplateListFragment.isDebug();
        }
    }
}
