package org.galsatia;

/** Told by HttpExecutor each time a failed call is sent again. */
public interface RetryListener {

    void onRetry();
}
