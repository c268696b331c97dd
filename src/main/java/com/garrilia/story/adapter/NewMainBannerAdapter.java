/*
 * Binds a looping banner that mixes stories and promotions. The item list is reported three times
 * over, and every adapter position is mapped back to an item by modulo. A story gets a cover image
 * and a pay or status tag, and for real position 0 it can also get a dynamic video when the guide
 * is showing and an experiment flag allows it. A promotion is shown as an image, a looping video
 * or a Lottie animation, chosen by its URL's extension. Players, their listeners and countdown
 * timers are cached in sparse arrays keyed by real position, so all three copies of an item share
 * one. focusPosition decides which holder plays, and the lifecycle observer drives updatePlayback
 * and onDataReady.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.SparseArrayKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import android.app.Application;
import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.widget.LifecycleLottieView;
import com.garrilia.story.widget.VkFlowImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.AppContextHolder;
import renvolix.CacheManager;
import renvolix.BannerClickListener;
import renvolix.BannerHolderCallback;
import renvolix.BannerHolderListener;
import renvolix.BannerImageListener;
import com.google.android.exoplayer2.Player;
import renvolix.GuideConfig;
import renvolix.EqualityBase;
import renvolix.ExperimentConfig;
import renvolix.ImageLoadCallback;
import renvolix.UrlImageLoader;
import renvolix.LazyTask;
import renvolix.LifecycleCountDownTimer;
import renvolix.MediaSourceFactory;
import renvolix.MessageHub;
import renvolix.PromotionManager;
import renvolix.StringUtils;
import renvolix.StringUtils2;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.util.Collections;

public final class NewMainBannerAdapter extends BaseAdapter<Object, RecyclerView.ViewHolder> {

    public final Handler mainHandler;

    /**
     * Countdown timers for limited-free tags, keyed by real position so that every copy of a story
     * and every rebind share one timer.
     */
    public final SparseArray<LifecycleCountDownTimer> countDownTimers;
    /**
     * Listeners added to players that were not yet ready, keyed like players. A null value marks a
     * listener already removed once its player was ready.
     */
    public final SparseArray<Player.Listener> playerListeners;
    /**
     * Players keyed by real position. bindItem creates them lazily, and they are released in
     * onDataReady or when a story holder is bound without video.
     */
    public final SparseArray<SimpleExoPlayer> players;

    public final EqualityBase imageLoader;
    /**
     * Adapter position, not real position, of the item allowed to play. It starts at 0; bindItem
     * compares it with the bound position, and the observer passes it to updatePlayback.
     */
    public int focusPosition;
    /**
     * Read once at construction, with a default of 1 meaning enabled. When it is false, story
     * covers always use the static URL.
     */
    public final boolean videoEnabled;

    /**
     * May be null. When it is set, the cover of a story showing a dynamic video gets it as pause
     * observer.
     */
    public NewMainFragment fragment;

    public NewMainBannerAdapter(@NonNull Context context) {
        super(context);
        SystemClock.elapsedRealtime();
        MessageHub hub = MessageHub.INSTANCE;
        hub.getClass();
        this.videoEnabled = ExperimentConfig.getInt("4aDvSxL", 1) == 1;
        // Passed to every story cover load in bindItem.
        this.imageLoader = (EqualityBase) new EqualityBase().autoClone();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.countDownTimers = new SparseArray<>();
        this.playerListeners = new SparseArray<>();
        this.players = new SparseArray<>();
        // The observer is added only for a LifecycleOwner context; otherwise nothing here calls
        // updatePlayback or onDataReady automatically.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new NewMainBannerAdapter$1(this));
        }
    }

    /**
     * Releases every cached player. For each key it cancels the timer at that real position,
     * detaches a pending listener, releases the player and removes the entry, then empties all
     * three arrays. The observer calls it on destroy.
     */
    @Override
    public final void onDataReady() {
        // A fresh iterator each pass, since the current key is removed inside the loop
        while (SparseArrayKt.keyIterator(players).hasNext()) {
            int key = SparseArrayKt.keyIterator(players).nextInt();
            // Keys were stored as real positions, so a key below the current item count maps to
            // itself.
            int realPos = getRealPosition(key);
            LifecycleCountDownTimer countDownTimer = countDownTimers.get(realPos);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A null entry means the listener was already detached when the player became ready.
            if (playerListeners.get(key) != null) {
                SimpleExoPlayer player = players.get(realPos);
                if (player != null) {
                    player.removeListener(playerListeners.get(key));
                }
            }
            // Removing the current key is what ends the loop, since each pass asks a new iterator
            // for the first remaining key.
            players.get(key).release();
            players.remove(key);
        }
        countDownTimers.clear();
        playerListeners.clear();
        players.clear();
    }

    /**
     * Chooses the layout by the item type at the real position: 0 is a Story in a NewMainBanner, 1
     * is a PromotionInfo in a NewBanner. position stays the adapter position for click listeners
     * and the focus check. Item lookup, timers and players use the real position.
     */
    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(getRealPosition(position))) {
            case 0: {
                //普通
                Object object = getItem(getRealPosition(position));
                Story story = (Story) object;
                NewMainBanner viewHolder = (NewMainBanner) holder;

                final TextView markTv = viewHolder.markText;
                final ImageView markIv = viewHolder.markImage;
                final VkFlowImageView coverImageView = viewHolder.coverImage;
                final PlayerView videoView = viewHolder.videoView;

                // A GIF or WebP cover is used only when videoEnabled is true. A null cover, any
                // other extension or the flag off all fall back to the static URL. For example,
                // with the flag on, a cover ending in .webp loads as is, while one ending in .jpg
                // switches to getStaticUrl.
                String coverPic;
                if (videoEnabled) {
                    String coverPicture = story.getCoverPicture();
                    if (coverPicture != null && StringUtils2.endsWithFlag(coverPicture, ".gif", true)) {
                        coverPic = story.getCoverPicture();
                    } else {
                        String coverPicture1 = story.getCoverPicture();
                        if (coverPicture1 != null && StringUtils2.endsWithFlag(coverPicture1, ".webp", true)) {
                            coverPic = story.getCoverPicture();
                        } else {
                            coverPic = story.getStaticUrl();
                        }
                    }
                } else {
                    coverPic = story.getStaticUrl();
                }

                final VkFlowImageView imageView = viewHolder.coverImage;
                VkFlowImageView.loadImage(imageView, coverPic, imageLoader,
                        new ImageLoadCallback(holder, 0), new LazyTask(holder, 18), null, 16);
                // Click tag 0 marks a story card; promotion cards use 1.
                viewHolder.cardView.setOnClickListener(new BannerClickListener(this, holder, position, 0));

                viewHolder.nameText.setText(story.getName());

                // By precedence this reads (payed and pay type not 5) or (pay type 5 and not
                // limited free). Those stories get an image tag. Pay type 5 while limited free
                // gets an LTF text tag with a countdown. Everything else gets a text tag or none.
                if (story.isPayed() == 1 && story.getPayType() != 5 || story.getPayType() == 5 && !story.isLimitFree()) {
                    markIv.setVisibility(View.VISIBLE);
                    markTv.setVisibility(View.GONE);
                    // Pay types other than -2021, 1, 4 and 2 keep whatever image and background
                    // the view already holds.
                    switch (story.getPayType()) {
                        case -2021:
                        case 1:
                            markIv.setImageResource(R.drawable.ic_try_crown);
                            markIv.setBackgroundResource(R.drawable.bg_tag_try);
                            break;
                        case 4:
                            markIv.setImageResource(R.drawable.ic_tag_video);
                            markIv.setBackgroundResource(R.drawable.bg_tag_try);
                            break;
                        case 2:
                            markIv.setImageResource(R.drawable.ic_tag_ins);
                            markIv.setBackgroundResource(R.drawable.bg_tag_ins);
                            break;
                        default:
                            break;
                    }
                } else if (story.getPayType() == 5 && story.isLimitFree()) {
                    markIv.setVisibility(View.GONE);
                    markTv.setVisibility(View.VISIBLE);

                    markTv.setText("LTF");
                    markTv.setTextColor(Color.BLACK);
                    markTv.setBackgroundResource(R.drawable.bg_tag_limit);

                    // Only a LifecycleOwner context gets a countdown; otherwise the LTF tag shows
                    // without a timer.
                    if (context instanceof LifecycleOwner) {
                        int pos = viewHolder.getAbsoluteAdapterPosition();
                        // Timers are keyed by real position
                        if (countDownTimers.get(getRealPosition(pos)) == null) {
                            int realPosition = getRealPosition(viewHolder.getAbsoluteAdapterPosition());
                            LifecycleOwner owner = (LifecycleOwner) context;
                            countDownTimers.put(realPosition, new LifecycleCountDownTimer(owner,
                                    story.getLimitFreeTime() - System.currentTimeMillis(),
                                    new CacheManager(this, false, viewHolder, 15)));

                            CountDownTimer timer = countDownTimers.get(getRealPosition(viewHolder.getAbsoluteAdapterPosition()));
                            if (timer != null) {
                                timer.start();
                            }
                        }
                    }
                } else {
                    markIv.setVisibility(View.GONE);
                    markTv.setVisibility(View.VISIBLE);
                    if (story.getPayType() == 3) {
                        markTv.setText("ACT");
                        markTv.setTextColor(Color.BLACK);
                        markTv.setBackgroundResource(R.drawable.bg_tag_share);
                    } else {
                        // Icon status 1 shows HOT in white and 2 shows NEW in black. Any other
                        // status hides the text, which leaves both tag views hidden.
                        switch (story.getIconStatus()) {
                            default:
                                markTv.setVisibility(View.GONE);
                                break;
                            case 1:
                                markTv.setText("HOT");
                                markTv.setTextColor(Color.WHITE);
                                markTv.setBackgroundResource(R.drawable.bg_tag_hot);
                                break;
                            case 2:
                                markTv.setText("NEW");
                                markTv.setTextColor(Color.BLACK);
                                markTv.setBackgroundResource(R.drawable.bg_tag_new);
                                break;
                        }
                    }
                }

                // Dynamic cover only for the first item
                final String dynamicUrl = story.getDynamicUrl();
                Uri parse = dynamicUrl == null ? null : Uri.parse(dynamicUrl);
                int realPosition = getRealPosition(position);
                // Video needs a dynamic URL, real position 0, a showing template guide and, just
                // below, an experiment value of 1. If any of these fails, control falls through to
                // the teardown after this block.
                boolean runDynamicWallpaper = parse != null && realPosition == 0 && GuideConfig.isTemplateGuideShowing();
                if (runDynamicWallpaper) {
                    SystemClock.elapsedRealtime();
                    MessageHub.INSTANCE.getClass();
                    int can = ExperimentConfig.getInt("hFARAT", 0);
                    if (can == 1) {
                        // Each real position has one player. The first bind builds and prepares it
                        // at half volume, and later binds, including other copies of position 0,
                        // only attach it to this holder's view.
                        SimpleExoPlayer player = players.get(realPosition);
                        //初始化创建播放器
                        if (player == null) {
                            Application application = AppContextHolder.getApplication();
                            player = new SimpleExoPlayer.Builder(application).build();
                            final MediaSource mediaSource = MediaSourceFactory.createMediaSource(context, parse);
                            // The true argument resets playback to the start of the single source.
                            player.setMediaSources(Collections.singletonList(mediaSource), true);
                            player.prepare();

                            player.setVolume(0.5f);
                            players.put(realPosition, player);
                            videoView.setPlayer(player);
                        } else {
                            videoView.setPlayer(player);
                        }
                        player.setRepeatMode(Player.REPEAT_MODE_ALL);

                        // Zoom fills the view and crops while keeping the video's aspect ratio.
                        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

                        Player playerRe = videoView.getPlayer();
                        // 3: ready
                        if (playerRe != null && playerRe.getPlaybackState() == 3) {
                            coverImageView.setVisibility(View.GONE);
                            if (playerListeners.get(realPosition) != null) {
                                Player currentPlayer = videoView.getPlayer();
                                if (currentPlayer != null) {
                                    currentPlayer.removeListener(playerListeners.get(realPosition));
                                }
                                playerListeners.put(realPosition, null);
                            }
                        } else {
                            coverImageView.setVisibility(View.VISIBLE);
                            if (playerListeners.get(realPosition) == null) {
                                playerListeners.put(realPosition, new BannerHolderListener(holder));
                            }
                            final Player.Listener listener = playerListeners.get(realPosition);
                            playerListeners.put(realPosition, listener);

                            Player currentPlayer = videoView.getPlayer();
                            if (currentPlayer != null) {
                                currentPlayer.addListener(listener);
                            }
                        }

                        // Only the holder whose adapter position equals focusPosition shows video.
                        // Other holders show the cover and pause the player, and because the
                        // player is shared across copies, that pauses it for every copy.
                        if (focusPosition == position) {
                            videoView.setVisibility(View.VISIBLE);
                            coverImageView.setVisibility(View.GONE);
                        } else {
                            videoView.setVisibility(View.GONE);
                            coverImageView.setVisibility(View.VISIBLE);
                            Player currentPlayer = videoView.getPlayer();
                            if (currentPlayer != null) {
                                ((Player) currentPlayer).setPlayWhenReady(false);
                            }
                        }
                        if (fragment != null && imageView != null) {
                            imageView.setPauseObserver(fragment);
                        }
                        // Returning skips the teardown below, which runs only for stories without
                        // video.
                        return;
                    }

                }

                // Teardown runs when no video should play. The holder's player, if any, is paused,
                // released and detached, and its cache entries are dropped. A recycled holder that
                // last showed position 0's video therefore releases that shared player, and the
                // next video bind builds a new one.
                videoView.setVisibility(View.GONE);
                Player playerRe = videoView.getPlayer();
                if (playerRe != null) {
                    playerRe.setPlayWhenReady(false);
                }
                Player currentPlayer = videoView.getPlayer();
                int playerIndex = -1;
                if (currentPlayer != null) {
                    currentPlayer.release();
                    // indexOfValue compares by identity, so it finds the entry under whichever
                    // real position created this player, or returns -1 if the player is not
                    // cached.
                    playerIndex = players.indexOfValue((SimpleExoPlayer) currentPlayer);
                }
                videoView.setPlayer(null);

                if (playerIndex >= 0) {
                    playerListeners.remove(players.keyAt(playerIndex));
                    players.removeAt(playerIndex);
                }
                break;
            }
            // Each promotion starts with the image, Lottie and video views hidden and the flash
            // view visible. One of the three is then shown according to the URL.
            case 1: {
                //banner
                final int realPosition = getRealPosition(position);
                final Object item = getItem(realPosition);
                final PromotionInfo promotionInfo = (PromotionInfo) item;

                final NewBanner newHolder = (NewBanner) holder;
                final ImageView imageView = newHolder.coverView;
                final LifecycleLottieView lottieView = newHolder.lottieView;
                final PlayerView videoView = newHolder.videoView;

                imageView.setVisibility(View.GONE);
                lottieView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                newHolder.flashView.setVisibility(View.VISIBLE);

                // 0: image, 1: video, 2: lottie animation
                final String promotionUrl = promotionInfo.getBannerUrl();
                final Integer extra;
                if (promotionUrl != null) {
                    // The extension is the suffix starting at the index that
                    // StringUtils.lastIndexOf returns. For a URL ending in .mp4, extra becomes 1;
                    // .json gives 2; any other suffix gives 0, an image.
                    String extension = promotionUrl.substring(StringUtils.lastIndexOf(".", promotionUrl, 6));
                    switch (extension) {
                        case ".mp4":
                            extra = 1;
                            break;
                        case ".json":
                            extra = 2;
                            break;
                        default:
                            extra = 0;
                            break;
                    }
                } else {
                    extra = null;
                }
                // A null URL leaves extra null and fails all three checks, so only the flash view
                // stays visible.
                if (extra == null || extra != 0) {
                    if (extra == null || extra != 2) {
                        if (extra != null && extra == 1) {
                            videoView.setVisibility(View.VISIBLE);
                            // The same URL also goes to the image loader for the cover view, which
                            // stays visible until the player is ready or focus hides it.
                            UrlImageLoader.load(promotionInfo.getBannerUrl(), newHolder.coverView, null, null, null, 0.0, 60);
                            final String bannerUrl = promotionInfo.getBannerUrl();
                            final Uri parse;
                            if (bannerUrl != null) {
                                // A cached local file is preferred. When getBannerFile returns
                                // null, the remote URL is used.
                                File file = PromotionManager.getBannerFile(promotionInfo.getBannerType(), bannerUrl);
                                parse = file != null ? Uri.fromFile(file) : Uri.parse(bannerUrl);
                            } else {
                                parse = null;
                            }
                            // When no URI can be built, the return also skips the click listener
                            // set at the end of the branch.
                            if (parse == null) return;
                            SimpleExoPlayer player = players.get(realPosition);
                            //初始化创建播放器
                            if (player == null) {
                                Application application = AppContextHolder.getApplication();
                                player = new SimpleExoPlayer.Builder(application).build();
                                final MediaSource mediaSource = MediaSourceFactory.createMediaSource(context, parse);
                                player.setMediaSources(Collections.singletonList(mediaSource), true);
                                player.prepare();
                                // Promotion video starts muted, unlike the half-volume story
                                // video. updatePlayback later sets 0.5 on whichever player sits at
                                // the focused real position.
                                player.setVolume(0f);
                                players.put(realPosition, player);

                                videoView.setPlayer(player);
                            } else {
                                videoView.setPlayer(player);
                            }
                            player.setRepeatMode(Player.REPEAT_MODE_ALL);
                            videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                            Player playerRe = videoView.getPlayer();
                            // 3: ready
                            if (playerRe != null && playerRe.getPlaybackState() == 3) {
                                imageView.setVisibility(View.GONE);
                                if (playerListeners.get(realPosition) != null) {
                                    final Player currentPlayer = videoView.getPlayer();
                                    if (currentPlayer != null) {
                                        currentPlayer.removeListener(playerListeners.get(realPosition));
                                    }
                                    playerListeners.put(realPosition, null);
                                }
                            } else {
                                imageView.setVisibility(View.VISIBLE);
                                if (playerListeners.get(realPosition) == null) {
                                    // Stored once per real position and added while the player is
                                    // not ready, as in the story branch.
                                    playerListeners.put(realPosition, new BannerHolderCallback(holder));
                                }
                                final Player.Listener listener = playerListeners.get(realPosition);
                                playerListeners.put(realPosition, listener);

                                final Player currentPlayer = videoView.getPlayer();
                                if (currentPlayer != null) {
                                    currentPlayer.addListener(listener);
                                }
                            }

                            // Same focus rule as for story video: only the focused adapter
                            // position shows the player, and any other position pauses the shared
                            // one.
                            if (focusPosition == position) {
                                videoView.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                            } else {
                                videoView.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                Player currentPlayer = videoView.getPlayer();
                                if (currentPlayer != null) {
                                    ((Player) currentPlayer).setPlayWhenReady(false);
                                }
                            }
                        }
                    } else {
                        // Cancelling first stops any animation left from an earlier bind of this
                        // view. Only the focused position loads the URL and plays; other positions
                        // stay cancelled.
                        lottieView.setVisibility(View.VISIBLE);
                        lottieView.cancelAnimation();
                        if (context instanceof LifecycleOwner) {
                            final LifecycleOwner lifecycleOwner = (LifecycleOwner) context;

                            lottieView.bindLifecycle(lifecycleOwner);
                        }
                        if (focusPosition == position) {
                            final String bannerUrl = promotionInfo.getBannerUrl();
                            if (bannerUrl != null) {
                                lottieView.setAnimationFromUrl(bannerUrl);
                                lottieView.playAnimation();

                            }
                        } else {
                            lottieView.cancelAnimation();
                        }
                    }
                } else {
                    // Image promotion: the loader gets a BannerImageListener tied to this holder.
                    imageView.setVisibility(View.VISIBLE);
                    UrlImageLoader.load(promotionInfo.getBannerUrl(), newHolder.coverView, null, null, new BannerImageListener(holder), 0.0, 44);
                }


                // Click tag 1 marks a promotion; story cards use 0.
                newHolder.cardView.setOnClickListener(new BannerClickListener(this, holder, position, 1));
                break;
            }
        }

    }

    /**
     * Type 0 inflates the story layout; every other type gets the promotion layout.
     */
    @Override
    public final RecyclerView.ViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return new NewBanner(inflater.inflate(R.layout.item_new_banner, parent, false));
            case 0:
                return new NewMainBanner(inflater.inflate(R.layout.item_new_main_banner, parent, false));
        }
    }

    // Items repeat three times so the banner can loop
    @Override
    public final int getItemCount() {
        // For example, 4 items give 12 positions, and positions 0, 4 and 8 all show item 0. An
        // empty list gives 0.
        return items.size() * 3;
    }

    /**
     * A Story maps to 0 and a PromotionInfo to 1. Any other object also maps to 0.
     */
    @Override
    public final int getItemViewType(int position) {
        Object object = getItem(getRealPosition(position));
        if (object instanceof Story) {
            return 0;
        }
        if (object instanceof PromotionInfo) {
            return 1;
        }
        return 0;
    }

    /**
     * Maps an adapter position into the item list by modulo, so position 9 with 4 items gives 1.
     * An empty list returns 0 instead of dividing by zero, and a negative position stays negative
     * because Java's % keeps the sign.
     */
    public final int getRealPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    /**
     * The observer calls this with focusPosition. It sets the player at that real position to half
     * volume and then starts or pauses it, and does nothing when no player is cached there.
     * Resuming therefore also unmutes a promotion video that was created at volume 0.
     */
    public final void updatePlayback(int position, boolean playWhenReady) {
        SimpleExoPlayer player;
        int realPosition = getRealPosition(position);
        player = players.get(realPosition);
        if (player != null) {
            player.setVolume(0.5f);
        }

        player = players.get(getRealPosition(position));
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }
}
