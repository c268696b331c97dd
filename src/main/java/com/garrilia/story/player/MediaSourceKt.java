package com.garrilia.story.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import kotlin.jvm.internal.Intrinsics;
import renvolix.AppContext2;
import com.garrilia.story.android.StringDecoder;

public final class MediaSourceKt {
    public static final MediaSource createRawSource(Context context, int rawId, int blockCount) {
        if (context == null) return null;

        DataSpec spec = new DataSpec(RawResourceDataSource.buildRawResourceUri(rawId));
        RawResourceDataSource dataSource = new RawResourceDataSource(context);
        try {
            dataSource.open(spec);
            DataSource.Factory dsf = () -> MediaSourceKt.toFactory(dataSource);
            Uri uri = dataSource.getUri();
            if (uri != null) {
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dsf)
                        .createMediaSource(MediaItem.fromUri(uri));
                Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(""));
                dataSource.close();
                return new LoopingMediaSource(source, blockCount);
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return null;
    }

    // blockCount defaults to 1 when bit 4 of the mask is set
    public static MediaSource createRawSource(Context context, int rawId, int blockCount, int i, Object object) {
        if ((i & 4) != 0) {
            blockCount = 1;
        }
        return createRawSource(context, rawId, blockCount);
    }

    public static final MediaSource createUriSource(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(context,
                AppContext2.getUserAgent());
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSource)
                .createMediaSource(uri);
        Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(""));
        return source;
    }

    private static final DataSource toFactory(RawResourceDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, StringDecoder.decode(""));
        return dataSource;
    }

    public static final boolean isReady(SimpleExoPlayer exoPlayer) {
        if (exoPlayer == null) return false;

        return exoPlayer.getPlaybackState() == 3 && exoPlayer.getPlayWhenReady();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
