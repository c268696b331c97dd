/*
 * Static singleton holding a WorkerPool(3), plus pool sizes computed once from the CPU count; for
 * example, 8 processors give a core size of 9 and a maximum of 17.
 */
package renvolix;

public final class ThreadPools2 {
    public static final ThreadPools2 INSTANCE;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final WorkerPool executor;
    public ThreadPools2() {
        executor=new WorkerPool(3);
    }

    static {
        ThreadPools2 executorManager = new ThreadPools2();
        INSTANCE=executorManager;
        int processors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE=processors+1;
        MAX_POOL_SIZE=(processors*2)+1;
    }

}
