package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.ExoPreloadBean;
import com.garrilia.story.bean.FeedAd;
import com.garrilia.story.bean.NewMainSet;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.player.MediaPreloader;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.GuideHelper;
import com.garrilia.story.utils.StatisticsReporter;
import com.garrilia.story.utils.StoryUtils2;
import com.garrilia.story.zennovik.util.AncestralReportKt;
import com.garrilia.story.widget.GalleryBanner;
import com.garrilia.story.widget.MyStoryGridInset;
import com.garrilia.story.widget.OverlayPageTransformer;

import renvolix.ActivityResultHelper;
import renvolix.KeyValueStore;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NewMainSetAdapter extends BaseAdapter<NewMainSet, RecyclerView.ViewHolder> {
    private Function0<Unit> onHeadClick;
    private Function0<Unit> onMoreClick;
    private Function1<? super Long, Unit> onSetClick;
    private Function1<? super PromotionInfo, Unit> onPromotionClick;
    private Function1<? super Long, Unit> onTopicClick;
    private Function3<? super Long, ? super Integer, ? super Integer, Unit> onStoryClick;
    private NewTopicListAdapter topicListAdapter;
    private NewPromotionAdapter promotionAdapter;
    private SimpleTemplateFeedAdapter feedAdapter;
    private NewMainBannerAdapter bannerAdapter;
    private NewMainSetStoryAdapter storyAdapter;
    private WeakReference<RecyclerView> recyclerRef;
    private final ArrayList<ExoPreloadBean> preloadList = new ArrayList<>();
    private final SparseArray<BaseAdapter<Object, RecyclerView.ViewHolder>> adapters = new SparseArray<>();
    private final SparseArray<RecyclerView.LayoutManager> layoutManagers = new SparseArray<>();
    private final float ratio = 0.64f;
    private final float minVisiblePercent = 80f;
    private final boolean rtl = ScreenUtils.isRtl();
    private Vibrator vibrator;
    private Handler handler;
    private final ArrayList<Integer> visibleIndexes = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;

    public NewMainSetAdapter(Context context) {
        super(context);
        try {
            Object serv = context.getSystemService(StringDecoder.decode(""));
            vibrator = (Vibrator) serv;
        } catch (Exception ignored) {}
        handler = new Handler(Looper.getMainLooper());
    }

    public final void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View v = inflater.inflate(R.layout.adapter_item_ads_feed, parent, false);
                return new AdsViewHolder(v);
            }
            case 2: {
                View v = inflater.inflate(R.layout.item_new_main_promotion, parent, false);
                return new NewMainPromotionViewHolder(v);
            }
            case 5: {
                View v = inflater.inflate(R.layout.item_main_set_new, parent, false);
                return new NewMainForyouViewHolder(v);
            }
            case 6: {
                View v = inflater.inflate(R.layout.layout_new_main_head, parent, false);
                return new NewMainHeadViewHolder(v);
            }
            default: {
                View v = inflater.inflate(R.layout.item_main_set_new, parent, false);
                return new NewMainSetViewHolder(v);
            }
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        NewMainSet set = (NewMainSet) getItem(position);
        switch (getItemViewType(position)) {
            case 2:
                if (holder instanceof NewMainPromotionViewHolder) {
                    NewPromotionAdapter ad;
                    if (adapters.get(position) == null) {
                        ad = new NewPromotionAdapter(getContext());
                        adapters.put(position, (BaseAdapter) ad);
                    } else {
                        Object existing = adapters.get(position);
                        ad = (NewPromotionAdapter) existing;
                    }
                    promotionAdapter = ad;
                    NewMainPromotionViewHolder h = (NewMainPromotionViewHolder) holder;
                    h.getRecyclerView().setItemAnimator(null);
                    LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                    h.getRecyclerView().setLayoutManager(llm);
                    layoutManagers.put(position, llm);
                    h.getRecyclerView().setAdapter(promotionAdapter);
                    if (promotionAdapter != null) {
                        promotionAdapter.setOnPromotionClick(onPromotionClick);
                    }
                    boolean boolDataList = false;
                    if (promotionAdapter != null) {
                        List<PromotionInfo> list = promotionAdapter.items;
                        if (list != null) {
                            boolDataList = list.isEmpty();
                        }
                    }
                    if (boolDataList && promotionAdapter != null) {
                        promotionAdapter.addItems((ArrayList) set.getDataList());
                    }
                }
                return;
            case 3:
                if (holder instanceof NewMainSetViewHolder) {
                    NewTopicListAdapter ad;
                    if (adapters.get(position) == null) {
                        ad = new NewTopicListAdapter(getContext());
                        adapters.put(position, (BaseAdapter) ad);
                    } else {
                        Object existing = adapters.get(position);
                        ad = (NewTopicListAdapter) existing;
                    }
                    topicListAdapter = ad;
                    NewMainSetViewHolder h = (NewMainSetViewHolder) holder;
                    h.getCategoryName().setText(set.getTitle());
                    h.getRecyclerView().setItemAnimator(null);
                    h.getRecyclerView().setLayoutManager(null);
                    setupLayoutManager(h, position);
                    h.getMoreView().setOnClickListener(view -> onMoreClicked(NewMainSetAdapter.this, view));
                    h.getRecyclerView().setAdapter(topicListAdapter);
                    h.getMoreView().setVisibility(View.GONE);
                    RecyclerView.OnScrollListener topicListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                trackTopicExposure(position);
                            }
                        }
                    };
                    h.getRecyclerView().addOnScrollListener(topicListener);
                    if (topicListAdapter != null) {
                        topicListAdapter.setOnTopicClick(onTopicClick);
                    }
                    boolean boolDataList = false;
                    if (topicListAdapter != null) {
                        List<StorySubject> list = topicListAdapter.items;
                        if (list != null) {
                            boolDataList = list.isEmpty();
                        }
                    }
                    if (boolDataList && topicListAdapter != null) {
                        topicListAdapter.addItems((ArrayList) set.getDataList());
                    }
                }
                return;
            case 4:
                return;
            case 5:
                if (holder instanceof NewMainForyouViewHolder) {
                    SimpleTemplateFeedAdapter ad;
                    if (adapters.get(position) == null) {
                        ad = new SimpleTemplateFeedAdapter(getContext());
                        ad.setLifecycleOwner(lifecycleOwner);
                        adapters.put(position, (BaseAdapter) ad);
                    } else {
                        Object existing = adapters.get(position);
                        ad = (SimpleTemplateFeedAdapter) existing;
                    }
                    feedAdapter = ad;
                    NewMainForyouViewHolder h = (NewMainForyouViewHolder) holder;
                    h.getCategoryName().setText(set.getTitle());
                    if (h.getRecyclerView().getItemDecorationCount() <= 0) {
                        h.getRecyclerView().addItemDecoration(new MyStoryGridInset());
                    }
                    h.getRecyclerView().setItemAnimator(null);
                    h.getRecyclerView().setLayoutManager(null);
                    h.getRecyclerView().clearOnScrollListeners();
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    h.getRecyclerView().setLayoutManager(layoutManager);
                    layoutManagers.put(position, layoutManager);
                    h.getRecyclerView().setAdapter(feedAdapter);
                    h.getMoreView().setOnClickListener(view -> onTopicSetClicked(NewMainSetAdapter.this, set, view));
                    if (feedAdapter != null) {
                        feedAdapter.setItemEventListener(new ItemEventListener() {
                            @Override
                            public void onItemClick(int pos, Object item, View v) {
                                Function3<Long, Integer, Integer, Unit> func = NewMainSetAdapter.this.getOnStoryClick();
                                if (func != null) {
                                    func.invoke(((Story) item).getId(), pos, position);
                                }
                            }

                            @Override
                            public void onItemTouch(MotionEvent event, int pos, Object item, View v) {
                                ItemEventListener.Defaults.onItemTouch(this, event, pos, item, v);
                            }

                            @Override
                            public void onItemLongClick(int pos, Object item, View v) {
                                ItemEventListener.Defaults.onItemLongClick(this, pos, item, v);
                            }

                            @Override
                            public void onScrollStateChanged(boolean dragging) {
                                ItemEventListener.Defaults.onScrollStateChanged(this, dragging);
                            }

                            @Override
                            public void onEditModeChanged(boolean edit) {
                                ItemEventListener.Defaults.onEditModeChanged(this, edit);
                            }
                        });
                    }
                    boolean boolDataList = false;
                    if (feedAdapter != null) {
                        List<Story> list = feedAdapter.items;
                        if (list != null) {
                            boolDataList = list.isEmpty();
                        }
                    }
                    if (boolDataList && feedAdapter != null) {
                        feedAdapter.addItems((ArrayList) set.getDataList());
                    }
                    h.getMoreView().setVisibility(View.GONE);
                }
                return;
            case 6:
                if (holder instanceof NewMainHeadViewHolder) {
                    RecyclerView.Adapter shown = ((NewMainHeadViewHolder) holder).getBanner().getAdapter();
                    bannerAdapter = shown instanceof NewMainBannerAdapter ? (NewMainBannerAdapter) shown : new NewMainBannerAdapter(getContext());
                    if (bannerAdapter != null) bannerAdapter.setLifecycleOwner(lifecycleOwner);
                    if (bannerAdapter != null)
                        bannerAdapter.setOnItemClickListener(new StoryClickListener(holder, this));

                    NewMainHeadViewHolder h = (NewMainHeadViewHolder) holder;
                    if (h.getBanner().getAdapter() == null) {
                        h.getBanner().setAdapter(bannerAdapter);
                    }
                    h.getBanner().setPageTransformer(new OverlayPageTransformer());
                    h.getBanner().reset();
                    h.getBanner().getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                            // 页面停稳且处于前台时才处理
                            if (((LifecycleOwner) NewMainSetAdapter.this.getContext()).getLifecycle().getCurrentState()
                                    == Lifecycle.State.RESUMED && positionOffsetPixels == 0) {
                                if (bannerAdapter != null && bannerAdapter.getItemViewType(h.getBanner().getCurrentPosition()) == 1) {
                                    if (bannerAdapter != null) bannerAdapter.onPageSettled(position);
                                } else if (GuideHelper.isListGuideBlocking() && SettingsStore.INSTANCE.isReadingModeEnabled()) {
                                    if (bannerAdapter != null) bannerAdapter.onPageSettled(position, true);
                                }
                                try {
                                    int pos = bannerAdapter == null ? -1 : bannerAdapter.getRealPosition(position);
                                    if (!NewMainFragment.exposureCache.getBannerExposures().contains(pos)) {
                                        NewMainFragment.exposureCache.getBannerExposures().add(pos);
                                        if (bannerAdapter != null && bannerAdapter.getItemViewType(pos) == 0) {
                                            if (bannerAdapter != null) {
                                                Object bean = bannerAdapter.getItem(pos);
                                                if (bean != null) {
                                                    Story story = (Story) bean;
                                                    EventLogger.logLongDetailEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), StringDecoder.decode(""), null, String.valueOf(story.getId()), String.valueOf(bannerAdapter == null ? null : Integer.valueOf(bannerAdapter.getRealPosition(position))), AncestralReportKt.fetchSource(), null, null, null, StoryUtils2.INSTANCE.getStoryPrice(story));
                                                    EventLogger.logOptionalEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), null, null, story.getRecId(), story.getStrategy(), null, null, StringDecoder.decode(""), null);
                                                }
                                            }
                                        } else {
                                            if (bannerAdapter != null) {
                                                Object bean = bannerAdapter.getItem(pos);
                                                if (bean != null) {
                                                    PromotionInfo info = (PromotionInfo) bean;
                                                    EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, String.valueOf(info.getBannerActivityId()), null, info.getTitle(), null, null, null, null);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {}
                            }
                        }
                    });
                    if (set != null) {
                        List<Object> dataList = set.getDataList();
                        if (dataList != null) {
                            boolean isEmpty = false;
                            if (bannerAdapter != null) {
                                List<Object> list = bannerAdapter.items;
                                if (list != null) {
                                    isEmpty = list.isEmpty();
                                }
                            }
                            if (isEmpty && bannerAdapter != null) {
                                bannerAdapter.addItems((ArrayList) dataList);
                            }
                        }
                    }
                    boolean bPlay = false;
                    if (set != null) {
                        bPlay = set.getMBannerIsPlay();
                    }
                    if (bPlay) {
                        h.getBanner().startLoop();
                    } else {
                        h.getBanner().stopLoop();
                    }

                    long storedTime = KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);

                    int noticeCount = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
                    if (storedTime != 0L && noticeCount < 2) {
                        if ((set != null && set.getMShowNotice()) && !ActivityResultHelper.INSTANCE.isShowing()) {
                            h.getNoticeView().setVisibility(View.VISIBLE);
                            // 通知条出现
                            EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
                        } else {
                            h.getNoticeView().setVisibility(View.GONE);
                        }
                    } else {
                        h.getNoticeView().setVisibility(View.GONE);
                    }

                    h.getNoticeView().setOnClickListener((view)->{
                        onHeadClicked(NewMainSetAdapter.this, view);
                    });
                }
                return;
            case 1:
                if (holder instanceof AdsViewHolder && set != null && set.getMFeedAd() != null) {
                    AdsViewHolder h = (AdsViewHolder) holder;
                    FeedAd ad = set.getMFeedAd();
                    h.bindAd(ad, position);
                }
                return;
            default:
                if (holder instanceof NewMainSetViewHolder) {
                    NewMainSetStoryAdapter ad;
                    if (adapters.get(position) == null) {
                        if (set.getId() == 5L) {
                            ad = new NewMainSetStoryAdapter(getContext(), 0);
                        } else if (set.getId() == 6L) {
                            ad = new NewMainSetStoryAdapter(getContext(), 1);
                        } else {
                            ad = new NewMainSetStoryAdapter(getContext(), 2);
                        }
                        adapters.put(position, (BaseAdapter) ad);
                        ad.setLifecycleOwner(lifecycleOwner);
                    } else {
                        Object existing = adapters.get(position);
                        ad = (NewMainSetStoryAdapter) existing;
                    }
                    storyAdapter = ad;
                    NewMainSetViewHolder h = (NewMainSetViewHolder) holder;
                    h.getCategoryName().setText(set.getTitle());
                    h.getRecyclerView().setItemAnimator(null);
                    h.getRecyclerView().setLayoutManager(null);
                    h.getRecyclerView().clearOnScrollListeners();
                    setupLayoutManager(h, position);
                    h.getRecyclerView().setAdapter(storyAdapter);
                    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                        private float scrolledX;

                        // 回弹到倒数第二项
                        private void scrollToEndStory(BaseAdapter o, LinearLayoutManager layoutManager, NewMainSetAdapter adapter, RecyclerView recyclerView) {
                            int targetPosition;
                            View targetView;
                            NewMainSetStoryAdapter targetStoryAdapter = (NewMainSetStoryAdapter) o;
                            int ss = targetStoryAdapter.getItemCount();
                            targetPosition = Math.max(ss - 2, 0);
                            if (adapter.isRtl()) {
                                targetView = layoutManager.findViewByPosition(targetPosition);
                                if (targetView != null) {
                                    int left = targetView.getLeft();
                                    recyclerView.smoothScrollBy(left - ScreenUtils.dpToPx(6F), 0);
                                }
                            } else {
                                targetView = layoutManager.findViewByPosition(targetPosition);
                                if (targetView != null) {
                                    int right = targetView.getRight();
                                    recyclerView.smoothScrollBy(-(recyclerView.getWidth() - right) + ScreenUtils.dpToPx(6F), 0);
                                }
                            }
                        }

                        // 回弹到倒数第二项
                        private void scrollToEnd(BaseAdapter o, LinearLayoutManager layoutManager, NewMainSetAdapter adapter, RecyclerView recyclerView) {
                            int last;
                            int ss = o.getItemCount();
                            last = Math.max(ss - 2, 0);
                            View targetView = layoutManager.findViewByPosition(last);
                            if (targetView != null) {
                                targetView.getRight();
                                if (adapter.isRtl()) {
                                    targetView = layoutManager.findViewByPosition(last);
                                    if (targetView != null) {
                                        int left = targetView.getLeft();
                                        recyclerView.smoothScrollBy(left - ScreenUtils.dpToPx(6F), 0);
                                    }
                                } else {
                                    targetView = layoutManager.findViewByPosition(last);
                                    if (targetView != null) {
                                        int rightWidth = targetView.getRight();
                                        recyclerView.smoothScrollBy(-(recyclerView.getWidth() - rightWidth) + ScreenUtils.dpToPx(6F), 0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            BaseAdapter o = adapters.get(position);
                            if (o != null) {
                                NewMainSetStoryAdapter targetStoryAdapter = (NewMainSetStoryAdapter) o;
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    int last = layoutManager.findLastVisibleItemPosition();
                                    if (last == targetStoryAdapter.items.size()) {
                                        recyclerView.setEnabled(false);
                                        recyclerView.post(() -> scrollToEndStory(o, layoutManager, NewMainSetAdapter.this, recyclerView));
                                        recyclerView.setEnabled(true);
                                    }
                                }
                            }
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                trackSetExposure(position, false);
                                StatisticsReporter reporter = StatisticsReporter.Companion.getInstance();
                                if (reporter != null) reporter.reportPause();
                            } else {
                                MediaPreloader.cancelPreloads();
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            BaseAdapter o = adapters.get(position);
                            if (o != null) {
                                int index;
                                int last;
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                last = layoutManager.findLastCompletelyVisibleItemPosition();
                                // 完整滑到末尾的“更多”项时触发
                                if (last == o.items.size()) {
                                    recyclerView.setEnabled(false);
                                    recyclerView.post(() -> scrollToEnd(o, layoutManager, NewMainSetAdapter.this, recyclerView));
                                    triggerVibrate(NewMainSetAdapter.this);
                                    Function1<Long, Unit> setClick = getOnSetClick();
                                    if (setClick != null) {
                                        setClick.invoke(set.getId());
                                    }
                                    recyclerView.setEnabled(true);
                                }
                                index = layoutManager.findLastVisibleItemPosition();
                                if (index == o.items.size()) {
                                    if (isRtl()) {
                                        scrolledX -= dx;
                                    } else {
                                        scrolledX += dx;
                                    }
                                    View lastView = layoutManager.findViewByPosition(index);
                                    if (lastView != null) {
                                        try {
                                            NewMainSetStoryAdapter adapter = (NewMainSetStoryAdapter) o;
                                            adapter.setMoreScale(Math.max(ratio, Math.min(scrolledX * 1.2f / lastView.getMeasuredWidth(), 1F)));
                                        } catch (Exception ignored) {}
                                    }
                                }
                            }
                        }
                    };
                    h.getRecyclerView().addOnScrollListener(listener);
                    h.getMoreView().setOnClickListener(view -> onStorySetClicked(NewMainSetAdapter.this, set, view));
                    if (storyAdapter != null) {
                        storyAdapter.setOnStoryClick(new Function2<Long, Integer, Unit>() {
                            @Override
                            public Unit invoke(Long id, Integer pos) {
                                Function3<Long, Integer, Integer, Unit> func = NewMainSetAdapter.this.getOnStoryClick();
                                return func == null ? null : func.invoke(id, pos, position);
                            }
                        });
                    }
                    boolean boolDataList = false;
                    if (storyAdapter != null) {
                        List<Story> list = storyAdapter.items;
                        if (list != null) {
                            boolDataList = list.isEmpty();
                        }
                    }
                    if (boolDataList && storyAdapter != null) {
                        storyAdapter.addItems((ArrayList) set.getDataList());
                    }
                    h.getMoreView().setVisibility(View.VISIBLE);
                }
        }
    }

    private static void onMoreClicked(NewMainSetAdapter adapter, View view) {
        Function0<Unit> callback = adapter.onMoreClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    private static void onHeadClicked(NewMainSetAdapter adapter, View view) {
        Function0<Unit> callback = adapter.onHeadClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    private static void onTopicSetClicked(NewMainSetAdapter adapter, NewMainSet set, View view) {
        Function1<? super Long, Unit> callback = adapter.onSetClick;
        if (callback != null) {
            callback.invoke(set.getId());
        }
    }

    private static void onStorySetClicked(NewMainSetAdapter adapter, NewMainSet set, View view) {
        Function1<? super Long, Unit> callback = adapter.onSetClick;
        if (callback != null) {
            callback.invoke(set.getId());
        }
    }

    @Override
    public void release() {
        // 每次取第一个 key 释放并移除
        while (SparseArrayKt.keyIterator(adapters).hasNext()) {
            int key = SparseArrayKt.keyIterator(adapters).nextInt();
            adapters.get(key).release();
            adapters.remove(key);
        }
        layoutManagers.clear();
        adapters.clear();
    }

    private void setupLayoutManager(NewMainSetViewHolder h, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManagers.put(position, layoutManager);
        h.getRecyclerView().setLayoutManager(layoutManager);
    }

    @Override
    public int getItemViewType(int position) {
        NewMainSet set = (NewMainSet) getItem(position);
        if (set == null) {
            return 0;
        } else {
            return set.getType();
        }
    }

    public final void appendStories(ArrayList<Story> list) {
        int index = findForyouIndex();
        NewMainSet set = (NewMainSet) getItem(index);
        List<Object> dataList = set == null ? null : set.getDataList();
        ArrayList<Object> story = null;
        if (dataList instanceof ArrayList) {
            story = (ArrayList) dataList;
        }
        if (story != null) {
            story.addAll(list);
        }
        Object o = adapters.get(index);
        SimpleTemplateFeedAdapter feedAdapter = null;
        if (o instanceof SimpleTemplateFeedAdapter) {
            feedAdapter = (SimpleTemplateFeedAdapter) o;
        }
        if (feedAdapter != null) {
            feedAdapter.addItems(list);
        }
    }

    public final void setOnHeadClick(Function0<Unit> clickListener) {
        this.onHeadClick = clickListener;
    }
    public final void setOnMoreClick(Function0<Unit> clickListener) {
        this.onMoreClick = clickListener;
    }
    public final void setOnSetClick(Function1<? super Long, Unit> clickListener) {
        this.onSetClick = clickListener;
    }
    public final void setOnPromotionClick(Function1<? super PromotionInfo, Unit> clickListener) {
        this.onPromotionClick = clickListener;
    }
    public final void setOnTopicClick(Function1<? super Long, Unit> clickListener) {
        this.onTopicClick = clickListener;
    }
    public final void setOnStoryClick(Function3<? super Long, ? super Integer, ? super Integer, Unit> clickListener) {
        this.onStoryClick = clickListener;
    }

    public final Function1<Long, Unit> getOnSetClick() {
        return (Function1<Long, Unit>) onSetClick;
    }

    public final Function3<Long, Integer, Integer, Unit> getOnStoryClick() {
        return (Function3<Long, Integer, Integer, Unit>) onStoryClick;
    }

    public final boolean isRtl() {
        return rtl;
    }

    public final void refreshBanner() {
        if (bannerAdapter != null) {
            bannerAdapter.notifyItemChanged(0);
        }
    }

    public final void setBannerPlaying(boolean isPlay) {
        boolean shouldModify = false;
        for (NewMainSet set : items) {
            if (set.getType() == 6 && set.getMBannerIsPlay() != isPlay) {
                shouldModify = true;
                set.setMBannerIsPlay(isPlay);
            }
        }
        if (shouldModify && getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    public final void setShowNotice(boolean showNotice) {
        for (NewMainSet set : items) {
            if (set.getType() == 6) {
                set.setMShowNotice(showNotice);
            }
        }
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    // 移除活动 id 为 -10 的轮播项
    public final void removeNoticeBanners() {
        List<Integer> posList = new ArrayList<>();
        Iterable<Integer> indices;
        List<Object> bannerData;
        IntRange range;
        if (bannerAdapter != null && (bannerData = bannerAdapter.items) != null && (range = CollectionsKt.getIndices(bannerData)) != null) {
            indices = (Iterable) range;
        } else {
            indices = posList;
        }
        for (Integer pos : indices) {
            Object b = null;
            if (bannerAdapter != null) {
                List<Object> list = bannerAdapter.items;
                if (list != null) {
                    b = list.get(pos);
                }
            }
            if (b instanceof PromotionInfo && ((PromotionInfo) b).getBannerActivityId() == -10L) {
                posList.add(pos);
            }
        }
        for (Integer pos : posList) {
            ArrayList<Object> bList = null;
            List<Object> bannerList = getBannerAdapter() == null ? null : getBannerAdapter().items;
            if (bannerList instanceof ArrayList) {
                bList = (ArrayList<Object>) bannerList;
            }
            if (bList == null) continue;
            bList.remove(pos.intValue());
        }
        setShowNotice(false);
    }

    public final void removeAdSets() {
        Iterator<NewMainSet> iterator = ((ArrayList<NewMainSet>) items).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == 1) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public final List<Story> getForyouStories() {
        int foryouPos = findForyouIndex();
        if (foryouPos < 0) return new ArrayList<>();
        return (List) (ArrayList) ((NewMainSet) items.get(foryouPos)).getDataList();
    }

    public final NewMainBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    private final int findForyouIndex() {
        int i = 0, size = items.size();
        while (i < size) {
            NewMainSet set = (NewMainSet) getItem(i++);
            if (set == null) continue;
            if (set.getType() == 5) {
                return i-1;
            }
        }
        return -1;
    }

    // 刷新可见项的曝光上报
    public final void refreshVisible() {
        int start, end;
        Pair<Integer, Integer> range = null;
        if (recyclerRef == null || recyclerRef.get() == null) {
            start = 0;
            end = getItemCount();
        } else {
            range = getVisibleRange();
            start = range.getFirst();
            end = range.getSecond();
        }
        dispatchExposure(start, end);
    }

    // 获取当前可见的item范围
    public final Pair<Integer, Integer> getVisibleRange() {
        RecyclerView rv = (recyclerRef == null ? null : recyclerRef.get());
        RecyclerView.LayoutManager layoutManager = null;
        if (rv != null) layoutManager = rv.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return new Pair<>(0, 0);
        //获取可视的第一个view
        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        int firstPosition = linearManager.findFirstVisibleItemPosition();
        //获取可视的最后一个view
        int lastPosition  = linearManager.findLastVisibleItemPosition();
        return new Pair<>(firstPosition, lastPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerRef == null && (recyclerRef == null || recyclerRef.get() == null)) {
            recyclerRef = new WeakReference<RecyclerView>(recyclerView);
        }
    }

    // 可见项上报曝光事件
    private final void dispatchExposure(int start, int end) {
        // 清空可视范围外的曝光缓存，并终止预载
        boolean abort = false;
        if (start > 0) {
            abort = true;
            int i = 0, size = start;
            while (i < size) {
                ArrayList<Integer> cache = (ArrayList<Integer>) NewMainFragment.exposureCache.getSetExposures().get(i++);
                if (cache != null) {
                    cache.clear();
                }
            }
        }
        if (end < getItemCount() - 1) {
            abort = true;
            int i = end + 1, size = getItemCount();
            while (i < size) {
                ArrayList<Integer> cache = (ArrayList<Integer>) NewMainFragment.exposureCache.getSetExposures().get(i++);
                if (cache != null) {
                    cache.clear();
                }
            }
        }
        if (abort) {
            MediaPreloader.cancelPreloads();
        }
        // 报告可视范围的曝光事件
        int i = start, size = end;
        while (i <= size) {
            NewMainSet set = (NewMainSet) getItem(i++);
            Integer type = (set == null ? null : set.getType());
            if (type != null && type == 2) {
                trackPromotionExposure(i - 1);
            } else if (type != null && type == 0) {
                trackSetExposure(i - 1, false);
            } else if (type != null && type == 5) {
                trackSetExposure(i - 1, true);
            } else if (type != null && type == 3) {
                trackTopicExposure(i - 1);
            }
        }
    }

    private final Pair<Integer, Integer> getVisibleRangeOf(int index) {
        final Integer zero = 0;
        if (index < 0 || index > getItemCount()) return new Pair<>(zero, zero);
        RecyclerView.LayoutManager layoutManager = layoutManagers.get(index);
        if (layoutManager == null) return new Pair<>(zero, zero);
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            //获取可视的第一个view
            int firstPosition = linearManager.findFirstCompletelyVisibleItemPosition();
            //获取可视的最后一个view
            int lastPosition  = linearManager.findLastCompletelyVisibleItemPosition();
            return new Pair<>(firstPosition, lastPosition);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ArrayList<Integer> visiblePositions = new ArrayList<Integer>();
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            Rect rect = new Rect();
            int i = 0, size = manager.getChildCount();
            while (i < size) {
                View lastView = layoutManager.getChildAt(i++);
                boolean isVisible = lastView != null && lastView.getGlobalVisibleRect(rect);
                if (isVisible) {
                    // 可见高度百分比超过阈值才算可见
                    int visibleRate = (100 * (rect.bottom - rect.top)) / lastView.getMeasuredHeight();
                    if (visibleRate > minVisiblePercent) {
                        visiblePositions.add(i - 1);
                    }
                }
            }
            Integer first = (Integer) CollectionsKt.firstOrNull(visiblePositions);
            Integer last = (Integer) CollectionsKt.lastOrNull(visiblePositions);
            return new Pair<>(first == null ? 0 : first, last == null ? 0 : last);
        }
        return new Pair<>(zero, zero);
    }

    private final void trackSetExposure(int index, boolean isFor) {
        int start, end;
        Pair<Integer, Integer> range = getVisibleRangeOf(index);
        start = range.getFirst();
        end = range.getSecond();
        ArrayList<Integer> exposureList = (ArrayList<Integer>) NewMainFragment.exposureCache.getSetExposures().get(index);
        if (exposureList == null) {
            exposureList = new ArrayList<>();
        }
        visibleIndexes.clear();
        try {
            if (isFor) {
                // For You 长列表
                trackFeedExposure(index, start, end, exposureList);
            } else {
                trackStoryExposure(index, start, end, exposureList);
            }
        } catch (Exception ignored) {}
    }

    private final void trackPromotionExposure(int index) {
        int start, end;
        Pair<Integer, Integer> range = getVisibleRangeOf(index);
        start = range.getFirst();
        end = range.getSecond();
        ArrayList<Integer> exposureList = (ArrayList<Integer>) NewMainFragment.exposureCache.getSetExposures().get(index);
        if (exposureList == null) {
            exposureList = new ArrayList<>();
        }
        visibleIndexes.clear();
        try {
            Object s = adapters.get(index);
            NewPromotionAdapter tempAdapter = null;
            if (s instanceof NewPromotionAdapter) {
                tempAdapter = (NewPromotionAdapter) s;
            }
            if (tempAdapter != null) {
                int i = start, size = end;
                while (i <= size) {
                    PromotionInfo info = (PromotionInfo) tempAdapter.items.get(i++);
                    if (!exposureList.contains(i-1)) {
                        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, String.valueOf(info.getBannerActivityId()), null, info.getTitle(), null, null, null, null);
                    }
                    visibleIndexes.add(i - 1);
                }
            }
            boolean check = visibleIndexes == null || visibleIndexes.isEmpty();
            if (!check) {
                exposureList.clear();
                exposureList.addAll(visibleIndexes);
                NewMainFragment.exposureCache.getSetExposures().put(index, exposureList);
            }
        } catch (Exception ignored) {
        }
    }

    private final void trackTopicExposure(int index) {
        int start, end;
        Pair<Integer, Integer> range = getVisibleRangeOf(index);
        start = range.getFirst();
        end = range.getSecond();
        ArrayList<Integer> exposureList = (ArrayList<Integer>) NewMainFragment.exposureCache.getSetExposures().get(index);
        if (exposureList == null) {
            exposureList = new ArrayList<>();
        }
        visibleIndexes.clear();
        try {
            Object s = adapters.get(index);
            NewTopicListAdapter tempAdapter = null;
            if (s instanceof NewTopicListAdapter) {
                tempAdapter = (NewTopicListAdapter) s;
            }
            if (tempAdapter != null) {
                int i = start, size = end;
                while (i <= size) {
                    if (!exposureList.contains(i)) {
                        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, String.valueOf(((StorySubject) tempAdapter.items.get(i)).getId()), null, null, null, null, null, null, null);
                    }
                    visibleIndexes.add(i);
                    i++;
                }
            }
            boolean check = visibleIndexes == null || visibleIndexes.isEmpty();
            if (!check) {
                exposureList.clear();
                exposureList.addAll(visibleIndexes);
                NewMainFragment.exposureCache.getSetExposures().put(index, exposureList);
            }
        } catch (Exception ignored) {
        }
    }

    private final void trackFeedExposure(int index, int start, int end, ArrayList<Integer> exposureList) {
        Object s = adapters.get(index);
        SimpleTemplateFeedAdapter tempAdapter = null;
        if (s instanceof SimpleTemplateFeedAdapter) {
            tempAdapter = ((SimpleTemplateFeedAdapter) s);
        }
        if (tempAdapter == null) return;
        int max = tempAdapter.items.size();
        int i = start, size= end;
        while (i <= size) {
            ++i;
            if (i-1 < 0 || i-1 >= max) continue;
            Story bean = (Story) tempAdapter.items.get(i-1);
            if (!exposureList.contains(i-1)) {
                // 报告预显示曝光
                NewMainSet set = (NewMainSet) getItem(index);
                EventLogger.logLongDetailEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), StringDecoder.decode(""), null, String.valueOf(bean.getId()), String.valueOf(i-1), AncestralReportKt.fetchSource(), null, null, set == null ? null : set.getTitle(), StoryUtils2.INSTANCE.getStoryPrice(bean));
                EventLogger.logOptionalEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), null, null, bean.getRecId(), bean.getStrategy(), null, null, StringDecoder.decode(""), null);
            }
            visibleIndexes.add(i-1);
        }
        boolean check = visibleIndexes == null || visibleIndexes.isEmpty();
        if (!check) {
            exposureList.clear();
            exposureList.addAll(visibleIndexes);
            NewMainFragment.exposureCache.getSetExposures().put(index, exposureList);

            // 预加载可见项的视频
            NewMainSet set = (NewMainSet) getItem(index);
            if (set != null) {
                preloadList.clear();
                for (Integer idx : visibleIndexes) {
                    Object bean = set.getDataList().get(idx);
                    if (!(bean instanceof Story)) continue;
                    String m3u8 = ((Story) bean).getM3u8Url();
                    if (m3u8 == null) continue;
                    preloadList.add(new ExoPreloadBean(m3u8, 3, true));
                }
                if (preloadList.size() > 0) MediaPreloader.startPreloads(preloadList);
            }
        }
    }

    private final void trackStoryExposure(int index, int start, int end, ArrayList<Integer> exposureList) {
        Object s = adapters.get(index);
        NewMainSetStoryAdapter tempAdapter = null;
        if (s instanceof NewMainSetStoryAdapter) {
            tempAdapter = ((NewMainSetStoryAdapter) s);
        }
        if (tempAdapter == null) return;
        int max = tempAdapter.items.size();
        int i = start, size= end;
        while (i <= size) {
            ++i;
            if (i-1 < 0 || i-1 >= max) continue;
            Story bean = (Story) tempAdapter.items.get(i-1);
            if (!exposureList.contains(i-1)) {
                // 报告预显示曝光
                NewMainSet set = (NewMainSet) getItem(index);
                EventLogger.logLongDetailEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), StringDecoder.decode(""), null, String.valueOf(bean.getId()), String.valueOf(i-1), AncestralReportKt.fetchSource(), null, null, set == null ? null : set.getTitle(), StoryUtils2.INSTANCE.getStoryPrice(bean));
                EventLogger.logOptionalEvent(getContext().getString(R.string.statistics_pre_display, StringDecoder.decode("")), null, null, bean.getRecId(), bean.getStrategy(), null, null, StringDecoder.decode(""), null);
            }
            visibleIndexes.add(i-1);
        }
        boolean check = visibleIndexes == null || visibleIndexes.isEmpty();
        if (!check) {
            exposureList.clear();
            exposureList.addAll(visibleIndexes);
            NewMainFragment.exposureCache.getSetExposures().put(index, exposureList);

            // 预加载可见项的视频
            NewMainSet set = (NewMainSet) getItem(index);
            if (set != null) {
                preloadList.clear();
                for (Integer idx : visibleIndexes) {
                    Object bean = set.getDataList().get(idx);
                    if (!(bean instanceof Story)) continue;
                    String m3u8 = ((Story) bean).getM3u8Url();
                    if (m3u8 == null) continue;
                    preloadList.add(new ExoPreloadBean(m3u8, 3, true));
                }
                if (preloadList.size() > 0) MediaPreloader.startPreloads(preloadList);
            }
        }
    }

    public final class AdsViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout adContainer;

        public AdsViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(com.nox.R.id.ad_container);
            adContainer = (FrameLayout)view;
        }

        public final void bindAd(FeedAd feedAd, int position) {
            String placementId = StringDecoder.decode("");
            if (feedAd.getHasNativeAd() == -1) {
                feedAd.setHasNativeAd(0);
                AdManager.DefaultImpls.showAd(AdFactory.INSTANCE.getAdManager(1), placementId, adContainer, null,
                        NewMainSetAdapter.this.getContext() instanceof LifecycleOwner ? (LifecycleOwner) NewMainSetAdapter.this.getContext() : null, 4, null);
                AdManager loadAdManager = AdFactory.INSTANCE.getAdManager(1);
                loadAdManager.loadAd(placementId, NewMainSetAdapter.this.getContext() instanceof LifecycleOwner ? (LifecycleOwner) NewMainSetAdapter.this.getContext() : null, new NativeAdCallback(feedAd, this, NewMainSetAdapter.this, position));
            } else if (feedAd.getHasNativeAd() == 1) {
                AdManager adManager = AdFactory.INSTANCE.getAdManager(1);
                adManager.showAd(placementId, adContainer, new AdStateListener(feedAd, NewMainSetAdapter.this, position, this), NewMainSetAdapter.this.getContext() instanceof LifecycleOwner ? (LifecycleOwner) NewMainSetAdapter.this.getContext() : null);
            }
        }
    }

    public final class NewMainForyouViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private final TextView categoryName;
        private final TextView moreView;

        public NewMainForyouViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.rv_story);
            recyclerView = (RecyclerView) view;
            view = itemView.findViewById(R.id.tv_category_name);
            categoryName = (TextView) view;
            view = itemView.findViewById(R.id.tv_more);
            moreView = (TextView) view;
        }

        public final RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public final TextView getCategoryName() {
            return categoryName;
        }

        public final TextView getMoreView() {
            return moreView;
        }
    }

    public final class NewMainHeadViewHolder extends RecyclerView.ViewHolder {
        private final GalleryBanner banner;
        private final View noticeView;

        public NewMainHeadViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.banner_new_main);
            banner = (GalleryBanner) view;
            view = itemView.findViewById(R.id.notice);
            noticeView = view;
        }

        public final GalleryBanner getBanner() {
            return banner;
        }

        public final View getNoticeView() {
            return noticeView;
        }
    }

    public final class NewMainSetViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private final TextView categoryName;
        private final TextView moreView;

        public NewMainSetViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.rv_story);
            recyclerView = (RecyclerView) view;
            view = itemView.findViewById(R.id.tv_category_name);
            categoryName = (TextView) view;
            view = itemView.findViewById(R.id.tv_more);
            moreView = (TextView) view;
        }

        public final RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public final TextView getCategoryName() {
            return categoryName;
        }

        public final TextView getMoreView() {
            return moreView;
        }
    }

    public final class NewMainPromotionViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;

        public NewMainPromotionViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.rlv);
            recyclerView = (RecyclerView) view;
        }

        public final RecyclerView getRecyclerView() {
            return recyclerView;
        }

    }

    public static final void triggerVibrate(NewMainSetAdapter adapter) {
        adapter.vibrate();
    }

    private final void vibrate() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (vibrator != null) vibrator.vibrate(VibrationEffect.createOneShot(50L, 230));
            } else {
                if (vibrator != null) vibrator.vibrate(50L);
            }
        } catch (Exception ignored) {}
    }
}
