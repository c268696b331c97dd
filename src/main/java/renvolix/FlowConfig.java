package renvolix;

public abstract class FlowConfig {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // DEFAULT_CONCURRENCY is taken from the property lookup below.
        DEFAULT_CONCURRENCY = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
