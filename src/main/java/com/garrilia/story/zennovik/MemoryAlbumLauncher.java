package com.garrilia.story.zennovik;

import android.content.Context;
import android.content.Intent;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryAlbumLauncher {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final void openMemoryAlbum(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intent intent = new Intent(context, MemoryAlbumActivity.class);
        intent.putExtra(StringDecoder.decode(""), str);
        context.startActivity(intent);
    }
}
