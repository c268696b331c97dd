package org.galvalor.stark.core.thread;

import java.util.concurrent.Executor;

import renvolix.Task3;

/** The executors of the stark core's screens. */
public final class AppExecutors {
    public static final Executor BACKGROUND = Task3.BACKGROUND_EXECUTOR;

    private AppExecutors() {
    }
}
