package com.mbridge.msdk.foundation.same.task;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskManager {

    ThreadPoolExecutor executor;
    HashMap<Long, LoadTask> tasks;
    WeakReference<Context> contextRef;

    public TaskManager(Context context) {
        executor = new ThreadPoolExecutor(
                1, 5, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        executor.allowCoreThreadTimeOut(true);
        tasks = new HashMap<>();
        contextRef = new WeakReference<>(context);
    }


    public TaskManager(Context context, int maxConcurrentNum) {
        if (maxConcurrentNum == 0) {
            executor = new ThreadPoolExecutor(1, 5, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        } else {
            executor = new ThreadPoolExecutor(
                    maxConcurrentNum, maxConcurrentNum * 2 + 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());

        }
        executor.allowCoreThreadTimeOut(true);
        tasks = new HashMap<>();
        contextRef = new WeakReference<>(context);
    }


    /**
     * push task to the queue
     */
    public final void submit(LoadTask task) {
        registerTask(task, null);
        executor.execute(task);
    }

    /**
     * register the task into hashmap
     */
    private synchronized void registerTask(LoadTask task, LoadTask.TaskListener userListener) {
        tasks.put(task.taskId, task);
        task.listener = new LoadTask.TaskListener() {
            @Override
            public void onStateChanged(LoadTask.TaskState taskState) {
                if (taskState == LoadTask.TaskState.FINISHED) {
                    tasks.remove(task.taskId);
                } else if (taskState == LoadTask.TaskState.ERROR) {
                    tasks.remove(task.taskId);
                } else if (taskState == LoadTask.TaskState.DETACHED) {
                    Context context = contextRef.get();
                    if (context == null) {
                        stopAll();
                    }
                }
                if (userListener != null) {
                    userListener.onStateChanged(taskState);
                }
            }
        };
    }

    public final void submitWithListener(LoadTask task, LoadTask.TaskListener userListener) {
        registerTask(task, userListener);
        executor.execute(task);
    }

    /**
     * stop all of the tasks
     */
    public final synchronized void stopAll() {
        try {
            Set<Map.Entry<Long, LoadTask>> set = tasks.entrySet();
            Iterator<Map.Entry<Long, LoadTask>> iterator = set.iterator();
            while (iterator.hasNext()) {
                iterator.next().getValue().cancel();
            }
            tasks.clear();
        } catch (Exception e) {
        }
    }
}
