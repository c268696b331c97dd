package renvolix;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {

    public static final ThreadPoolExecutor executor;
    static {
        int i = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue o = new LinkedBlockingQueue<Runnable>();
        executor = new ThreadPoolExecutor(i + 1, i * 2 + 1,
                10L, TimeUnit.SECONDS,
                o);
        //allowCoreThreadTimeOut（）允许核心线程阻塞时间超时，默认为false，
        // 为true时keepAliveTime也要赋值。
        executor.allowCoreThreadTimeOut(true);
    }
}
