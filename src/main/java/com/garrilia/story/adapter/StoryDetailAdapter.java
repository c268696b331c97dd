/*
 * Backs a story detail feed in which each row is either a Story shown in a StoryVideoCardView or a
 * FeedAd placeholder for a native ad. addItems skips story ids already in seenIds. When
 * nativeAdEnabled is true, it puts a FeedAd before a story after every adInterval stories, a
 * random count from 2 to 4 that is redrawn after each ad, and only the first FeedAd starts a
 * preload. Binding a card fills its ratio, cover, favorite icon, download button and bottom strip
 * and wires fresh callbacks; ad rows show or request the ad according to the FeedAd's hasNativeAd
 * value. Partial updates arrive as an Integer payload that refreshes only the price strip or the
 * favorite icon.
 */
package com.garrilia.story.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.FeedAd;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;
import com.garrilia.story.widget.StoryVideoCardView;
import com.garrilia.story.widget.VideoCardBottomLayout;
import com.garrilia.story.widget.VideoRatioFrameLayout;

import renvolix.ActivityResultHelper;
import renvolix.AbsADManager;
import renvolix.AdPolicy;
import renvolix.AppHolder;
import renvolix.CardUtils;
import renvolix.CommonUtils;
import renvolix.EqualityBase;
import renvolix.ExperimentConfig;
import renvolix.FeedAdLoadCallback;
import renvolix.ImageLoadListener2;
import renvolix.UrlImageLoader;
import renvolix.LazyValue;
import renvolix.LogUtils;
import renvolix.MultiActionFunction;
import kotlin.ranges.IntRange;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import renvolix.ParamFunction;
import renvolix.StoryDetailActionHandler;
import renvolix.StoryPageCallback;
import renvolix.StoryTaskRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseStoryDetailFragment fragment;
    /**
     * Mixed rows of Story and FeedAd objects; ad rows are not recorded in seenIds.
     */
    public final ArrayList items;
    /**
     * Ids of every story given to addItems, kept so that a story repeated in a later page is
     * skipped.
     */
    public final HashSet seenIds;
    /**
     * Read once from the story_detail_loading_height dimension and given to each new card as its
     * playState and head height.
     */
    public final int loadingHeight;
    /**
     * Fixed at construction; when false, addItems appends stories only.
     */
    public boolean nativeAdEnabled;
    /**
     * Number of stories to place before the next ad; Kotlin's IntRange(2, 4) includes both ends,
     * so it is 2, 3 or 4.
     */
    public int adInterval;
    // The card callbacks that get the bound story: the use button's (StoryTaskRunnable 23) and
    // the card's second one (MultiActionFunction 4).
    public ParamFunction primaryAdLoader;
    public StoryDetailActionHandler onCollectListener;
    // The card menu's listener that the detail fragment sets.
    public renvolix.TriFunction onMenuClickListener;
    public ParamFunction secondaryAdLoader;
    public final Handler mainHandler;
    /**
     * Held weakly so the adapter does not keep a detached RecyclerView alive; it is null until
     * onAttachedToRecyclerView runs.
     */
    public WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Set once the first FeedAd exists; after that, addItems starts no further preload.
     */
    public boolean adRequested;
    public boolean adInserted;
    /**
     * Stories added since the last ad, or since the start; compared with adInterval in addItems.
     */
    public int storiesSinceAd;

    public StoryDetailAdapter(BaseStoryDetailFragment fragment, boolean adsDisabled) {
        this.fragment = fragment;
        items = new ArrayList();
        seenIds = new HashSet();
        loadingHeight = AppHolder.INSTANCE.context.getResources().getDimensionPixelSize(R.dimen.story_detail_loading_height);
        SystemClock.elapsedRealtime();
        // Native ads need all of these: the experiment flag reading 1 (its default), no ad-free
        // status, a NormalStoryDetailFragment, adsDisabled false, and AdPolicy allowing the native
        // placement.
        nativeAdEnabled = ExperimentConfig.getInt("bGeAJ9M", 1) == 1 && !ActivityResultHelper.INSTANCE.isAdFree()
                && fragment instanceof NormalStoryDetailFragment && !adsDisabled
                && AdPolicy.INSTANCE.canShow("Zennovik_Android_templateSwitch_Native", 0, "");
        IntRange range = new IntRange(2, 4);
        Random random = Random.Default;
        adInterval = RangesKt.random(range, random);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the row at position, or null for a null, negative or too-large position, so callers
     * can test the result with instanceof and skip bounds checks.
     */
    public final Object getItem(final Integer position) {
        if (position != null && position >= 0) {
            int size = this.items.size();
            return position >= size ? null : this.items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Finds the laid-out card for a position. It returns null when the position is null, the
     * RecyclerView is gone or not yet known, no holder is laid out there, or the row is an ad.
     */
    public final StoryDetailHolder findHolderAt(Integer position) {
        if (position == null) {
            return null;
        } else {
            RecyclerView recyclerView = recyclerViewRef != null ? (RecyclerView) recyclerViewRef.get() : null;
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
                if (viewHolder == null) {
                    return null;
                } else {
                    return viewHolder instanceof StoryDetailHolder ? (StoryDetailHolder) viewHolder : null;
                }
            }
            return null;
        }
    }

    /**
     * Adds a page and reports the inserted range starting at the old size; that range counts
     * FeedAd rows as well as stories.
     */
    public final void appendItems(ArrayList newItems) {
        int oldSize = items.size();
        addItems(newItems);
        int newSize = items.size();
        if (newSize > 0) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    /**
     * Appends stories, skipping seen ids, and interleaves ads. Trace with adInterval 3: stories A,
     * B and C are added as the counter goes to 1, 2 and 3. At D the counter equals 3, so a FeedAd
     * and then D are added, the counter becomes 1 and a new interval is drawn.
     */
    public final void addItems(ArrayList newItems) {
        if (AppConfig.DEBUG) {
            LogUtils.debugInt(adInterval, "广告间隔随机值为：", "StoryDetailAdapter");
        }

        for (Object obj : newItems) {
            Story story = (Story) obj;

            if (seenIds.contains(story.getId())) {
                continue;
            }

            seenIds.add(story.getId());

            if (!nativeAdEnabled) {
                items.add(story);
                continue;
            }

            if (storiesSinceAd != adInterval) {
                items.add(story);
                storiesSinceAd++;
            } else {
                // The FeedAd is added before the story, so the ad sits between the previous story
                // and this one.
                adInserted = true;
                FeedAd feedAd = new FeedAd();
                items.add(feedAd);
                items.add(story);

                // 只预加载一次原生广告
                if (!adRequested) {
                    // Only the first FeedAd is marked 0 here and handed to FeedAdLoadCallback.
                    // Later ones are left as built, and onBindViewHolder requests their ad when
                    // they read -1.
                    feedAd.setHasNativeAd(0);

                    AbsADManager manager;
                    String adId;
                    FeedAdLoadCallback loadCallback;

                    manager = CardUtils.getAdManager(1);
                    adId = "Zennovik_Android_templateSwitch_Native";
                    loadCallback = new FeedAdLoadCallback(feedAd);
                    manager.loadAd(adId, loadCallback);
                }

                IntRange range = new IntRange(2, 4);
                Random random = Random.Default;
                adInterval = RangesKt.random(range, random);
                if (AppConfig.DEBUG) {
                    LogUtils.debugInt(adInterval, "广告间隔随机值为：", "StoryDetailAdapter");
                }

                // Set to 1, not 0, because the story just added after the ad counts toward the
                // next interval.
                storiesSinceAd = 1;
                adRequested = true;
            }
        }
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 1 for a Story and 2 for anything else, so FeedAd rows and out-of-range positions
     * both map to the ad layout.
     */
    public int getItemViewType(int position) {
        return getItem(position) instanceof Story ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so findHolderAt can look up laid-out holders later.
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    /**
     * Full bind: Story rows reset and refill the recycled card, and all other rows go to the ad
     * branch.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Integer index = position;
        Object item = getItem(index);
        if (item instanceof Story) {
            StoryVideoCardView storyVideoCardView = ((StoryDetailHolder) holder).view;
            Story story = (Story) item;
            storyVideoCardView.cardIndex = position;
            storyVideoCardView.story = story;
            // The aspect ratio comes from the story's size when both sides are known, for example
            // 720 by 1280 gives 0.5625; otherwise the story's stored ratio is used.
            if (story.getWidth() != 0 && story.getHeight() != 0) {
                VideoRatioFrameLayout videoRatioFrameLayout = storyVideoCardView.contentLayout;
                if (videoRatioFrameLayout != null) {
                    videoRatioFrameLayout.setRatio(story.getWidth() * 1.0F / story.getHeight());
                }
            } else {
                VideoRatioFrameLayout videoRatioFrameLayout = storyVideoCardView.contentLayout;
                if (videoRatioFrameLayout != null) {
                    videoRatioFrameLayout.setRatio(story.getRatio());
                }
            }

            ProgressBar progressBar = storyVideoCardView.horizontalProgress;
            if (progressBar != null) {
                // Progress is reset because the recycled holder may still show the previous
                // story's progress.
                progressBar.setProgress(0);
            }

            String showStaticUrl = story.getStaticUrl();
            // One ImageLoadListener2 per card, created on the first bind and reused afterwards.
            if (storyVideoCardView.mediaPresenter == null) {
                storyVideoCardView.mediaPresenter = new ImageLoadListener2(storyVideoCardView, 2);
            }

            VideoRatioFrameLayout videoRatioFrameLayout2 = storyVideoCardView.contentLayout;
            if (videoRatioFrameLayout2 != null) {
                ImageView coverView = videoRatioFrameLayout2.getCoverView();
                if (coverView != null) {
                    UrlImageLoader.load(showStaticUrl, coverView, (EqualityBase) CommonUtils.buildFromId(R.drawable.common_zennovik_bg), null, storyVideoCardView.mediaPresenter, 0.0, 40);
                    coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            storyVideoCardView.updateFavoriteIcon(story, false);
            SystemClock.elapsedRealtime();
            // The download button shows when the experiment flag reads 1, which is also its
            // default.
            boolean showDownload = ExperimentConfig.getInt("fPl3wTS", 1) == 1;
            View downloadLayout = storyVideoCardView.downloadLayout;
            if (showDownload) {
                if (downloadLayout != null) {
                    downloadLayout.setVisibility(View.VISIBLE);
                }

            } else if (downloadLayout != null) {
                downloadLayout.setVisibility(View.GONE);
            }

            ViewGroup bottomStripLayout = storyVideoCardView.bottomLayout;
            if (bottomStripLayout != null) {
                // Cleared before binding so no views from the previous story stay in the strip
                // when the new story is bound.
                bottomStripLayout.removeAllViews();
            }

            VideoCardBottomLayout cardBottomLayout = storyVideoCardView.bottomLayout;
            if (cardBottomLayout != null) {
                cardBottomLayout.bind(story);
            }

            // Callbacks are rebuilt on each bind to capture this story and position.
            storyVideoCardView.playListener = new StoryTaskRunnable(23, this, story);
            storyVideoCardView.adapterListener = new StoryPageCallback(this, position, 1);
            storyVideoCardView.favoriteHelper = new MultiActionFunction(4, this, story);
        } else {
            FrameLayout adContainer = ((StoryDetailAdapter.AdViewHolder) holder).adContainer;
            BaseStoryDetailFragment fragment = StoryDetailAdapter.this.fragment;
            if (items.get(position) instanceof FeedAd) {
                FeedAd feedAd = (FeedAd) items.get(position);
                // hasNativeAd -1 means no request has been made. It is set to 0 first so a rebind
                // before the load finishes does not request again; then the ad is shown and a load
                // starts whose callback gets this position. At 1 the loaded ad is shown, and at 0
                // nothing is done.
                if (feedAd.getHasNativeAd() == -1) {
                    feedAd.setHasNativeAd(0);
                    CardUtils.getAdManager(1).showAdInLayout("Zennovik_Android_templateSwitch_Native", adContainer, null, fragment);
                    CardUtils.getAdManager(1).loadAd("Zennovik_Android_templateSwitch_Native", new StoryDetailAdCallback(feedAd, this, position));
                } else if (feedAd.getHasNativeAd() == 1) {
                    CardUtils.getAdManager(1).showAdInLayout("Zennovik_Android_templateSwitch_Native", adContainer, null, fragment);
                }
            } else {
                // A row that is neither a Story nor a FeedAd is dropped and the whole list is
                // rebound.
                items.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Type 1 builds a StoryVideoCardView whose playState and head height come from loadingHeight;
     * every other type inflates the ad layout with its fl_ad_container.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int adHeight;
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            StoryVideoCardView storyVideoCardView = new StoryVideoCardView(inflater, parent);
            adHeight = loadingHeight;
            storyVideoCardView.playState = adHeight;

            VideoRatioFrameLayout videoRatioFrameLayout = storyVideoCardView.contentLayout;
            if (videoRatioFrameLayout != null) {
                videoRatioFrameLayout.setHeadHeight(adHeight);
            }

            return new StoryDetailHolder(storyVideoCardView);
        } else {
            RecyclerView.ViewHolder viewHolder;
            View adView = LogUtils.inflate(parent, R.layout.adapter_item_template_detail_ad, parent, false);
            viewHolder = new AdViewHolder(adView);
            return viewHolder;
        }
    }

    /**
     * Partial bind. An empty payload list falls back to the full bind; otherwise only the first
     * payload is read, and it must be an Integer for a Story row. 1 refreshes the price and
     * countdown in the bottom strip, 2 updates the favorite icon with true and 3 with false. Other
     * values, and ad rows, get no update.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Integer index = position;
        Object item = getItem(index);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object payload = payloads.get(0);
            Integer actionType = payload instanceof Integer ? (Integer) payload : null;
            if (actionType != null && item instanceof Story) {
                int type = actionType.intValue();
                Story story;
                switch (type) {
                    case 1:
                        story = (Story) item;
                        VideoCardBottomLayout bottomStripLayout1 = ((StoryDetailHolder) holder).view.bottomLayout;
                        if (bottomStripLayout1 != null) {
                            bottomStripLayout1.updatePriceAndCountdown(story);
                        }
                        break;
                    case 2:
                        story = (Story) item;
                        StoryVideoCardView favoriteCardView = ((StoryDetailHolder) holder).view;
                        favoriteCardView.updateFavoriteIcon(story, true);
                        break;
                    case 3:
                        story = (Story) item;
                        StoryDetailHolder holderx = (StoryDetailHolder) holder;
                        int targetState = StoryDetailHolder.DEFAULT_STATE;
                        StoryVideoCardView cardView = holderx.view;
                        cardView.updateFavoriteIcon(story, false);
                        break;
                    default:
                        return;
                }

            }
        }
    }


    /**
     * Holds the ad row's root view and the container the native ad is shown in.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final FrameLayout adContainer;

        public AdViewHolder(View adView) {
            super(adView);
            this.rootView = adView;
            this.adContainer = adView.findViewById(R.id.fl_ad_container);
        }
    }
}
