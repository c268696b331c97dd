package renvolix;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class MediaSourceFactory {
    /**
     * Returns null when context is null or when the opened raw resource has no uri. i is the raw
     * resource id passed to buildRawResourceUri, and i2 goes unchanged to LoopingSource.
     */
    public static final LoopingSource createFromRaw(Context context, int i, int i2) {
        if (context != null) {
            Uri uriForRawResource = RawResourceSource.buildRawResourceUri(i);
            DataSpec dataSpec = new DataSpec(uriForRawResource);
            RawResourceSource rawResourceDataSource = new RawResourceSource(context);
            // Opened only to resolve the uri, then closed before returning. The adapter built here
            // wraps this same instance.
            rawResourceDataSource.open(dataSpec);
            MultiTypeCallbackAdapter dataSourceAdapter = new MultiTypeCallbackAdapter(rawResourceDataSource, 3);
            Uri uri = rawResourceDataSource.uri;
            if (uri != null) {
                ExtractorRegistry extractors = new ExtractorRegistry();
                MultiTypeCallbackAdapter json = new MultiTypeCallbackAdapter(extractors, 19);
                ApiClient apiClient = new ApiClient(16);
                int unsetValue = MediaItem.UNSET;
                List list = Collections.EMPTY_LIST;
                Map map = Collections.EMPTY_MAP;
                LocalMediaConfig localConfig = new LocalMediaConfig(uri, null, null, null, list, list);
                // The clip range starts from Long.MIN_VALUE. The timing values match those in
                // createFromUri, so both sources are built alike.
                ClipRange clipRange = new ClipRange(Long.MIN_VALUE);
                FrameTimingKey timing = new FrameTimingKey(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
                MediaInfo metadata = MediaInfo.EMPTY;
                MediaItem mediaItem = new MediaItem("", clipRange, localConfig, timing, metadata);
                LocalMediaConfig itemConfig = mediaItem.localConfig;
                itemConfig.getClass();
                itemConfig.getClass();
                // 1048576 is 1024 × 1024.
                WallpaperConfig mediaSource = new WallpaperConfig(mediaItem, dataSourceAdapter, json, Filter.DEFAULT, apiClient, 1048576);
                rawResourceDataSource.close();
                return new LoopingSource(mediaSource, i2);
            }
        }
        return null;
    }

    /**
     * uri must be non-null. A null uri leaves localConfig null, and the getClass() call below then
     * throws NullPointerException.
     */
    public static final WallpaperConfig createFromUri(Context context, Uri uri) {
        CacheDataSourceFactory cacheDriver = new CacheDataSourceFactory(context, Analytics.getStoredString(), 0);
        ExtractorRegistry extractors = new ExtractorRegistry();
        MultiTypeCallbackAdapter json = new MultiTypeCallbackAdapter(extractors, 19);
        ObjectSupplier objectSupplier = new ObjectSupplier();
        ApiClient apiClient = new ApiClient(16);
        List list = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        LocalMediaConfig localConfig;
        if (uri != null) {
            localConfig = new LocalMediaConfig(uri, null, null, null, list, list);
        } else {
            localConfig = null;
        }
        MediaItem mediaItem = new MediaItem("", new ClipRange(Long.MIN_VALUE), localConfig,
                new FrameTimingKey(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
                MediaInfo.EMPTY);
        localConfig.getClass();
        WallpaperConfig mediaSource;
        mediaSource = new WallpaperConfig(mediaItem, cacheDriver, json, objectSupplier.consume(mediaItem), apiClient, 1048576);
        return mediaSource;
    }
}
