package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor4 {

    private static final String TAG = StringDecoder.decode("");

    private static volatile TaskExecutor4 instance = null;

    private final ExecutorService parallelPool;//并行任务任务池
    private final ExecutorService serialPool;//串行任务任务池
    private final ExecutorService backgroundPool;//空闲任务池

    private TaskExecutor4() {

        parallelPool = new ThreadPoolExecutor(5, 50, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(30), new ThreadPoolExecutor.CallerRunsPolicy());

        serialPool = Executors.newSingleThreadExecutor();

        backgroundPool = new ThreadPoolExecutor(5, 50, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(30), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static TaskExecutor4 getInstance() {

        if (instance == null) {
            synchronized (TaskExecutor4.class) {
                if (instance == null) {
                    instance = new TaskExecutor4();
                }
            }
        }
        return instance;
    }

    public final void submit(PriorityTask task) {
        submitWithPriority(task, 2);
    }

    public final synchronized void submitWithPriority(PriorityTask task, int priority) {

        switch (priority) {
            case 2:  //默认任务优先级,走并行队列
                if (!parallelPool.isShutdown()) {
                    parallelPool.execute(task);
                }
                break;
            case 1: //走串行队列
                if (!serialPool.isShutdown()) {
                    serialPool.execute(task);
                }
                break;
            case 3://走空闲队列
                if (!backgroundPool.isShutdown()) {
                    backgroundPool.execute(task);
                }
                break;

            default:
                break;
        }
    }


    public final void postIdle(Runnable runnable) {

        if (runnable == null) {
            return;
        }

        PriorityTask priorityTask = new PriorityTask() {
            @Override
            public void execute() {
                runnable.run();
            }
        };
        priorityTask.setTimestamp((int) (System.currentTimeMillis() / 1000));
        submitWithPriority(priorityTask, 3);
    }

    public final void postDelayed(Runnable runnable, final long delayTime) {
        if (runnable == null) {
            return;
        }

        PriorityTask priorityTask = new PriorityTask() {
            @Override
            public void execute() {

                try {
                    Thread.sleep(delayTime);
                } catch (InterruptedException e) {

                }

                runnable.run();
            }
        };
        priorityTask.setTimestamp((int) (System.currentTimeMillis() / 1000));
        submit(priorityTask);
    }

    public final void postSerial(Runnable runnable) {

        if (runnable == null) {

            return;
        }

        PriorityTask priorityTask = new PriorityTask() {
            @Override
            public void execute() {
                runnable.run();
            }
        };
        priorityTask.setTimestamp((int) (System.currentTimeMillis() / 1000));
        submitWithPriority(priorityTask, 1);
    }


    public final void post(Runnable r) {
        postDelayed(r, 0L);
    }


}
