/*
 * Base for components that must be initialized exactly once. The constructor counts each instance
 * on the host. initialize runs onInitialize, counts it on the host and sets the flag, and a second
 * call throws.
 */
package renvolix;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ModuleHost host) {
        super(host);
        this.host.createdCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            ThrowHelper3.throwIllegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            this.onInitialize();
            this.host.initializedCount++;
            // The flag is set only after onInitialize returns, so a throwing onInitialize leaves
            // the component uninitialized.
            this.initialized = true;
            return;
        }
        ThrowHelper3.throwIllegalState("Can't initialize twice");

    }

    public abstract boolean onInitialize();
}
