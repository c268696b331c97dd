package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrilia.story.BaseApplication;

import renvolix.AudioQuery;

import java.lang.ref.WeakReference;

public final class LocalAudioCollection implements LoaderManager.LoaderCallbacks {
    private WeakReference contextRef;
    private LoaderManager loaderManager;
    private AlbumMediaCollection.MediaSelectionCallbacks callback;

    public final void startLoading() {
        LoaderManager loaderManager = this.loaderManager;
        if (loaderManager != null) {
            loaderManager.initLoader(4, null, this);
        }
    }

    public final void attach(FragmentActivity fragmentActivity, AlbumMediaCollection.MediaSelectionCallbacks albumCollectionCallback) {
        contextRef = new WeakReference(fragmentActivity);
        loaderManager = fragmentActivity.getSupportLoaderManager();
        callback = albumCollectionCallback;
    }

    public void deliverCursor(Loader<Cursor> loader, Cursor cursor) {
        if (contextRef == null || (Context) contextRef.get() == null) {
            return;
        }
        AlbumMediaCollection.MediaSelectionCallbacks albumCollectionCallback = callback;
        if (albumCollectionCallback != null) {
            albumCollectionCallback.onCursorLoaded(cursor);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Context context;
        if (contextRef != null && (context = (Context) contextRef.get()) != null) {
            return (Loader) new LocalAudioLoader(context, AudioQuery.DEFAULT_SELECTION_ARGS);
        }
        return (Loader) new LocalAudioLoader(BaseApplication.Companion.getContext());
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        deliverCursor(loader, (Cursor) obj);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (contextRef == null || (Context) contextRef.get() == null) {
            return;
        }
        AlbumMediaCollection.MediaSelectionCallbacks albumCollectionCallback = callback;
        if (albumCollectionCallback != null) {
            albumCollectionCallback.clearSelection();
        }
    }
}
