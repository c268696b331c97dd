/*
 * Loads audio rows from AudioQuery.CONTENT_URI with AudioQuery.PROJECTION, newest first. It keeps
 * only rows of one media type with a positive size and a duration inside an open range.
 */
package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import renvolix.AudioQuery;

public final class LocalAudioLoader extends CursorLoader {

    /**
     * selectionArgs must hold three values in placeholder order: the media type, the exclusive
     * upper duration bound and the exclusive lower duration bound.
     */
    public LocalAudioLoader(Context context, String[] selectionArgs) {
        super(context, AudioQuery.CONTENT_URI, AudioQuery.PROJECTION, "(media_type=?  AND _size>0  AND duration < ? AND duration > ?)", selectionArgs,
                "date_added DESC");
    }

    @Override
    public final Cursor loadInBackground() {
        // Any exception during the query becomes a null result instead of reaching the caller.
        try {
            return super.loadInBackground();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * This constructor sets no query; a load without one that throws ends up as null.
     */
    public LocalAudioLoader(Context context) {
        super(context);
    }

}
