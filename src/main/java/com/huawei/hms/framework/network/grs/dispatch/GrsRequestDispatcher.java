package com.huawei.hms.framework.network.grs.dispatch;

import android.content.Context;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.ResultCallback;
import com.huawei.hms.framework.network.grs.cache.GrsCache;
import com.huawei.hms.framework.network.grs.dispatch.model.PendingRequest;
import com.huawei.hms.framework.network.grs.util.ResponseCache;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class GrsRequestDispatcher {

    private GrsCache grsClient;

    private ExecutorService executor = ExecutorsUtils.newCachedThreadPool(StringDecoder.decode(""));

    /**
     * Thread safety
     */
    private Map<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>(16);
    private final Object lock = new Object();

    private void notifyResult(GrsResult result, ResultCallback callback) {
        if (callback != null) {
            if (result == null) {
                Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
                callback.onFailure();
            } else {
                Logger.v(StringDecoder.decode(""), StringDecoder.decode(""));
                callback.onResponse(result);
            }
        }
    }

    /**
     * Reuses a pending request for the same key; returns null while a cached response is still valid.
     */
    public GrsResult query(final GrsBaseInfo baseInfo, final Context context, final String serviceName) {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + serviceName);
        final String grsParasKey = baseInfo.getGrsParasKey(false, true, context);
        Future<GrsResult> queryServers;
        synchronized (this.lock) {
            ResponseCache.CacheEntry entry = ResponseCache.getEntry(grsParasKey);
            PendingRequest pendingRequest = this.pendingRequests.get(grsParasKey);
            if (pendingRequest == null || !pendingRequest.isValid()) {
                if (entry == null || !entry.isValid()) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    Callable<GrsResult> task = new Callable<GrsResult>() {
                        @Override
                        public GrsResult call() {
                            return new GrsQueryTask(baseInfo, context, GrsRequestDispatcher.this.grsClient).queryServers(GrsRequestDispatcher.this.executor, serviceName);
                        }
                    };
                    queryServers = this.executor.submit(task);
                    this.pendingRequests.put(grsParasKey, new PendingRequest(queryServers));
                } else {
                    return null;
                }
            } else {
                queryServers = pendingRequest.getFuture();
            }
        }
        try {
            return queryServers.get();
        } catch (CancellationException | ExecutionException | InterruptedException e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    public void queryAsync(final GrsBaseInfo baseInfo, final Context context, final ResultCallback callback, final String serviceName) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                GrsRequestDispatcher.this.notifyResult(GrsRequestDispatcher.this.query(baseInfo, context, serviceName), callback);
            }
        });
    }

    public void setGrsClient(GrsCache grsClient) {
        this.grsClient = grsClient;
    }

    public void removePending(String key) {
        synchronized (this.lock) {
            this.pendingRequests.remove(key);
        }
    }
}
