package renvolix;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final ThreadPoolExecutor executor;
    public final TaskCache cache;

    public ExecutorHolder() {
        ThreadPoolExecutor executor;
        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
        executor = new ThreadPoolExecutor(ThreadPoolConfig.CORE_SIZE, ThreadPoolConfig.MAX_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.cache = new TaskCache(6);
        TaskCache defaultCache = config.cache;
    }
}
