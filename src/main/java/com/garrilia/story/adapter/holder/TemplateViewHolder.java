/*
 * Shows one story card in a two-column feed. bindStory sizes the cover, flash background and
 * player views from the story's aspect ratio, picks the pay or promotion badge, loads the cover
 * image and records the story's video Uri. The holder also serves as a player host for a toro
 * Container: attachToContainer builds an ExoPlayback from that Uri when none exists and adds a
 * listener, prepare and pause start and stop it, and release drops it so the next attach builds a
 * fresh one. bindStory has to run before attachToContainer, because the player is built from the
 * gifUri that bind sets.
 */
package com.garrilia.story.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.VkFlowImageView;

import renvolix.AppHolder;
import renvolix.CallbackDispatcher;
import renvolix.StringFormatUtils;
import renvolix.ConfigKey;
import renvolix.EqualityBase;
import renvolix.ExoPlayback;
import renvolix.ExperimentConfig;
import renvolix.HolderAnimCallback;
import renvolix.ServiceSupplier;
import renvolix.LifecycleCountDownTimer;
import renvolix.ParamFunction;
import renvolix.PlaybackControl;
import renvolix.PlaybackInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.RoundOutlineProvider;
import renvolix.ScopeHolder;
import renvolix.CommonUtils8;
import renvolix.ScreenUtils;
import renvolix.ImageCropHelper;
import kotlin.text.StringsKt;
import renvolix.TypedHolder;
import renvolix.VideoPlayerHost;
import renvolix.ViewVisibility;

import im.ene.toro.widget.Container;

public final class TemplateViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHost {

    /**
     * Log tag for debugging
     */
    public final String tag = "TemplateViewHolder";

    /**
     * Video player instance for GIF playback
     */
    public ExoPlayback player;

    /**
     * Listener for player state changes
     */
    public HolderAnimCallback playerListener;

    public ParamFunction playbackCallback;

    /**
     * Uri for GIF resource
     */
    public Uri gifUri;

    /**
     * Observer for fragment pause/resume events
     */
    public BaseMVPFragment pauseObserver;

    public static final int zero = 0;

    /**
     * Whether animated cover loading is enabled
     */
    public final boolean animatedCoverEnabled;

    /**
     * Shared request options
     */
    public final EqualityBase requestOptions;

    /**
     * Corner radius
     */
    public final float cornerRadius;

    /**
     * Countdown timers keyed by adapter position
     */
    public final SparseArray countdownTimers;

    public final TextView titleView;

    public final TextView seeCountView;

    public final PlayerView playerView;

    public final ImageView flagView;

    public final TextView proMarkView;

    public final VkFlowImageView coverView;

    public final View flashBackground;

    /**
     * Item width in pixels
     */
    public final int itemWidth;

    /**
     * Wraps the ServiceSupplier built in the constructor; its value is cast to ConfigKey and
     * handed to each ExoPlayback created in attachToContainer.
     */
    public final ScopeHolder lazyDataSource;

