/*
 * Lazily builds one process-wide thread pool and one started HandlerThread, and hands tasks to the
 * pool through submit. The pool keeps 5 core threads at background priority and grows to 16 only
 * after its 8-slot queue is full. Any further work is rejected, which submit turns into a null
 * Future.
 */
package renvolix;

import android.os.HandlerThread;
import android.os.Process;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 description:任务放入线程池，统一管理
 */
public final class TaskExecutor3 {
    private BlockingQueue<Runnable> queue = null;
    private ThreadPoolExecutor pool = null;
    private HandlerThread handlerThread;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TaskExecutor3 instance;

    private TaskExecutor3() {
        int CORE_POOL_SIZE = 5;
        int MAX_POOL_SIZE = 16;
        // Threads above the 5 core ones end after 30 idle seconds.
        long KEEP_ALIVE_TIME = 30;
        TimeUnit UNIT = TimeUnit.SECONDS;
        // With 5 busy core threads, tasks 6 to 13 wait here, tasks 14 to 24 start extra threads up
        // to 16, and task 25 is rejected.
        queue = new LinkedBlockingQueue<>(8);
        ThreadFactory factory = new PriorityThreadFactory(StringDecoder.decode(""), Process.THREAD_PRIORITY_BACKGROUND);
        pool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                UNIT,
                queue,
                factory);

        // 创建HandlerThread
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
    }

    public static TaskExecutor3 getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor3.class) {
                if (instance == null) {
                    instance = new TaskExecutor3();
                }
            }
        }
        return instance;
    }

    // 获取HandlerThread
    public static HandlerThread getHandlerThread() {
        // Creates the singleton, and so the pool, on first use. The thread is already started, and
        // getLooper on it waits until the looper is ready.
        return getInstance().handlerThread;
    }

    public Future<?> submit(Runnable task) {
        try {
            // Rejection returns null instead of throwing, so callers must check for null; other
            // exceptions, such as for a null task, still propagate.
            return pool.submit(task);
        } catch (RejectedExecutionException e) {
        }
        return null;
    }
}
