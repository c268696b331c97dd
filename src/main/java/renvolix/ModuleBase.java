/*
 * Gives modules checked access to services held on the ServiceContainer passed in at construction.
 * Each getter casts the inherited container, reads the field, runs the container's initialization
 * check and returns the service. release checks that the controller is active before releasing it.
 */
package renvolix;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ModuleBase extends BaseDelegateAdapter {

    @Override
    public final void release() {
        Controller controller = ((ServiceContainer) container).controller;
        ServiceContainer.checkActive(controller);
        controller.release();
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = ((ServiceContainer) container).sessionManager;
        ServiceContainer.checkInitialized(sessionManager);
        return sessionManager;
    }

    public final ConfigStore getConfigStore() {
        ConfigStore configStore = ((ServiceContainer) container).configStore;
        ServiceContainer.checkInitialized(configStore);
        return configStore;
    }

    public final LayoutHelper getLayoutHelper() {
        LayoutHelper layoutHelper = ((ServiceContainer) container).layoutHelper;
        ServiceContainer.checkInitialized(layoutHelper);
        return layoutHelper;
    }

    /**
     * The container goes to super before the null check because a super call must come first in a
     * constructor.
     */
    public ModuleBase(ServiceContainer serviceContainer) {
        super(serviceContainer);
        Preconditions.checkNotNull(serviceContainer);
    }
}