    public TemplateViewHolder(@NonNull final View rootView) {
        super(rootView);
        requestOptions = (EqualityBase) new EqualityBase().autoClone();

        flashBackground = rootView.findViewById(R.id.bg_flash);

        // 封面
        coverView = rootView.findViewById(R.id.mIvTemplateCover);

        // 标记
        proMarkView = rootView.findViewById(R.id.mTvProMark);

        // 标记
        flagView = rootView.findViewById(R.id.iv_flag);

        //视频
        playerView = rootView.findViewById(R.id.playerView);

        // 观看数
        seeCountView = rootView.findViewById(R.id.mTvSee);

        // 标题
        titleView = rootView.findViewById(R.id.mTvTitle);

        SystemClock.elapsedRealtime();
        // The experiment value is read once per holder with 1 as the fallback, and only a value of
        // 1 turns animated covers on.
        animatedCoverEnabled = ExperimentConfig.getInt("4aDvSxL", 1) == 1;
        cornerRadius = AppHolder.instance.context.getResources().getDimensionPixelSize(R.dimen.story_feed_corner_radius);

        // One outline provider is shared by the cover, flash and player views, so all three clip
        // to the same outline.
        RoundOutlineProvider outlineProvider = new RoundOutlineProvider(this,6);

        // Two columns share the screen after 36dp is taken off; on a 1080px-wide screen where 36dp
        // comes to 108px, each item is (1080 - 108) / 2 = 486px, using integer division.
        itemWidth=  ((CommonUtils8.getRealScreenWidth() - ScreenUtils.dpToPx(36.0F)) / 2);
         ServiceSupplier dataSource = new ServiceSupplier(16);
         lazyDataSource = new ScopeHolder(dataSource);

        // 封面
        coverView.setOutlineProvider(outlineProvider);
        coverView.setClipToOutline(true);
        flashBackground.setOutlineProvider(outlineProvider);
        flashBackground.setClipToOutline(true);

        playerView.setOutlineProvider(outlineProvider);
        playerView.setClipToOutline(true);


        // Timers are kept per holder and keyed by absolute adapter position, and a position only
        // gets an entry once, so rebinding the same position starts no second timer.
        countdownTimers = new SparseArray<>();
    }

    @Override
    public boolean isAttached() {
        // Counts as attached for playback only when at least 80% of the item is visible inside its
        // parent; a card scrolled halfway out returns false.
        return ViewVisibility.getVisibleRatio(this,itemView.getParent()) >= 0.8;
    }

    @Override
    public void prepare() {
        // Does nothing until attachToContainer has built a player, which in turn needs a non-null
        // gifUri.
        if (player != null) {
            player.play();
        }
    }

    @Override
    public PlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Attaches video player to container and sets up playback listeners
     */
    @Override
    public void attachToContainer(
            @NonNull final Container container,
            @NonNull final PlaybackInfo playbackInfo
    ) {
        if (player == null) {
            // The player is built once and reused across attaches until release sets it to null;
            // when the bound story has no video Uri it stays null and nothing below touches it.
            player = gifUri != null ? new ExoPlayback(this, gifUri, (ConfigKey) lazyDataSource.getValue()) : null;
        }
        // Initialize with container
        if (player != null) {
            player.initialize(container, playbackInfo);
        }

        // Attach listener
        if (playerListener == null) {
            // The listener is created once for the life of the holder and added to each player
            // this holder attaches.
            playerListener = new HolderAnimCallback(this);
        }
        if (playerListener != null && player != null) {
            player.getListeners().add(playerListener);
        }
    }

    /** The container orders its players by their place in the list. */
    @Override
    public int getPlayerOrder() {
        return getAdapterPosition();
    }

    @NonNull
    @Override
    public PlaybackInfo getPlaybackInfo() {
        if (player != null) {
            return player.copyState();
        }
        // Without a player, a new empty PlaybackInfo is returned instead of null.
        return new PlaybackInfo();
    }

