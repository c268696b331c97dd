/*
 * Previews a video file as a looping live wallpaper before it is applied. The file path arrives in
 * the "path" extra. initView wires the apply and back buttons and, when a path is present, takes a
 * player from PlayerPool, loads the file and attaches it to the player view with sound on. The
 * static resumeCount is cleared on every pause and checked on resume. A count above one marks the
 * wallpaper as set, shows a centered success toast and closes the screen.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityPreviewLiveWallpaperBinding;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.service.LiveWallpaperService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import renvolix.AppUtils6;
import renvolix.FragmentExtensionsKt;
import kotlin.Lazy;
import renvolix.LiveWallpaperClickListener;
import renvolix.MediaSourceFactory;
import renvolix.PlayerPool;
import renvolix.PreviewBindingFunction;
import renvolix.ToastUtils;

import java.io.File;

public final class PreviewLiveWallpaperActivity extends BaseMVPActivity {

    public final Object bindingLazy
            = FragmentExtensionsKt.lazyViewModel(this, PreviewBindingFunction.INSTANCE);
    public String videoPath;
    public SimpleExoPlayer player;
    public static int resumeCount;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_preview_live_wallpaper;
    }

    @Override
    public final void createPresenters() {

    }

    @Override
    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();

        getBinding().applyButton.setOnClickListener(new LiveWallpaperClickListener(this, 0));
        getBinding().backButton.setOnClickListener(new LiveWallpaperClickListener(this, 1));
        // With no path there is no player, and only the two buttons are wired.
        if (videoPath != null) {
            Object mutex = PlayerPool.lock;
            // The player may be null, so every call on it below is guarded, and the player view is
            // still handed whatever was returned.
            player = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), this);
            Uri uri = Uri.fromFile(new File(videoPath));
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
            ProgressiveMediaSource clip = MediaSourceFactory.createMediaSource(this, uri);
            if (player != null) {
                // Passing true resets playback to the start of the new source, and prepare begins
                // loading it. With playWhenReady already set, playback starts once ready and
                // repeats the single file indefinitely.
                player.setMediaSource(clip, true);
                player.prepare();
            }
            getBinding().playerView.setPlayer(player);
            getBinding().playerView.setResizeMode(2);
            if (player != null) {
                player.setVolume(1f);
            }
            // In right-to-left layouts the back arrow is mirrored horizontally so it points toward
            // the start side.
            if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                getBinding().backButton.setScaleX(-1);
            }
        }
    }

    @Override
    public final void handleIntent(@NonNull Intent intent, boolean isLoadData) {
        videoPath = intent.getStringExtra("path");
    }

    public final ActivityPreviewLiveWallpaperBinding getBinding() {
        return (ActivityPreviewLiveWallpaperBinding) ((Lazy) bindingLazy).getValue();
    }

    public final void showSuccessToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toast_center_2, null);
        ((TextView) view.findViewById(R.id.tv_text)).setText(getString(R.string.set_successfully));
        ToastUtils.showViewToast(this, view);
        // Closes the preview right after the toast is shown.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the player leaves the view rendering nothing and the activity holding no
        // reference to it.
        getBinding().playerView.setPlayer(null);
        player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumeCount = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumeCount is raised from outside this activity.
        if (resumeCount > 1) {
            // Sets the service's shared engine counter to 1. Resetting resumeCount afterwards
            // makes the toast and finish run only once per count.
            LiveWallpaperService.engineCount.set(1);
            showSuccessToast();
            resumeCount = 0;
        }
    }
}
