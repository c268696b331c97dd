/*
 * Listener that is told when a LifecycleCallbacks source is registered and when it is
 * unregistered.
 */
package renvolix;

public interface Observer {
    void onRegister(LifecycleCallbacks sourceInstrumentable);

    void onUnregister(LifecycleCallbacks sourceInstrumentable);
}
