/*
 * Implements loader callbacks that create a LocalAudioLoader, choosing its selection arguments
 * from type. The loaded cursor goes to the fragment, and a loader reset clears the fragment's
 * selection. Both result callbacks do nothing when contextRef is null or its context has been
 * collected. The fragment has to implement AlbumMediaCollection.MediaSelectionCallbacks, because
 * both callbacks cast it.
 */
package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.fragment.BaseMVPFragment;

import renvolix.AppContextHolder;
import renvolix.AudioQuery;

import java.lang.ref.WeakReference;

public final class LocalVideoCollection implements LoaderManager.LoaderCallbacks {

    /**
     * The context is held weakly so the collection does not keep it alive. A null or cleared
     * reference turns the callbacks into no-ops.
     */
    public WeakReference<Context> contextRef;
    public BaseMVPFragment fragment;
    /**
     * Type 5 picks AudioQuery.TYPE5_SELECTION_ARGS; any other value, including the default 4,
     * picks DEFAULT_SELECTION_ARGS.
     */
    public int type = 4;

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                if (type == 5) {
                    return new LocalAudioLoader(context, AudioQuery.TYPE5_SELECTION_ARGS);
                }
                return new LocalAudioLoader(context, AudioQuery.DEFAULT_SELECTION_ARGS);
            }
        }
        // Without a live context, the loader is built on the application with the context-only
        // constructor, so it has no query set.
        BaseApplication instance = BaseApplication.instance;
        android.app.Application application = AppContextHolder.getApplication();
        return new LocalAudioLoader(application);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (fragment != null) {
            // If the fragment does not implement MediaSelectionCallbacks, this cast throws
            // ClassCastException.
            AlbumMediaCollection.MediaSelectionCallbacks callback = ((AlbumMediaCollection.MediaSelectionCallbacks) fragment);
            callback.onCursorLoaded((Cursor) data);
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // On reset the selection is cleared; no cursor is passed on.
        if (fragment != null) {
            final AlbumMediaCollection.MediaSelectionCallbacks callback = ((AlbumMediaCollection.MediaSelectionCallbacks) fragment);
            callback.clearSelection();
        }
    }

}
