package com.garrilia.story.helper.task;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableInt;

import com.garrilia.story.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.TaskQueue;

/**
 * One step of the start-up queue (TaskQueue) that MainActivity runs one at a time, in the order
 * of their ids. A task does its work in doTaskWork and calls finish when it is done, which moves
 * the queue on to the next task.
 */
public abstract class BaseTask {
    public final int id;

    public BaseTask(int id) {
        this.id = id;
    }

    // Bit 0 of the mask selects the default id.
    public BaseTask(int id, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 1 : id);
    }

    public abstract void doTaskWork(AppCompatActivity activity);

    public void show(MainActivity activity) {
        doTaskWork(activity);
    }

    /**
     * Moves the queue to the next task: MainActivity's page index runs the task at the new index.
     */
    public void finish() {
        TaskQueue queue = TaskQueue.get();
        ObservableInt pageIndex = queue.pageIndex;
        if (pageIndex != null) {
            pageIndex.set(queue.currentIndex + 1);
        }
    }
}
