// MediaSourceFactory's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MediaSourceFactory.java, with the lines that enclose them; the fields and constructors that
// they read are MediaSourceFactory's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.net.Uri;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class MediaSourceFactoryLeftOut {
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
