package com.zennovik.toolset;

import android.graphics.Bitmap;
import android.util.Log;

import com.garrilia.story.c.b_2;

public class ZennovikIconGenerator {
    private final String TAG = b_2.a("");

    public interface IconCallback {
        void onIconReady(Bitmap bitmap, long time, long request_id);
    }


    private long m_iconGenerator = 0;
    private IconCallback m_iconCallback;
    private ZennovikThumbCache m_cache = new ZennovikThumbCache();


    public ZennovikIconGenerator() {
        ZennovikToolset.checkComponents();

        m_iconGenerator = nativeInit();
    }

    public void setIconCallback(IconCallback _callback) {
        this.m_iconCallback = _callback;
    }

    public long getIcon(String filePath, long pts, int mediaType) {
        // Single-frame formats always use the first frame
        if (filePath.endsWith(b_2.a("")) || filePath.endsWith(b_2.a("")) ||
                filePath.endsWith(b_2.a(""))) {
            pts = 0;
        }
        long reqId = 0;
        if (!isReleased()) {
            reqId = nativeGetIcon(m_iconGenerator, filePath, pts, mediaType,
                    new ZennovikIconGeneratorFrameCallback() {
                        @Override
                        public void onThumbnailAvailable(final String filePath, final Bitmap thumb,
                                                         final long pts, final long seq) {
                            if (m_iconCallback != null) {
                                m_cache.putBitmap(filePath, pts, thumb);
                                m_iconCallback.onIconReady(thumb, pts, seq);
                            }
                        }

                        @Override
                        public void onThumbnailFinish(final long pts, final long seq) {

                        }

                        @Override
                        public void onThumbnailError(final long seq, final String msg) {
                            Log.e(b_2.a(""), b_2.a("") + msg);

                        }
                    });
        }
        Log.d(TAG, String.format(b_2.a(""), filePath, pts, reqId));

        return reqId;
    }

    public Bitmap getIconFromCache(final String filePath, final long pts, int mediaType) {
        return m_cache.getBitmap(filePath, pts);
    }

    public void cancelTask(long seq) {
        Log.d(TAG, String.format(b_2.a(""), seq));

        if (isReleased()) return;
        if (seq > 0) {
            nativeCancelTask(m_iconGenerator, seq);
        }
    }

    public boolean isReleased() {
        return m_iconGenerator == 0;
    }

    public void release() {
        if (!isReleased()) {
            m_iconCallback = null;
            nativeClose(m_iconGenerator);
            m_iconGenerator = 0;
        }
    }


    private native long nativeInit();

    private native void nativeClose(long writer);

    private native long nativeGetIcon(long iconGenerator, String filePath, long pts, int mediaType, ZennovikIconGeneratorFrameCallback _cb);

    private native void nativeCancelTask(long iconGenerator, long seq);


}
