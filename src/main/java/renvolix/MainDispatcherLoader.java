/*
 * Picks the DelaySource for MAIN_DISPATCHER once, when the class loads. It uses
 * MainDispatcherHolder's dispatcher only if the kotlinx.coroutines.main.delay property parses as
 * true and that dispatcher is non-null. Otherwise it uses FallbackExecutor.INSTANCE.
 */
package renvolix;

public abstract class MainDispatcherLoader {
    public static final DelaySource MAIN_DISPATCHER;

    static {
        String key = "kotlinx.coroutines.main.delay";
        String value = null;
        // If reading the property throws SecurityException, value stays null and the fallback is
        // chosen.
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
        }
        // The main dispatcher is used only when the property is set to true.
        boolean useMainDispatcher = value != null && Boolean.parseBoolean(value);
        DelaySource dispatcher;
        if (!useMainDispatcher) {
            dispatcher = FallbackExecutor.INSTANCE;
        } else {
            dispatcher = MainDispatcherHolder.dispatcher;
            // A set property still falls back when the holder has no dispatcher.
            if (dispatcher == null) {
                dispatcher = FallbackExecutor.INSTANCE;
            }
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
