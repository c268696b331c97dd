package org.galsatia;

/** Listener of finished HTTP calls: TimingEventListener hands it each call's metrics when the call ends or fails. */
public interface ErrorHandler {

    void handle(CallMetrics metrics);
}
