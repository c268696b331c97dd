/*
 * Feeds a youth banner carousel with promotion items, showing each one as a still image, a muted
 * looping video or a Lottie animation. getItemViewType picks view type 0, 1 or 2 from the
 * extension of the banner URL. onCreateHolder inflates the layout and holder that match that type,
 * and onBindView branches on the holder's class to load the URL. All three holder kinds share the
 * mask visibility and corner flag given to the constructor, and each bind applies the flag as an 8
 * dp or 0 dp card radius. Video holders take a player from PlayerPool when they are created, so
 * player setup happens once per holder and each bind only swaps the media source.
 */
package com.garrilia.story.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.widget.LifecycleLottieView;
import com.youth.banner.adapter.BannerAdapter;

import renvolix.AppUtils6;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.MediaSourceFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.PlayerPool;
import renvolix.PromotionManager;
import renvolix.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CommonBannerAdapter extends BannerAdapter<PromotionInfo, RecyclerView.ViewHolder> {
    /**
     * The activity is the inflater's context, the lifecycle owner for Lottie views, the context
     * for video media sources and the owner passed to PlayerPool.
     */
    public final FragmentActivity activity;
    /**
     * The placeholder is built once from shape_banner_bg and reused on every image load.
     */
    public final EqualityBase placeholder;
    public final boolean cornerRounded;
    /**
     * This value is passed straight to setVisibility on each holder's mask view, so it must be one
     * of View.VISIBLE, INVISIBLE or GONE.
     */
    public final int maskVisibility;
    /**
     * Holds a copy of the initial list beside the list given to the superclass; the binding
     * methods here read data through getData rather than this field.
     */
    public final ArrayList<PromotionInfo> items;

    public CommonBannerAdapter(List<PromotionInfo> datas, FragmentActivity activity, int maskVisibility, boolean cornerRounded) {
        super(datas);
        this.activity = activity;
        this.maskVisibility = maskVisibility;
        this.cornerRounded = cornerRounded;
        this.items = new ArrayList<>();
        this.placeholder = (EqualityBase) CommonUtils.buildFromId(R.drawable.shape_banner_bg);
        this.items.addAll(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the carousel's looping adapter position to an index in the data
        // list before the item is read.
        PromotionInfo data = getData(getRealPosition(position));
        String url = data.getBannerUrl();
        // A missing or empty URL falls back to the image type.
        if (url == null || url.length() == 0) {
            return 0;
        }
        // The extension is the substring from the dot position returned by StringUtils.indexOf to
        // the end, so it keeps the dot and the match is case-sensitive. For example, a URL ending
        // in banner.mp4 yields .mp4 and view type 1.
        int dotIndex = StringUtils.indexOf(".", url, 6);
        String ext = url.substring(dotIndex);
        switch (ext) {
            case ".png":
            case ".jpg":
            case ".jpeg":
            case ".webp":
            case ".gif":
                return 0;
            case ".mp4":
                return 1;
            case ".json":
                return 2;
            // Any extension not listed above is shown as an image.
            default:
                return 0;
        }
    }

    /**
     * onCreateHolder fills these fields after construction; the constructor leaves them unset.
     */
    public final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View maskView;
        public CardView cardView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final class VideoHolder extends RecyclerView.ViewHolder {
        public final PlayerView playerView;
        public final SimpleExoPlayer player;
        public final View maskView;
        public final CardView cardView;

        /**
         * The URI is only overwritten when the bound item has a URL, so otherwise the value from
         * this holder's previous bind stays in place.
         */
        public Uri videoUri;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.playerView = itemView.findViewById(R.id.mVideoView);
            this.maskView = itemView.findViewById(R.id.maskView);
            this.cardView = itemView.findViewById(R.id.card_view);
            // PlayerPool can return null, so each use of the player below is guarded.
            this.player = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), activity);
            if (player != null) {
                // Repeats the current item.
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
            // Sets a starting resize mode; onBindView replaces it with mode 3 once a media source
            // is attached.
            playerView.setResizeMode(2);
            if (player != null) {
                // The preview plays muted, and player errors are reported to AppErrorListener.
                player.setVolume(0f);
                player.addListener(new AppErrorListener());
            }
        }
    }

    public final class LottieHolder extends RecyclerView.ViewHolder {
        public final LifecycleLottieView lottieView;
        public final View maskView;
        public final CardView cardView;

        public LottieHolder(@NonNull View itemView) {
            super(itemView);
            this.lottieView = itemView.findViewById(R.id.lottie_view);
            this.maskView = itemView.findViewById(R.id.maskView);
            this.cardView = itemView.findViewById(R.id.card_view);
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, PromotionInfo data, int position, int size) {
        String url;
        if (holder instanceof ImageHolder) {
            if (data != null) {
                url = data.getBannerUrl();
            } else {
                url = null;
            }
            ImageHolder imageHolder = (ImageHolder) holder;
            // Loads the URL into the image view with the shared placeholder; a null URL is passed
            // to the loader unchanged.
            UrlImageLoader.load(url, imageHolder.imageView, placeholder, null, null, 0, 56);
            imageHolder.maskView.setVisibility(maskVisibility);
            if (cornerRounded) {
                imageHolder.cardView.setRadius(CommonUtils8.dpToPx(8));
            } else {
                imageHolder.cardView.setRadius((float) CommonUtils8.dpToPx(0));
            }
        } else if (holder instanceof LottieHolder) {
            LottieHolder lottieHolder = (LottieHolder) holder;
            LifecycleLottieView lottieView = lottieHolder.lottieView;
            if (data != null) {
                url = data.getBannerUrl();
            } else {
                url = null;
            }
            if (url != null) {
                // The animation is loaded and started only when there is a URL, but the lifecycle
                // binding below runs either way.
                lottieView.setAnimationFromUrl(url);
                lottieView.playAnimation();
            }
            if (activity != null) {
                lottieView.bindLifecycle(activity);
            }
            lottieHolder.maskView.setVisibility(maskVisibility);
            if (cornerRounded) {
                lottieHolder.cardView.setRadius(CommonUtils8.dpToPx(8));
            } else {
                lottieHolder.cardView.setRadius((float) CommonUtils8.dpToPx(0));
            }
        } else if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            PlayerView playerView = videoHolder.playerView;
            SimpleExoPlayer player = videoHolder.player;
            if (data != null) {
                url = data.getBannerUrl();
            } else {
                url = null;
            }
            if (url != null) {
                // A file that PromotionManager returns for this banner type and URL is played from
                // disk; when it returns null, the URL itself is parsed and played.
                File file = PromotionManager.getBannerFile(data.getBannerType(), url);
                videoHolder.videoUri = file != null ? Uri.fromFile(file) : Uri.parse(url);
            }
            Uri videoUri = videoHolder.videoUri;
            if (videoUri != null) {
                // A new progressive source is built on every bind. The true argument resets the
                // playback position, so a recycled holder starts the new clip from the beginning.
                ProgressiveMediaSource mediaSource = MediaSourceFactory.createMediaSource(activity, videoUri);
                if (player != null) {
                    player.setMediaSource(mediaSource, true);
                }
                playerView.setPlayer(player);
                playerView.setResizeMode(3);
            }

            videoHolder.maskView.setVisibility(maskVisibility);
            if (cornerRounded) {
                videoHolder.cardView.setRadius(CommonUtils8.dpToPx(8));
            } else {
                videoHolder.cardView.setRadius((float) CommonUtils8.dpToPx(0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                // View type 0 inflates the image layout and looks up the holder's views here,
                // because ImageHolder's constructor does not.
                v = LayoutInflater.from(activity).inflate(R.layout.item_banner_image, parent, false);
                ImageHolder imageViewHolder = new ImageHolder(v);
                imageViewHolder.imageView = v.findViewById(R.id.iv_banner);
                imageViewHolder.maskView = v.findViewById(R.id.maskView);
                imageViewHolder.cardView = v.findViewById(R.id.card_view);
                return imageViewHolder;
            case 1:
                v = LayoutInflater.from(activity).inflate(R.layout.item_banner_video, parent, false);
                return new VideoHolder(v);
            case 2:
                v = LayoutInflater.from(activity).inflate(R.layout.item_banner_lottie, parent, false);
                return new LottieHolder(v);
            // Any other type code gets the Lottie layout, although getItemViewType only returns 0,
            // 1 or 2.
            default:
                v = LayoutInflater.from(activity).inflate(R.layout.item_banner_lottie, parent, false);
                return new LottieHolder(v);
        }
    }
}
