package renvolix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor that billing requests are submitted to (BillingRequester creates the one
 * instance lazily); requests run one after another on its thread.
 */
public final class TaskExecutor {
    public static volatile TaskExecutor instance;

    public final ExecutorService service = Executors.newSingleThreadExecutor();
}
