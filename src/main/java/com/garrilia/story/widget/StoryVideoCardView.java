/*
 * Builds one story video card. It inflates the video item layout without attaching it, looks up
 * its child views, and wires click, play-state and measure listeners onto them, skipping any view
 * the lookup left null. Callers then drive the card through showNormalLayout, updateFavoriteIcon
 * and stopPauseVideo, and read the public fields directly. Play time is tracked in the timestamp
 * fields, where a positive lastPlayTime marks an open play segment that stopPauseVideo closes into
 * totalDuration.
 */
package com.garrilia.story.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.adapter.StoryDetailRecommendAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Story;

import renvolix.CallbackDispatcher;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.DelegateHolder;
import renvolix.ImageLoadListener2;
import renvolix.MultiActionFunction;
import renvolix.StoryCardClickListener;
import renvolix.StoryPageCallback;
import renvolix.StoryTaskRunnable;
import renvolix.StringUtils3;
import renvolix.SwitchCallable;
import renvolix.VideoCardClickListener;
import renvolix.ZeroArgFunction;

public final class StoryVideoCardView {
    public final boolean debug;

    public final String tag;

    public int cardIndex;

    public final ViewGroup parent;

    public final View view;

    public final VideoRatioFrameLayout contentLayout;

    public final ProgressBar horizontalProgress;

    public final LoadingView loadingView;

    public final View recommendLayout;

    public final View rightItemsLayout;

    public final RecyclerView recommendList;

    public final View favoriteLayout;

    public final View downloadLayout;

    public final LottieAnimationView favoriteIcon;

    public final View bottomMask;

    public final VideoCardBottomLayout bottomLayout;

    public boolean autoPlay;

    public long startTime;

    public long pauseTime;

    /**
     * Accumulated play time in milliseconds, built from differences of System.currentTimeMillis
     * values.
     */
    public long totalDuration;

    public final CoroutineScopeProvider scope;

    /**
     * Start of the current play segment in epoch milliseconds; zero means no segment is open, so
     * stopPauseVideo adds nothing to the total.
     */
    public long lastPlayTime;

    public int retryCount;

    public int playState;

    public ImageLoadListener2 mediaPresenter;

    public StoryPageCallback adapterListener;

    public StoryDetailRecommendAdapter recommendAdapter;

    public MultiActionFunction favoriteHelper;

    public Story story;

    public StoryTaskRunnable playListener;

    public StoryVideoCardView(LayoutInflater inflater, ViewGroup parent) {
        this.debug = AppConfig.DEBUG;
        this.tag = "StoryVideoCardView";
        this.autoPlay = true;
        this.scope = CoroutineScopes.createDefaultScope();
        this.parent = parent;
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned view to a container itself.
        this.view = inflater.inflate(R.layout.view_item_video_play, parent, false);
        // findViewById returns null when an id is absent from the inflated layout, which is why
        // every later use is null-checked; a view of the wrong type fails the cast with
        // ClassCastException.
        this.contentLayout = (VideoRatioFrameLayout) getView().findViewById(R.id.layout_content);
        this.horizontalProgress = (ProgressBar) getView().findViewById(R.id.progress_horizontal);
        this.loadingView = (LoadingView) getView().findViewById(R.id.loading_breathe);
        this.recommendLayout = getView().findViewById(R.id.ll_recommend);
        this.rightItemsLayout = getView().findViewById(R.id.ll_right_items);
        this.recommendList = (RecyclerView) getView().findViewById(R.id.rv_recommend);
        this.favoriteLayout = getView().findViewById(R.id.ll_favorite);
        this.downloadLayout = getView().findViewById(R.id.ll_download);
        this.favoriteIcon = (LottieAnimationView) getView().findViewById(R.id.iv_favorite);
        this.bottomMask = getView().findViewById(R.id.mask_bottom);
        this.bottomLayout = (VideoCardBottomLayout) getView().findViewById(R.id.layout_bottom);
        // The player view comes from the content layout, so both must exist before the play-area
        // click listener can be attached; the play-state listener below repeats the same lookup.
        VideoRatioFrameLayout playAreaContent = this.contentLayout;
        if (playAreaContent != null) {
            VideoPlayerView playVideoView = playAreaContent.getPlayVideoView();
            if (playVideoView != null) {
                playVideoView.setOnPlayAreaClickListener((kotlin.jvm.functions.Function1) new CallbackDispatcher(this, 9));
            }
        }
        VideoRatioFrameLayout playStateContent = this.contentLayout;
        if (playStateContent != null) {
            VideoPlayerView playVideoView = playStateContent.getPlayVideoView();
            if (playVideoView != null) {
                playVideoView.setPlayStateListener(new DelegateHolder(this, 14));
            }
        }
        VideoCardBottomLayout bottom = this.bottomLayout;
        if (bottom != null) {
            bottom.setItemUseClickListener((ZeroArgFunction) new SwitchCallable(this, 6));
        }
        View clickTarget = this.favoriteLayout;
        if (clickTarget != null) {
            clickTarget.setOnClickListener(new StoryCardClickListener(this, 0));
        }
        clickTarget = this.downloadLayout;
        if (clickTarget != null) {
            clickTarget.setOnClickListener(new StoryCardClickListener(this, 1));
        }
        VideoRatioFrameLayout measureContent = this.contentLayout;
        if (measureContent != null) {
            measureContent.setMeasureFinishListener(new VideoRatioListener(this));
        }
    }

