package com.garrilia.story.service;

import android.net.Uri;
import android.service.wallpaper.WallpaperService;

import androidx.databinding.ObservableInt;

import com.garrilia.story.activity.PreviewLiveWallpaperActivity;
import com.google.android.exoplayer2.source.MediaSource;

import renvolix.LiveWallpaperEngine;
import renvolix.MediaSourceFactory;
import renvolix.MmkvStore;

import java.io.File;

/**
 * The live wallpaper: each engine plays the video whose path the story maker saved under
 * "sp_key_set_live_wallpaper_path", silent and looping.
 */
public final class LiveWallpaperService extends WallpaperService {

    /**
     * 0 while no engine has run; an engine sets it to 1. The preview screen raises it above 1 to
     * have the running engines load the saved video again.
     */
    public static final ObservableInt engineCount = new ObservableInt();

    /** The saved video as a media source. */
    public static MediaSource getMediaSource(LiveWallpaperService service) {
        String path = MmkvStore.getString("sp_key_set_live_wallpaper_path");
        return MediaSourceFactory.createMediaSource(service, Uri.fromFile(new File(path)));
    }

    @Override
    public final Engine onCreateEngine() {
        // The system picker's preview engine and the applied wallpaper's engine each count once;
        // the preview screen takes two as the sign that the wallpaper was applied.
        PreviewLiveWallpaperActivity.resumeCount++;
        if (engineCount.get() < 1) {
            engineCount.set(1);
        }
        return new LiveWallpaperEngine(this, this);
    }
}
