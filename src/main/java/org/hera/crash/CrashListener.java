package org.hera.crash;

/**
 * One part of the crash handling: it may take an uncaught exception itself (handle), adds what it
 * knows to the crash record (onCrash) and tidies up after the record is saved (onFinish).
 */
public abstract class CrashListener {

    public enum HandleResult {
        /** Not taken: the crash goes on to be recorded. */
        DEFAULT,
        /** Taken by the listener: nothing more is done. */
        HANDLED,
        /** The process is killed at once. */
        KILL
    }

    public HandleResult handle(Thread thread, Throwable throwable) {
        return HandleResult.DEFAULT;
    }

    public void onCrash(HeraStore store, Thread thread, Throwable throwable) {
    }

    public void onFinish() {
    }
}
