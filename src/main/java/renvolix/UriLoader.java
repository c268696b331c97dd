package renvolix;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements TypeAdapter2 {
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", "content",
            "android.resource"})));
    public final Object modelLoader;

    public UriLoader(FetcherSource fetcherSource) {
        this.modelLoader = fetcherSource;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoaderResult buildLoadData(Object obj, int width, int height, com.bumptech.glide.load.Options options) {
        Uri uri = (Uri) obj;
        return new LoaderResult(new ModelKey(uri), ((FetcherSource) this.modelLoader).buildFetcher(uri));
    }
}
