package renvolix;

public abstract class FlowConfig {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // DEFAULT_CONCURRENCY is always 0, whatever the property lookup below returns.
        DEFAULT_CONCURRENCY = 0;
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
