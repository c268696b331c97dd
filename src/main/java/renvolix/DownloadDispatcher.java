package renvolix;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues download tasks built from StoryDownloadRequest objects and runs at most maxRunningCount
 * at a time, keeping the rest in readyTasks until executeReadyTasks promotes them. Active slots
 * are counted as runningTasks size minus finishingCount. Other methods find a request among the
 * lists and detect tasks that already download the same request or cache file. Conflicts are
 * reported through the TaskEndCallback of DownloadCore's connection factory with codes 3, 4 or 5.
 * All methods except isTaskRedundant synchronize on the dispatcher.
 */
public final class  DownloadDispatcher{

    /** maxRunningTask*/
    public final int maxRunningCount = 5;

    /**
     * Volatile and created lazily by getExecutor on first use.
     */
    public volatile ThreadPoolExecutor executor;
    /** 等待执行的任务*/
    public final ArrayList<DownloadTask> readyTasks = new ArrayList<>();
    /** 正在执行的任务*/
    public final ArrayList<DownloadTask> runningTasks = new ArrayList<>();
    public final ArrayList<DownloadTask> pendingSyncTasks = new ArrayList<>();
    public final ArrayList<DownloadTask> finishedTasks = new ArrayList<>();
    /**
     * Subtracted from runningTasks size in every slot check, so each count here frees one slot.
     */
    public final AtomicInteger finishingCount = new AtomicInteger();
    /**
     * While above zero, executeReadyTasks starts nothing.
     */
    public final AtomicInteger pausedCount = new AtomicInteger();

    public PlayerListener listener;

    public synchronized void enqueue(StoryDownloadRequest request) {
        //创建下载任务
        DownloadTask task = new DownloadTask(request, listener);
        //是否可以启动新的任务了
        if ((runningTasks.size() - finishingCount.get()) < maxRunningCount) {
            runningTasks.add(task);
            getExecutor().execute(task);
        } else {
                readyTasks.add(task);
        }
    }

