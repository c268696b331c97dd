package com.garrilia.story.utils;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.FileUtils2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PathUtils {
    public static final File getCacheFile(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return new File(context.getCacheDir(), StringDecoder.decode(""));
    }

    public static final String getStoryCachePath() {
        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubDir(appContext, StringDecoder.decode(""));
    }

    public static final String getStoryFilesPath() {
        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubDir(appContext, StringDecoder.decode(""));
    }

    public static final String getStoryTempPath() {
        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
        Context appContext = AppContext2.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
        return fileUtils2.getFilesSubDir(appContext, StringDecoder.decode(""));
    }
}
