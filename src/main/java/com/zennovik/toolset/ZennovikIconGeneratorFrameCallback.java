package com.zennovik.toolset;

import android.graphics.Bitmap;

public interface ZennovikIconGeneratorFrameCallback {

    void onThumbnailAvailable(String filePath, Bitmap thumb, long pts, long seq);

    void onThumbnailFinish(long seq, long pts);//indicate all tumbnail are ready

    void onThumbnailError(long seq, String errMsg);

}
