package com.garrilia.story.utils;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.DotsLoadingView;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import renvolix.ScreenUtils;
import kotlin.Unit;

public final class AudioPlayerHelper {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private final MediaPlayer player = new MediaPlayer();
    private Function0<Unit> onCompletion;
    private DotsLoadingView indicator;
    private FrameLayout container;

    private int playingId = -1;
    private int pendingId = -1;

    private static final void onPlaybackComplete(AudioPlayerHelper audioPlayerHelper, MediaPlayer mediaPlayer) {
        Function0<Unit> function0 = audioPlayerHelper.onCompletion;
        if (function0 != null) {
            function0.invoke();
        }
    }

    private final void setSource(String str) {
        try {
            if (player.isPlaying()) player.stop();
            player.reset();
            player.setDataSource(str);
            player.prepare();
            player.setOnCompletionListener((mp) -> onPlaybackComplete(AudioPlayerHelper.this, mp));
        } catch (Exception e) {
        }
    }

    public static boolean togglePlay(AudioPlayerHelper audioPlayerHelper, String str, int i, FrameLayout frameLayout, boolean z, int i2, Object obj) {
        return audioPlayerHelper.togglePlay(str, i, (i2 & 4) != 0 ? null : frameLayout, (i2 & 8) != 0 ? true : z);
    }

    private final void attachIndicator(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        container = frameLayout;
        DotsLoadingView dotsLoadingView = indicator;
        if (dotsLoadingView == null) return;

        Object parent = dotsLoadingView.getParent();
        FrameLayout parentContainer = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        if (parentContainer != null) {
            parentContainer.setVisibility(View.GONE);
            parentContainer.removeAllViews();
        }

        int size = ScreenUtils.dpToPx(18.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.addView(dotsLoadingView, layoutParams);

        dotsLoadingView.start();
    }

    private final void resetIndicator(FrameLayout frameLayout) {
        DotsLoadingView dotsLoadingView = this.indicator;
        if (dotsLoadingView != null) dotsLoadingView.stop();
    }

    public final int getPlayingId() {
        return playingId;
    }

    public final void setPendingId(int i) {
        pendingId = i;
    }

    public final void bindContainer(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        DotsLoadingView dotsLoadingView = indicator;
        if (dotsLoadingView == null) return;

        container = frameLayout;
        Object parent = dotsLoadingView.getParent();
        FrameLayout parentContainer = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        if (parentContainer != null) {
            parentContainer.setVisibility(View.GONE);
            parentContainer.removeAllViews();
        }

        int size = ScreenUtils.dpToPx(18.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.removeAllViews();
        frameLayout.addView(dotsLoadingView, layoutParams);

        if (player.isPlaying()) dotsLoadingView.start();
        else dotsLoadingView.stop();
    }

    public final void setIndicator(DotsLoadingView dotsLoadingView) {
        indicator = dotsLoadingView;
    }

    public final void setOnCompletion(Function0<Unit> function0) {
        onCompletion = function0;
    }

    // Pauses or resumes the current item, or starts a new one when the id changes
    public final boolean togglePlay(String str, int i, FrameLayout frameLayout, boolean z) {
        if (!z) {
            playingId = -1;
            return false;
        }
        if (str == null) return false;
        if (frameLayout == null && pendingId != i) return false;
        if (playingId == i) {
            if (player.isPlaying()) {
                player.pause();
                resetIndicator(frameLayout);
            } else {
                player.start();
                attachIndicator(frameLayout);
            }
        } else {
            setSource(str);
            player.start();
            attachIndicator(frameLayout);
        }
        playingId = i;
        return true;
    }

    public final void pause() {
        try {
            if (player.isPlaying()) player.pause();
            FrameLayout frameLayout = container;
            if (frameLayout == null) return;
            resetIndicator(frameLayout);
        } catch (Exception ignored) {
        }
    }

    public final void release() {
        try {
            player.stop();
            player.release();
        } catch (Exception ignored) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
