/*
 * Builds a loader chosen by kind. Kind 0 passes this object as the ResourceLoader, so that loader
 * opens raw resources as InputStreams through loadResource and closes them through release.
 */
package renvolix;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcherFactory implements LoaderFactory, ResourceLoader {

    // Selects which loader createFetcher builds.
    public final int kind;
    public final Context context;

    public ResourceFetcherFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final TypeAdapter2 createFetcher(ModelLoaderRegistry glideRegistry) {
        switch (this.kind) {
            case 0:
                return new RawResourceLoader(this.context, this);
            default:
                // This branch does not use this object's loading methods and passes the fixed
                // arguments 1 and false.
                return new ResourceModelLoader(this.context, 1, false);
        }
    }

    @Override
    public Class getDataType() {
        return InputStream.class;
    }

    @Override
    public void release(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object loadResource(Resources resources, int i, Resources.Theme theme) {
        // The theme is ignored, and an unknown id makes openRawResource throw
        // Resources.NotFoundException.
        return resources.openRawResource(i);
    }
}
