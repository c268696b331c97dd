package org.galvalor.stark.core.executor;

import java.util.concurrent.Executor;

import tasks.Task;

/** The executors that the stark adapters hand their {@link Task}s to. */
public final class TaskExecutors {
    public static final Executor BACKGROUND = Task.executor;
    public static final Executor UI_EXECUTOR = Task.UI_EXECUTOR;

    private TaskExecutors() {
    }
}
