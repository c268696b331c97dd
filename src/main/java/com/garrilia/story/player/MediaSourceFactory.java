package com.garrilia.story.player;

import com.google.android.exoplayer2.source.t;

import java.io.File;

public interface MediaSourceFactory {

    t create(String url, boolean isPlaylist, boolean isAr, boolean isLive, File filesDir);
}
