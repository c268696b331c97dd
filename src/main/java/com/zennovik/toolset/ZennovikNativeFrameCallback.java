package com.zennovik.toolset;

public interface ZennovikNativeFrameCallback {
    void onThumbnailAvailable(long pts, long seq);

    void onThumbnailFinish(long pts, long seq);

    void onThumbnailError(long pts, String msg);
}
