package renvolix;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public abstract class MediaSourceFactory {
    /**
     * Returns null when context is null. i is the raw resource id, and i2 goes unchanged to the
     * looping source as its loop count.
     */
    public static final LoopingMediaSource createRawSource(Context context, int i, int i2) {
        if (context != null) {
            Uri uriForRawResource = RawResourceDataSource.buildRawResourceUri(i);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                    .createMediaSource(MediaItem.fromUri(uriForRawResource));
            return new LoopingMediaSource(mediaSource, i2);
        }
        return null;
    }

    /**
     * A progressive source for a file or network uri; uri must be non-null.
     */
    public static final ProgressiveMediaSource createMediaSource(Context context, Uri uri) {
        uri.getClass();
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