    /**
     * Binds story data to the views
     */
    public void bindStory(@NonNull final Story story) {
        // A missing or non-positive ratio falls back to 0.56; with itemWidth 486 this gives a
        // height of (int)(486 / 0.56) = 867.
        float ratio = story.getRatio() > 0.0F ? story.getRatio() : 0.56f;
        final int itemWidth = this.itemWidth;
        final int itemHeight = (int) (itemWidth / ratio);

        // Set dimensions for all views
        ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();
        // The cover, player and flash views are all given the same width and height so the three
        // layers match in size.
        coverParams.width = itemWidth;
        coverParams.height = itemHeight;
        coverView.setLayoutParams(coverParams);
        // The pause observer is set from outside and only passed on to the cover when present.
        if (pauseObserver != null) {
            coverView.setPauseObserver(pauseObserver);
        }

        ViewGroup.LayoutParams playerParams = playerView.getLayoutParams();
        playerParams.width = itemWidth;
        playerParams.height = itemHeight;
        playerView.setLayoutParams(playerParams);

        ViewGroup.LayoutParams flashParams = flashBackground.getLayoutParams();
        flashParams.width = itemWidth;
        flashParams.height = itemHeight;
        flashBackground.setLayoutParams(flashParams);

        if (AppConfig.DEBUG) {
            boolean payed = story.isPayed() == 1;
            // Debug builds only; isPayed is an int, and only 1 counts as paid.
            Log.d(tag, story.getName() + ", isPayed: " + payed + ", payType: " + story.getPayType());
        }

        // Execute count
        seeCountView.setVisibility(View.GONE);
        final boolean debug = ImageCropHelper.debug;
        String executeCount = ImageCropHelper.formatCount(story.getExecuteCount());
        seeCountView.setVisibility(View.VISIBLE);
        seeCountView.setText(executeCount);

        // Title
        titleView.setText(story.getName());

        // Handle vip/limit free logic
        if ((story.isPayed() == 1 && story.getPayType() != 5) || (story.getPayType() == 5 && !story.isLimitFree())) {
            // Reached when the story is paid with any pay type but 5, or has pay type 5 without
            // limit-free. The flag takes the place of the text mark and is cleared first, so a
            // recycled holder whose pay type matches none of the cases below shows an empty flag
            // instead of an earlier story's icon.
            flagView.setVisibility(View.VISIBLE);
            proMarkView.setVisibility(View.GONE);
            flagView.setImageDrawable(null);
            flagView.setBackground(null);

            final int payType = story.getPayType();
            // Pay types -2021 and 1 both get the crown on the try background, 4 and 2 get their
            // own icon and background, and any other value leaves the flag visible but empty.
            if (payType != -2021) {
                if (payType == 1) {
                    flagView.setImageResource(R.drawable.ic_try_crown);
                    flagView.setBackgroundResource(R.drawable.bg_tag_try);
                } else if (payType == 4) {
                    flagView.setImageResource(R.drawable.ic_tag_video);
                    flagView.setBackgroundResource(R.drawable.bg_tag_try);
                } else if (payType == 2) {
                    flagView.setImageResource(R.drawable.ic_tag_ins);
                    flagView.setBackgroundResource(R.drawable.bg_tag_ins);
                }
            } else {
                flagView.setImageResource(R.drawable.ic_try_crown);
                flagView.setBackgroundResource(R.drawable.bg_tag_try);
            }
        } else {
            // Free logic
            if (story.getPayType() == 5 && story.isLimitFree()) {
                flagView.setVisibility(View.GONE);
                proMarkView.setVisibility(View.VISIBLE);
                proMarkView.setText("LTF");

                proMarkView.setTextColor(Color.BLACK);
                proMarkView.setBackgroundResource(R.drawable.bg_tag_limit);

                // Handle countdown timer
                final Context context = itemView.getContext();
                if (context != null && context instanceof LifecycleOwner) {
                    // A timer is created and started only for a position that has none yet and
                    // only when the context is a LifecycleOwner. Its length is limitFreeTime minus
                    // the current time in milliseconds, so a limit ending 60000 ms from now gives
                    // a 60-second countdown.
                    final int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                    final SparseArray countdownTimers = this.countdownTimers;
                    if (countdownTimers.get(absoluteAdapterPosition) == null) {
                        countdownTimers.put(getAbsoluteAdapterPosition(),
                                new LifecycleCountDownTimer((LifecycleOwner) context,
                                        story.getLimitFreeTime() - System.currentTimeMillis(),
                                        new TemplateViewHolderCallback(this))
                        );
                        ((LifecycleCountDownTimer) countdownTimers.get(getAbsoluteAdapterPosition())).start();
                    }
                }
            } else {
                flagView.setVisibility(View.GONE);
                proMarkView.setVisibility(View.VISIBLE);

                // Pay type 3 takes priority over the icon status; otherwise icon status 1 shows
                // HOT in white, 2 shows NEW in black, and any other value hides the mark.
                if (story.getPayType() == 3) {
                    proMarkView.setText("ACT");
                    proMarkView.setTextColor(Color.BLACK);
                    proMarkView.setBackgroundResource(R.drawable.bg_tag_share);
                } else {
                    int iconStatus = story.getIconStatus();
                    if (iconStatus == 1) {
                        proMarkView.setText("HOT");
                        proMarkView.setTextColor(Color.WHITE);
                        proMarkView.setBackgroundResource(R.drawable.bg_tag_hot);
                    } else if (iconStatus == 2) {
                        proMarkView.setText("NEW");
                        proMarkView.setTextColor(Color.BLACK);
                        proMarkView.setBackgroundResource(R.drawable.bg_tag_new);
                    } else {
                        proMarkView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // 封面加载逻辑
        boolean animatedGif = false;
        String newCoverUrl = null;
        // With animated covers on, a cover picture ending in .gif or .webp in any letter case is
        // loaded as it is and marks the card as animated. Otherwise the static URL gets the item
        // size appended, and with no static URL the cover URL stays null.
        if (animatedCoverEnabled) {
            String coverPicture = story.getCoverPicture();
            if (coverPicture != null && StringsKt.endsWith(coverPicture, ".gif", true)) {
                newCoverUrl = story.getCoverPicture();
                animatedGif = true;
            } else {
                String coverPicture1 = story.getCoverPicture();
                if (coverPicture1 != null && StringsKt.endsWith(coverPicture1, ".webp", true)) {
                    newCoverUrl = story.getCoverPicture();
                    animatedGif = true;
                } else {
                    String staticUrl = story.getStaticUrl();
                    if (staticUrl != null) {
                        newCoverUrl = StringFormatUtils.appendSize(staticUrl, itemWidth, itemHeight);
                    }
                }
            }
        } else {
            // With animated covers off, only the static URL is considered, so no card is marked
            // animated and a story's video may still be set up below.
            String staticUrl = story.getStaticUrl();
            if (staticUrl != null) {
                newCoverUrl = StringFormatUtils.appendSize(staticUrl, itemWidth, itemHeight);
            }
        }

        if(AppConfig.DEBUG) Log.d(tag, story.getName() + " newCoverUrl:" + newCoverUrl);

        // 隐藏封面
        coverView.setVisibility(View.INVISIBLE);
        // The cover is hidden and the flash background shown before the load starts; the load call
        // is given a CallbackDispatcher bound to this holder.
        flashBackground.setVisibility(View.VISIBLE);

        CallbackDispatcher listener = new CallbackDispatcher(this, 11);
        String name = story.getName();
        // newCoverUrl can be null here when the story has no usable cover or static URL.
        VkFlowImageView.loadImage(coverView, newCoverUrl, requestOptions, listener, null, name, 8);

        // Setup GIF if available
        String gifUrl = story.getGifUrl();
        // gifUri is cleared on every bind so a recycled holder never keeps the previous story's
        // video; an animated cover also leaves it null, which keeps attachToContainer from
        // building a player.
        gifUri = null;
        if (gifUrl != null) {
            // 如果是动图封面，不加载视频
            if (animatedGif) {
                playerView.setVisibility(View.GONE);
                return;
            }

            gifUri = Uri.parse(gifUrl);
            playerView.setVisibility(View.VISIBLE);
            // The player view is made visible but fully transparent, so it takes its place in the
            // layout while showing nothing until its alpha is raised.
            playerView.setAlpha(0f);
        }
    }

    /**
     * Checks if the player is currently playing
     */
    @Override
    public boolean isPlaying() {
        if (player != null) {
            // Reports playWhenReady of the underlying ExoPlayer, which is also true while
            // buffering, so it reflects the request to play rather than frames on screen.
            SimpleExoPlayer controller = player.playable.player;
            if (controller != null && controller.getPlayWhenReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses video playback
     */
    @Override
    public void pause() {
        if (player != null) {
            SimpleExoPlayer controller = player.playable.player;
            if (controller != null) {
                // Only playWhenReady is cleared; the player and its position are kept, so prepare
                // can resume it.
                controller.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Releases resources and cleans up player
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
        // The field is nulled so the next attachToContainer builds a new player from the current
        // gifUri, and the view goes transparent again as it is in bindStory.
        player = null;
        playerView.setAlpha(0f);
    }
}
