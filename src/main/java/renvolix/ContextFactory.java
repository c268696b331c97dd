/*
 * Glide loader factory that ignores the registry and builds a UriModelLoader from the stored
 * context with the constant 2.
 */
package renvolix;

import android.content.Context;
import com.bumptech.glide.load.model.ModelLoader;

public final class ContextFactory implements ProviderD {

    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader build(ModelLoaderRegistry registry) {
        return new UriModelLoader(this.context, 2);
    }
}
