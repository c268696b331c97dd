/*
 * Receives messages on the given looper and passes their media items to the fragment held by the
 * AlbumMediaCollection. A message carrying a MediaItem first stores msg.what in
 * AlbumSelectActivity.sCurrentIndex and then adds the item; a message with no object and what 0
 * calls addMedia(null, true).
 */
package com.garrilia.story.album.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.album.select.MediaSelectionFragment;

import renvolix.MediaItem;

import java.util.HashMap;

public final class AlbumMediaHandler extends Handler {

    public final AlbumMediaCollection collection;

    public AlbumMediaHandler(AlbumMediaCollection collection, Looper looper) {
        super(looper);
        this.collection = collection;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The fragment is read again on each message, so messages that arrive after it is cleared
        // are dropped.
        final MediaSelectionFragment fragment = collection.fragment;
        if (fragment == null) {
            return;
        }
        final Object obj = msg.obj;
        if (obj != null) {
            final HashMap map = AlbumSelectActivity.indexMap;
            AlbumSelectActivity.sCurrentIndex = msg.what;
            fragment.addMedia((MediaItem) obj, false);
        } else {
            // A message with a null obj and a nonzero what does nothing.
            if (msg.what == 0) {
                fragment.addMedia(null, true);
            }
        }
    }

}
