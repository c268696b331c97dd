package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import e.g.b.j_2;

public final class VideoAudioLoader extends CursorLoader {

    public static final VideoAudioLoader.Factory FACTORY = new VideoAudioLoader.Factory((DefaultConstructorMarker) null);

    public VideoAudioLoader(Context context) {
        super(context);
        j_2.b(context, StringDecoder.decode(""));
    }

    public VideoAudioLoader(Context context, String selection, String[] selectionArgs) {
        super(context, MediaProjection.projection(), MediaProjection.selection(), selection, selectionArgs, StringDecoder.decode(""));
        j_2.b(context, StringDecoder.decode(""));
        j_2.b(selection, StringDecoder.decode(""));
        j_2.b(selectionArgs, StringDecoder.decode(""));
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        return result;
    }

    public static final class Factory {

        public final CursorLoader createLoader(Context context) {
            j_2.b(context, StringDecoder.decode(""));
            return new VideoAudioLoader(context, StringDecoder.decode(""), MediaProjection.selectionArgs());
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
