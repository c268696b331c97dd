package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.StorageType;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PathUtils {
    public static final File getCacheFile(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return new File(context.getCacheDir(), StringDecoder.decode(""));
    }

    public static final String getStoryCachePath() {
        StorageType fileUtils2 = StorageType.instance;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubdir(appContext, StringDecoder.decode(""));
    }

    public static final String getStoryFilesPath() {
        StorageType fileUtils2 = StorageType.instance;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubdir(appContext, StringDecoder.decode(""));
    }

    public static final String getStoryTempPath() {
        StorageType fileUtils2 = StorageType.instance;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubdir(appContext, StringDecoder.decode(""));
    }
}
