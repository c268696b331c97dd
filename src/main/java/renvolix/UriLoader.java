package renvolix;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements ModelLoader {
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", "content",
            "android.resource"})));
    public final Object modelLoader;

    public UriLoader(StoryWrapper fetcherSource) {
        this.modelLoader = fetcherSource;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, com.bumptech.glide.load.Options options) {
        Uri uri = (Uri) obj;
        return new ModelLoader.LoadData(new ObjectKey(uri), ((StoryWrapper) this.modelLoader).createFetcher(uri));
    }
}
