package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAudioLoader extends CursorLoader {

    public static final VideoAudioLoader.Factory FACTORY = new VideoAudioLoader.Factory((DefaultConstructorMarker) null);

    public VideoAudioLoader(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public VideoAudioLoader(Context context, String selection, String[] selectionArgs) {
        super(context, LoaderConstants.getFilesContentUri(), LoaderConstants.getProjectionColumns(), selection, selectionArgs, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(selection, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(selectionArgs, StringDecoder.decode(""));
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        return result;
    }

    public static final class Factory {

        public final CursorLoader createLoader(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            return new VideoAudioLoader(context, StringDecoder.decode(""), LoaderConstants.getIntervalSelectionArgs());
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
