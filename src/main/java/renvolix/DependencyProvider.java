/*
 * Serves three roles. It creates model loaders chosen by a selector, returns the connectivity
 * system service, and assembles a ResourceCloser component from its context. buildComponent wraps
 * several suppliers in ScopedProvider and passes the same wrapped instances to more than one
 * helper. The order of construction matters, because each constructor takes suppliers already
 * stored on the component.
 */
package renvolix;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;

public final class DependencyProvider implements LoaderFactory, ServiceProvider {
    public final int $registry;

    public Context context;

    /**
     * This constructor sets selector 1 and leaves context null, so get and buildComponent need
     * context assigned before they are called.
     */
    public DependencyProvider() {
        $registry = 1;
    }

    @Override
    public java.lang.Object get() {
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    public DependencyProvider(Context context, int registry) {
        $registry = registry;
        this.context = context;
    }

    @Override
    public TypeAdapter2 createLoader(ModelLoaderRegistry multiFactory) {
        // Selectors 0 and 2 build UriModelLoader with different arguments; 1 and every other value
        // build an AssetFileLoader over the registry's Integer-to-AssetFileDescriptor loader.
        switch ($registry) {
            case 0:
                return new UriModelLoader(context, 0, false);
            case 2:
                return new UriModelLoader(context, 3);
            default:
                return new AssetFileLoader(context, multiFactory.buildLoader(Integer.class, AssetFileDescriptor.class));
        }
    }

    public ResourceCloser buildComponent() {
        Context appContext = this.context;
        // Fails at once when no context was set, instead of building suppliers around null.
        if (appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        } else {

            ResourceCloser component = new ResourceCloser();
            component.keyEncoderProvider = ScopedProvider.of(KeyEncoder.INSTANCE);

            component.contextSupplier = new ObjectSupplier(appContext);

            // The task dispatcher is built over the context supplier and an InstanceIdStore on it,
            // and must exist before the helpers at the end that take it.
            ValueSupplier3 taskDispatcherProvider = ScopedProvider.of(new TaskDispatcher(component.contextSupplier, false, new InstanceIdStore(component.contextSupplier, 6), 13));
            component.taskDispatcherProvider = taskDispatcherProvider;


            component.storyWrapper = new StoryWrapper(component.contextSupplier, 19);

            ValueSupplier3 valueSupplier = ScopedProvider.of(new InstanceIdStore(component.contextSupplier, 10));

            // This one wrapped image provider is passed for every image-provider argument below,
            // so all of them share a single supplier object.
            ValueSupplier3 imageProvider = ScopedProvider.of(new TaskDispatcher(component.storyWrapper, false, valueSupplier, 19));
            component.valueSupplier = imageProvider;

            MultiTypeHelper multiTypeHelper = new MultiTypeHelper(22);
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(component.contextSupplier, imageProvider, 18, multiTypeHelper);


            StoryMediaHelper storyMediaHelper = new StoryMediaHelper(component.keyEncoderProvider, component.taskDispatcherProvider, multiRoleHolder, imageProvider, imageProvider);
            TemplateConfigUpdater templateComponent = new TemplateConfigUpdater(component.contextSupplier, component.taskDispatcherProvider, imageProvider, multiRoleHolder, component.keyEncoderProvider, imageProvider, imageProvider);
            NetworkAdHelper networkModule = new NetworkAdHelper(component.keyEncoderProvider, imageProvider, multiRoleHolder, imageProvider, 19);
            // The final MultiRoleHolder combines the three helpers; only it and the suppliers
            // stored earlier are kept on the component.
            component.componentProvider = ScopedProvider.of(new MultiRoleHolder(storyMediaHelper, templateComponent, 20, networkModule));
            return component;
        }
    }
}
