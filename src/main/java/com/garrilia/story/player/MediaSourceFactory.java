package com.garrilia.story.player;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;

public interface MediaSourceFactory {

    MediaSource create(String url, boolean isPlaylist, boolean isAr, boolean isLive, File filesDir);
}
