package com.veltatix.myvideo.manager;

import com.veltatix.base.callback.EngineCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor screens' callbacks on the engine: each registered one is told when the preview's first
 * frame is shown (StreamingStateListener.onFirstVideoFramePresented).
 */
public final class EngineCallbackManager {
    private static final EngineCallbackManager INSTANCE = new EngineCallbackManager();
    private final List<EngineCallback> callbacks = new ArrayList<>();

    public static EngineCallbackManager getInstance() {
        return INSTANCE;
    }

    public void register(EngineCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(EngineCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyCallbacks() {
        for (EngineCallback callback : new ArrayList<>(callbacks)) {
            callback.onCallback();
        }
    }
}