    public synchronized ExecutorService getExecutor() {
        // With zero core threads and no upper bound, the pool itself never queues or rejects work;
        // the running-count checks in this class limit concurrency, and idle threads exit after 60
        // seconds.
        if (executor == null) {
            //同步队列,不存储元素的阻塞队列，每个插入操作必须等待另一个线程调用移除操作，否则插入操作将一直处于阻塞状态。
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new NamedThreadFactory7("OkDownload Download"));
        }
        return executor;
    }

    /**
     * Matches by identity or id, searching readyTasks, then runningTasks, then pendingSyncTasks,
     * and stops at the first match.
     */
    public synchronized void findTask(StoryDownloadRequest request, ArrayList<DownloadTask> running,
                                      ArrayList<DownloadTask> pendingSync) {
        Iterator<DownloadTask> iterator = readyTasks.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            if (task.request == request || task.request.id == request.id) {
                // A ready match moves to running only when it is neither finished nor paused;
                // otherwise the search ends with nothing added.
                if (!task.finished && !task.paused) {
                    iterator.remove();
                    running.add(task);
                    return;
                }
                return;
            }
        }
        for (DownloadTask task : runningTasks) {
            if (task.request == request || task.request.id == request.id) {
                // Running and pending-sync matches are added to both output lists and stay where
                // they are.
                running.add(task);
                pendingSync.add(task);
                return;
            }
        }
        for (DownloadTask task : pendingSyncTasks) {
            if (task.request == request || task.request.id == request.id) {
                running.add(task);
                pendingSync.add(task);
                return;
            }
        }

    }


    /**
     * Drops from removeTasks each matched task that is not active, then reports what remains: a
     * single request goes to postError with code 3, and several are posted together to the factory
     * handler as one TaskRunnable4.
     */
    public synchronized void notifyTaskRemoved(ArrayList<DownloadTask> removeTasks, ArrayList<DownloadTask> matchTaskList) {
        if (!matchTaskList.isEmpty()) {
            for (DownloadTask finishedTask : matchTaskList) {
                if (!finishedTask.isActive()) {
                    removeTasks.remove(finishedTask);
                }
            }
        }
        if (!removeTasks.isEmpty()) {
            // Since the list is non-empty here, this branch means exactly one task.
            if (removeTasks.size() <= 1) {
                StoryDownloadRequest request = removeTasks.get(0).request;
                ((TaskEndCallback) DownloadCore.getInstance().connectionFactory.callback).
                        postError(request, 3, null);
            }else{
                ArrayList<StoryDownloadRequest> sameTaskList= new ArrayList<>();
                for (DownloadTask removeTask : removeTasks) {
                    sameTaskList.add(removeTask.request);
                }
                ResourceHelper connectionFactory = DownloadCore.getInstance().connectionFactory;
                if (sameTaskList.size()>0){
                    ((Handler) connectionFactory.handler).post(new TaskRunnable4(sameTaskList,17));
                }
            }
        }
    }


    /** 冗余的任务*/
    public boolean isTaskRedundant(StoryDownloadRequest request,Collection<DownloadTask> collection) {
        // Over unfinished tasks: an equal request that is paused moves to finishedTasks and is
        // removed from collection, returning false; an equal request not paused posts code 5 and
        // returns true; a different request with the same cache file posts code 4 and returns
        // true.
        ResourceHelper connectionFactory = DownloadCore.getInstance().connectionFactory;
        for (Iterator<DownloadTask> iterator = collection.iterator(); iterator.hasNext(); ) {
            DownloadTask task = iterator.next();
            // Finished tasks are skipped entirely.
            if (!task.finished) {
                if (task.request.equals(request)) {

                    if (task.paused) {
                        finishedTasks.add(task);
                        iterator.remove();
                        return false;
                    } else {
                        ((TaskEndCallback) connectionFactory.callback).postError(request,5,null);
                        return true;
                    }
                }
                File taskPath = task.request.getCacheFile();
                File currentPath = request.getCacheFile();
                if (taskPath != null && currentPath != null && taskPath.equals(currentPath)) {
                    ((TaskEndCallback) connectionFactory.callback).postError(request,4,null);
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * True when another unfinished request in pendingSyncTasks or runningTasks uses the same cache
     * file; a request with no cache file is never considered occupied.
     */
    public synchronized boolean isFileOccupied(StoryDownloadRequest request){
        int taskId = request.id;
        File file2 = request.getCacheFile();
        if (file2 == null) {
            return false;
        }
        for (DownloadTask task : pendingSyncTasks) {
            // Only the same request object is excluded, so another object with the same id and
            // file still counts as occupying it.
            if (!task.finished && task.request!=request) {
                File taskCacheFile = task.request.getCacheFile();
                if (taskCacheFile != null && file2.equals(taskCacheFile)) {
                    return true;
                }
            }
        }
        for (DownloadTask task : runningTasks) {
            if (!task.finished && task.request!=request) {
                File taskCacheFile = task.request.getCacheFile();
                if (taskCacheFile != null && file2.equals(taskCacheFile)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Promotes ready tasks in list order while slots remain; a task whose cache file is taken is
     * dropped from the queue with code 4 and uses no slot.
     */
    public synchronized void executeReadyTasks() {
        if (pausedCount.get() > 0) {
            return;
        }
        if ((runningTasks.size() - finishingCount.get()) >= maxRunningCount) {
            return;
        }
        if (readyTasks.isEmpty()) {
            return;
        }
        Iterator<DownloadTask> iterator = readyTasks.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            iterator.remove();
            StoryDownloadRequest request = task.request;
            if (isFileOccupied(request)) {
                ((TaskEndCallback) DownloadCore.getInstance().connectionFactory.callback).
                        postError(request,4,null);
            } else {
                runningTasks.add(task);
                getExecutor().execute(task);
                // Stops once the slots are full; the tasks not yet visited stay in readyTasks.
                if (!((this.runningTasks.size() - this.finishingCount.get()) < this.maxRunningCount)){
                    return;
                }
            }
        }
    }
}
