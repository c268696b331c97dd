/*
 * Application-level context wrapper carrying the image loader's shared parts: engine, pool, cache,
 * options map, factories list, transcoders, request manager factory and log level, each set once
 * at construction. DEFAULT_OPTIONS is one TransitionDefaults built when the class initializes,
 * with its factory read from PoolHolder.pool at that moment.
 */
package renvolix;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class ImageLoaderContext extends ContextWrapper {
    public static final TransitionDefaults DEFAULT_OPTIONS;

    static {
        TransitionDefaults defaults = new TransitionDefaults();
        defaults.factory = PoolHolder.pool;
        DEFAULT_OPTIONS = defaults;
    }

    public final IdStore lazyRegistry;
    public final Map options;
    public final MarkerInterface9 engine;
    public final StoryWrapper requestManagerFactory;
    public final ThirdMarkerInterface cache;
    public final BitmapTarget pool;
    public final LoadEngine transcoders;
    public final List factories;
    public final int logLevel;
    /**
     * The only non-final field; nothing here assigns it, so it starts null.
     */
    public EqualityBase requestManager;

    public ImageLoaderContext(
            Context context,
            MarkerInterface9 engine,
            ConfigHolder2 registrySource,
            BitmapTarget pool,
            ThirdMarkerInterface cache,
            Map options,
            List factories,
            LoadEngine transcoders,
            StoryWrapper requestManagerFactory,
            int logLevel) {
        // Wraps the application context instead of the one passed in, so this object never holds a
        // reference to an activity or other short-lived context.
        super(context.getApplicationContext());
        this.engine = engine;
        this.pool = pool;
        this.cache = cache;
        this.factories = factories;
        this.options = options;
        this.transcoders = transcoders;
        this.requestManagerFactory = requestManagerFactory;
        this.logLevel = logLevel;
        // registrySource goes to IdStore. getRegistry reads through it and casts the
        // result to ComponentRegistry.
        this.lazyRegistry = new IdStore(registrySource);
    }

    public final ComponentRegistry getRegistry() {
        return (ComponentRegistry) lazyRegistry.get();
    }
}
