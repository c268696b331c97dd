package com.zennovik.toolset;

public interface ToolsetListener {
    void onProgress(float progress);

    void onSuccess();

    void onFailure();
}
