package com.garrilia.story.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.aa;
import com.google.android.exoplayer2.av;
import com.google.android.exoplayer2.source.n;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.source.y;

import renvolix.DataSourceFactory;
import renvolix.HttpSourceFactory;
import kotlin.jvm.internal.Intrinsics;
import renvolix.RawResourceSource;
import renvolix.RawResourceSpec;
import renvolix.AppContext2;
import com.garrilia.story.android.StringDecoder;

public final class MediaSourceKt {
    public static final t createRawSource(Context context, int rawId, int blockCount) {
        if (context == null) return null;

        RawResourceSpec spec = new RawResourceSpec(RawResourceSource.buildRawResourceUri(rawId));
        RawResourceSource dataSource = new RawResourceSource(context);
        try {
            dataSource.open(spec);
            DataSourceFactory.Creator dsf = () -> MediaSourceKt.toFactory(dataSource);
            Uri uri = dataSource.getUri();
            if (uri != null) {
                y source = new y.a(dsf)
                        .a(aa.a(uri));
                Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(""));
                dataSource.close();
                return new n(source, blockCount);
            }
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return null;
    }

    // blockCount defaults to 1 when bit 4 of the mask is set
    public static t createRawSource(Context context, int rawId, int blockCount, int i, Object object) {
        if ((i & 4) != 0) {
            blockCount = 1;
        }
        return createRawSource(context, rawId, blockCount);
    }

    public static final t createUriSource(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        HttpSourceFactory dataSource = new HttpSourceFactory(context,
                AppContext2.getUserAgent());
        y source = new y.a(dataSource)
                .a(uri);
        Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(""));
        return source;
    }

    private static final DataSourceFactory toFactory(RawResourceSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, StringDecoder.decode(""));
        return dataSource;
    }

    public static final boolean isReady(av exoPlayer) {
        if (exoPlayer == null) return false;

        return exoPlayer.u() == 3 && exoPlayer.x();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
