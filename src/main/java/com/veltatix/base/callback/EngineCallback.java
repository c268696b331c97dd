package com.veltatix.base.callback;

/** Told by EngineCallbackManager when the engine has shown the preview's first frame. */
public interface EngineCallback {
    void onCallback();
}
