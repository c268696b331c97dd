package renvolix;

import android.content.Context;

/**
 * Holds the application {@link Context} and the services found through service discovery.
 */
public class ContextConfig extends renvolix.ContextHolder {
    private final ServiceRegistry registry;
    private final Context context;

    public ContextConfig(Context context) {
        this.context = context;
        ServiceDiscoveryHelper helper = new ServiceDiscoveryHelper(context);
        this.registry = new ServiceRegistry(helper.loadServices());
    }

    @Override
    public Context getContext() {
        return context;
    }
}
