package defPackage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.helper.HelperRegistry;
import com.garrilia.story.player.MediaPreloader;
import com.garrilia.story.widget.TabCallback;

import renvolix.BuildConfig;
import renvolix.ClickThrottle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoPlayerView extends ConstraintLayout {
    public Map<Integer, View> viewCache;

    private final boolean debugEnabled;

    private final String logTag;

    private Player.EventListener playerListener;

    private TabCallback playStateListener;

    private Function1<? super Boolean, Unit> playAreaClickListener;

    private boolean playing;

    private long savedPosition;

    private String videoUrl;

    private SimpleExoPlayer player;

    private AnalyticsListener analyticsListener;

    private ProgressHandler progressHandler;

    public VideoPlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.viewCache = (Map)(new LinkedHashMap());
        this.debugEnabled = BuildConfig.DEBUG;
        this.logTag = StringDecoder.decode("");
        this.progressHandler = new ProgressHandler(this);
        LayoutInflater.from(context).inflate(R.layout.view_video_player, (ViewGroup)this);
    }

    private final void applyTextureSize(int width, int height) {
        ((TextureView)this.getCachedView(R.id.textureResizeView)).getLayoutParams().width = width;
        ((TextureView)this.getCachedView(R.id.textureResizeView)).getLayoutParams().height = height;
        ((TextureView)this.getCachedView(R.id.textureResizeView)).requestLayout();
    }

    private final void attachListeners() {
        this.playerListener = (Player.EventListener)(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                if (state == 0 && VideoPlayerView.this.getPlayStateListener() != null) {
                    TabCallback listener = VideoPlayerView.this.getPlayStateListener();
                    listener.b();
                }

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                if (VideoPlayerView.this.debugEnabled) {
                    String tag = VideoPlayerView.this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode("")).append(error.getMessage());
                    android.util.Log.d(tag, sb.toString());
                }

                if (VideoPlayerView.this.getPlayStateListener() != null) {
                    TabCallback listener = VideoPlayerView.this.getPlayStateListener();
                    listener.a(error.getMessage());
                }

                VideoPlayerView.this.notifyStarted();
                TextureView textureView = (TextureView)VideoPlayerView.this.getCachedView(R.id.textureResizeView);
                if (textureView != null) {
                    textureView.setKeepScreenOn(false);
                }

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                if (VideoPlayerView.this.debugEnabled) {
                    String tag = VideoPlayerView.this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode("")).append(playWhenReady).append(StringDecoder.decode("")).append(playbackState);
                    String msg = sb.toString();
                    android.util.Log.d(tag, msg);
                }

                switch(playbackState) {
                    case 2:
                        if (playWhenReady) {
                            VideoPlayerView.this.notifyStarted();
                            if (((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).getVisibility() != View.GONE) {
                                ((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).setVisibility(View.GONE);
                            }
                        }

                        VideoPlayerView.this.stopProgress();
                        break;
                    case 3:
                        TextureView textureView = (TextureView)VideoPlayerView.this.getCachedView(R.id.textureResizeView);
                        if (textureView != null) {
                            textureView.setKeepScreenOn(playWhenReady);
                        }

                        if (playWhenReady) {
                            ((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).setBackgroundResource(0);
                        } else {
                            ((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).setBackgroundResource(R.drawable.shape_video_play);
                        }

                        if (playWhenReady) {
                            if (((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).getVisibility() != View.VISIBLE) {
                                ((ImageView)VideoPlayerView.this.getCachedView(R.id.img_play)).setVisibility(View.VISIBLE);
                            }

                            if (((TextureView)VideoPlayerView.this.getCachedView(R.id.textureResizeView)).getVisibility() != View.VISIBLE) {
                                ((TextureView)VideoPlayerView.this.getCachedView(R.id.textureResizeView)).setVisibility(View.VISIBLE);
                            }

                            if (VideoPlayerView.this.getPlayStateListener() != null) {
                                TabCallback listener = VideoPlayerView.this.getPlayStateListener();
                                listener.c();
                            }

                            VideoPlayerView.this.notifyStopped();
                            VideoPlayerView.this.updateProgress();
                        }
                        break;
                    case 4:
                        if (VideoPlayerView.this.getPlayStateListener() != null) {
                            TabCallback listener = VideoPlayerView.this.getPlayStateListener();
                            listener.b();
                        }
                }

                if (!VideoPlayerView.this.playing) {
                    VideoPlayerView.this.pausePlayback(false);
                }

            }
        });
        if (this.player != null) {
            SimpleExoPlayer currentPlayer = this.player;
            currentPlayer.addListener(this.playerListener);
        }

        this.analyticsListener = (AnalyticsListener)(new AnalyticsListener() {
            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int videoWidth, int videoHeight, int rotationDegrees, float pixelRatio) {
                AnalyticsListener.super.onVideoSizeChanged(eventTime, videoWidth, videoHeight, rotationDegrees, pixelRatio);
                if (VideoPlayerView.this.debugEnabled) {
                    String tag = VideoPlayerView.this.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode("")).append(videoWidth).append(StringDecoder.decode("")).append(videoHeight)
                            .append(StringDecoder.decode("")).append(pixelRatio).append(StringDecoder.decode("")).append(rotationDegrees);
                    String msg = sb.toString();
                    android.util.Log.d(tag, msg);
                }

                VideoPlayerView.this.setBackgroundResource(com.mbridge.msdk.R.color.black);
                if (videoWidth != 0 && videoHeight != 0) {
                    float videoRatio = (float)1 * (float)videoWidth / (float)videoHeight;
                    int width = VideoPlayerView.this.getWidth();
                    int height = VideoPlayerView.this.getHeight();
                    float viewRatio = (float)1 * (float)width / (float)height;
                    if (VideoPlayerView.this.debugEnabled) {
                        String tag = VideoPlayerView.this.logTag;
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("")).append(videoRatio).append(StringDecoder.decode("")).append(viewRatio);
                        String msg = sb.toString();
                        android.util.Log.d(tag, msg);
                    }

                    // Shrink one side of the texture when the aspect ratios differ noticeably
                    if (Math.abs(viewRatio - videoRatio) > 0.5F) {
                        if (viewRatio > videoRatio) {
                            width = (int)Math.ceil((double)((float)height * videoRatio) + 0.5D);
                        } else {
                            height = (int)Math.ceil((double)((float)width / videoRatio) + 0.5D);
                        }

                        VideoPlayerView.this.applyTextureSize(width, height);
                    }

                }
            }
        });
        if (this.analyticsListener != null) {
            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.addAnalyticsListener(this.analyticsListener);
            }
        }

        this.setOnClickListener((v) -> {
            onPlayAreaClicked(this, v);
        });
    }

    private static final void onPlayAreaClicked(VideoPlayerView playerView, View view) {
        if (!ClickThrottle.canTrigger()) {
            return;
        }

        SimpleExoPlayer currentPlayer = playerView.player;
        if (currentPlayer == null) {
            return;
        }

        if (currentPlayer.getPlayWhenReady()) {
            playerView.pausePlayback(true);
        } else {
            playerView.resumePlayback();
        }

        Function1 listener = playerView.playAreaClickListener;
        if (listener != null) {
            listener.invoke(currentPlayer.getPlayWhenReady());
        }

    }

    private final void notifyStarted() {
        TabCallback listener = this.playStateListener;
        if (listener != null) {
            listener.d();
        }

    }

    private final void notifyStopped() {
        TabCallback listener = this.playStateListener;
        if (listener != null) {
            listener.e();
        }

    }

    private final void stopProgress() {
        this.progressHandler.removeCallbacksAndMessages((Object)null);
    }

    private final void updateProgress() {
        if (this.playStateListener == null) {
            return;
        }

        this.progressHandler.removeCallbacksAndMessages((Object)null);
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            if (this.getPlayStateListener() != null) {
                TabCallback listener = this.getPlayStateListener();
                int percent = (int)((float)currentPlayer.getCurrentPosition() * (float)100 / (float)currentPlayer.getDuration());
                listener.a(percent);
            }
        }

        this.progressHandler.sendEmptyMessageDelayed(1, 100L);
    }

    public View getCachedView(int id) {
        Map cache = this.viewCache;
        Integer key = id;
        View cached = (View)cache.get(key);
        View view = cached;

        if (cached == null) {
            cached = this.findViewById(id);
            view = cached;
            if (cached != null) {
                cache.put(key, cached);
                view = cached;
            }
        }

        return view;
    }

    public final AnalyticsListener getAnalyticsListener() {
        return this.analyticsListener;
    }

    public final Long getCurrentProgress() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            return currentPlayer.getCurrentPosition();
        }
        return null;
    }

    public final Long getDuration() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            return currentPlayer.getDuration();
        }
        return null;
    }

    public final Function1<Boolean, Unit> getOnPlayAreaClickListener() {
        return (Function1<Boolean, Unit>) this.playAreaClickListener;
    }

    public final TabCallback getPlayStateListener() {
        return this.playStateListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        if (this.playStateListener != null) {
            TabCallback listener = this.playStateListener;
            listener.g();
        }

        this.resetPlayer();
    }

    public final void resetPlayer() {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        this.videoUrl = null;
        if (this.player != null) {
            this.releasePlayer();
        }

        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            HelperRegistry.PlayTracker.getInstance().releasePlayer(currentPlayer);
        }

        this.player = null;
    }

    public final void loadVideo(String url) {
        if (this.debugEnabled) {
            String tag = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(url);
            String msg = sb.toString();
            android.util.Log.d(tag, msg);
        }

        if (this.playStateListener != null) {
            TabCallback listener = this.playStateListener;
            listener.a();
        }

        this.videoUrl = url;
        if (this.player != null) {
            this.releasePlayer();
        }

        String pattern = StringDecoder.decode("");
        com.google.android.exoplayer2.source.MediaSource mediaSource = null;
        if (StringsKt.c(url, pattern, false, 2, null)) {
            mediaSource = MediaPreloader.createMediaSource(this.getContext(), url);
        }

        this.player = HelperRegistry.PlayTracker.getInstance().createPlayer();
        this.attachListeners();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setVideoTextureView((TextureView)this.getCachedView(R.id.textureResizeView));
        }

        if (mediaSource != null) {
            currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.prepare(mediaSource);
            }
        }

        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setVolume(1.0F);
        }

        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
        }

        this.notifyStarted();
    }

    public final void pausePlayback(boolean byUser) {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        if (this.playStateListener != null) {
            TabCallback listener = this.playStateListener;
            listener.a(byUser);
        }

        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null) {
            return;
        }

        currentPlayer.setPlayWhenReady(false);
        if (((ImageView)this.getCachedView(R.id.img_play)).getVisibility() != View.VISIBLE) {
            ((ImageView)this.getCachedView(R.id.img_play)).setVisibility(View.VISIBLE);
        }

        ((ImageView)this.getCachedView(R.id.img_play)).setBackgroundResource(R.drawable.shape_video_play);
        this.stopProgress();
        this.notifyStopped();
    }

    public final void resumePlayback() {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null) {
            return;
        }

        this.notifyStarted();
        currentPlayer.setPlayWhenReady(true);
        ((ImageView)this.getCachedView(R.id.img_play)).setBackgroundResource(0);
    }

    public final void releasePlayer() {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        if (this.playStateListener != null) {
            TabCallback listener = this.playStateListener;
            listener.f();
        }

        this.notifyStopped();
        TextureView textureView = (TextureView)this.getCachedView(R.id.textureResizeView);
        if (textureView != null) {
            textureView.setKeepScreenOn(false);
        }

        this.stopProgress();
        textureView = (TextureView)this.getCachedView(R.id.textureResizeView);
        if (textureView != null) {
            textureView.setVisibility(View.INVISIBLE);
        }

        this.setBackgroundResource(0);
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.clearVideoTextureView((TextureView)this.getCachedView(R.id.textureResizeView));
        }

        ImageView playButton = (ImageView)this.getCachedView(R.id.img_play);
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }

        if (this.analyticsListener != null) {
            currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.removeAnalyticsListener(this.analyticsListener);
            }

            this.setAnalyticsListener((AnalyticsListener)null);
        }

        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.removeListener(this.playerListener);
        }

        currentPlayer = this.player;
        if (currentPlayer != null) {
            HelperRegistry.PlayTracker.getInstance().releasePlayer(currentPlayer);
        }

        this.player = null;
    }

    public final void pausePlayer() {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        this.playing = false;
        SimpleExoPlayer currentPlayer = this.player;
        this.savedPosition = currentPlayer == null ? 0L : currentPlayer.getCurrentPosition();
        this.releasePlayer();
    }

    public final void resumePlayer() {
        if (this.debugEnabled) {
            android.util.Log.d(this.logTag, StringDecoder.decode(""));
        }

        this.playing = true;
        if (this.player == null) {
            String url = this.videoUrl;
            if (url != null) {
                this.loadVideo(url);
                SimpleExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.seekTo(this.savedPosition);
                }
            }
        } else {
            this.resumePlayback();
        }
    }

    public final void setAnalyticsListener(AnalyticsListener listener) {
        this.analyticsListener = listener;
    }

    public final void setOnPlayAreaClickListener(Function1<? super Boolean, Unit> playAreaClickListener) {
        this.playAreaClickListener = playAreaClickListener;
    }

    public final void setPlayStateListener(TabCallback listener) {
        this.playStateListener = listener;
    }

    public VideoPlayerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Refreshes the playback progress while the view is attached
    public static final class ProgressHandler extends Handler {
        public ProgressHandler(VideoPlayerView view) {
            super();
            owner = new WeakReference<>(view);
        }

        private final WeakReference<VideoPlayerView> owner;

        @Override
        public void handleMessage(Message message) {
            VideoPlayerView v = this.owner.get();
            if (v != null && v.isAttachedToWindow() && message.what == 1) {
                v.updateProgress();
            }
        }
    }
}
