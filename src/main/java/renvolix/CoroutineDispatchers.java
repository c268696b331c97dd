package renvolix;

/**
 * Static holder for one shared dispatcher. Being abstract, it is not instantiated directly.
 */
public abstract class CoroutineDispatchers {
    public static final kotlinx.coroutines.scheduling.b dispatcher = kotlinx.coroutines.scheduling.b.c;

    static {
        // Reading the field makes sure DispatcherConfig is initialized.
        int i = DispatcherConfig.initMarker;
    }
}
