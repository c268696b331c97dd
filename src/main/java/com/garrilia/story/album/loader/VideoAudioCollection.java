package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class VideoAudioCollection implements LoaderManager.LoaderCallbacks {
    private WeakReference<Context> contextRef;
    private AlbumMediaCollection.MediaSelectionCallbacks callbacks;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        dispatchCursor(loader, (Cursor) data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                return VideoAudioLoader.FACTORY.createLoader(context);
            }
        }

        return new VideoAudioLoader(BaseApplication.Companion.getContext());
    }

    public void dispatchCursor(Loader<Cursor> loader, Cursor cursor) {
        Intrinsics.checkNotNullParameter(loader, StringDecoder.decode(""));
        if (contextRef != null && (Context) contextRef.get() != null) {
            AlbumMediaCollection.MediaSelectionCallbacks listener = callbacks;
            if (listener != null) {
                listener.onCursorLoaded(cursor);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Intrinsics.checkNotNullParameter(loader, StringDecoder.decode(""));
        if (contextRef != null && (Context) contextRef.get() != null) {
            AlbumMediaCollection.MediaSelectionCallbacks listener = this.callbacks;
            if (listener != null) {
                listener.clearSelection();
            }

        }
    }
}