    /**
     * Returns the inflated root, or throws Kotlin's uninitialized-property exception naming view
     * when it is null; the throw null after that call is never reached because the call always
     * throws.
     */
    public final View getView() {
        View view = this.view;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        return view;
    }

    /**
     * Leaves recommend mode: the right-side items become visible, the bottom layout is told
     * recommend mode is off, and the recommend layout is set to GONE so it takes no space.
     */
    public final void showNormalLayout() {
        View layout = this.rightItemsLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        VideoCardBottomLayout bottom = this.bottomLayout;
        if (bottom != null) {
            bottom.setViewByRecommend(false);
        }

        layout = this.recommendLayout;
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * story must be non-null because its collect status is read unconditionally; a status of 1
     * selects the add animation or ic_favorite, and any other value, such as 0, selects the cancel
     * animation or ic_un_favorite.
     */
    public final void updateFavoriteIcon(Story story, boolean animate) {
        LottieAnimationView icon = this.favoriteIcon;
        if (icon != null) {
            // Resource id 0 clears the current drawable first, so an old static icon does not
            // linger under the new animation or image.
            icon.setImageResource(0);
        }

        int collectStatus = story.getCollectStatus();
        if (animate) {
            if (collectStatus == 1) {
                icon = this.favoriteIcon;
                if (icon != null) {
                    icon.setAnimation("lottie_add_favorite.json");
                }
            } else {
                icon = this.favoriteIcon;
                if (icon != null) {
                    icon.setAnimation("lottie_cancel_favorite.json");
                }
            }

            icon = this.favoriteIcon;
            if (icon != null) {
                // Tells Lottie which assets subfolder holds any images the animation JSON refers
                // to.
                icon.setImageAssetsFolder("images");
            }

            icon = this.favoriteIcon;
            if (icon != null) {
                icon.playAnimation();
            }

            icon = this.favoriteIcon;
            if (icon != null) {
                // Speed 1.7 shortens playback, so a 1000 ms animation finishes in about 588 ms.
                icon.setSpeed(1.7F);
            }
        } else if (collectStatus == 1) {
            icon = this.favoriteIcon;
            if (icon != null) {
                icon.setImageResource(R.drawable.ic_favorite);
            }
        } else {
            icon = this.favoriteIcon;
            if (icon != null) {
                icon.setImageResource(R.drawable.ic_un_favorite);
            }
        }

    }

    /** A manual pause: the time played since the last start is added to the card's total. */
    public final void stopPauseVideo() {
        // pauseTime is recorded on every call; with lastPlayTime 10000 and a pause at 13500, 3500
        // is added, and resetting lastPlayTime to 0 stops a second pause from counting that span
        // again.
        this.pauseTime = System.currentTimeMillis();
        if (this.lastPlayTime > 0L) {
            this.totalDuration += this.pauseTime - this.lastPlayTime;
            this.lastPlayTime = 0L;
        }
    }
}
