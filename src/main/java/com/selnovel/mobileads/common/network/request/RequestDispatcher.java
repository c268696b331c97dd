package com.selnovel.mobileads.common.network.request;

import java.util.concurrent.BlockingQueue;

public final class RequestDispatcher extends Thread {

    /**
     * The queue of ad requests to service.
     */
    public BlockingQueue<AdRequest> mRequestQueue;

    /**
     * Creates a dispatcher that serves the requests of the given queue.
     */
    public RequestDispatcher(BlockingQueue<AdRequest> queue) {
        this.mRequestQueue = queue;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                AdRequest request = mRequestQueue.take();
                request.request();
            }
        } catch (InterruptedException e) {
        }
    }
}
