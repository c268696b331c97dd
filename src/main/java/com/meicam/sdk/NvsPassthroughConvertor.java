/*
 * Queues native media conversion tasks and relays their completion and progress to a listener.
 * nativeInit creates a native context whose handle m_contextInterface is passed to every native
 * call. convertMediaFile books a task and returns its id, cancelTask stops one by that id, and
 * release closes the context and drops the listener. The public notifyFinish and notifyProgress
 * pass events to the callback, posting them through the stored Handler when one is set and
 * otherwise calling it on the caller's thread. Native calls run inside synchronized (this), so
 * booking, cancelling and closing do not overlap.
 */
package com.meicam.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class NvsPassthroughConvertor {
    public static final int PASSTHROUGH_ERROR_NO_ERROR = 0,
            PASSTHROUGH_ERROR_CANCEL = 1,
            PASSTHROUGH_ERROR_AUDIOENCODER_SETUP = 2,
            PASSTHROUGH_ERROR_AUDIODECODER_SETUP = 3,
            PASSTHROUGH_ERROR_PROCESS_VIDEO = 4,
            PASSTHROUGH_ERROR_PROCESS_AUDIO = 5,
            PASSTHROUGH_ERROR_INVALID_DATA = 6,
            PASSTHROUGH_ERROR_IOERROR = 7,
            PASSTHROUGH_ERROR_CONVERTFILE = 8,
            PASSTHROUGH_ERROR_UNKNOWN = 65535;
    public static final int PASSTHROUGH_TYPE_ALL = 0 ,//音视频都需要直通
                            PASSTHROUGH_TYPE_ONLYVIDEO = 1, //只需要视频直通，其他都转换
                            PASSTHROUGH_TYPE_DISABLETRANSCODE = 2; //不允许转换
    public static final String PASSTHROUGH_OPTIMIZE_FOR_NETWORK_USE = "optimize-for-network-use";
    public static final String PASSTHROUGH_CREATION_TIME = "creation time";
    public static final String PASSTHROUGH_METADATADESCRIPTION = "metadata description";

    /**
     * One conversion input: a file path and a trim range in which trimIn defaults to 0 and trimOut
     * to -1. The values go to the native converter as they stand.
     */
    public static class NvsPassthroughFileInfo{
        public String filePath ;
        public long trimIn = 0;
        public long trimOut = -1;
        public NvsPassthroughFileInfo() {

        }

    }
    public interface PassthroughConvertorCallback {
        void onFinish(long taskid, int error, String error_message);
        void onProgress(long taskid, float progress);
    }

    private final String TAG = "NvsPassthroughConvertor";
    /**
     * Native context handle; zero marks the convertor as released, which is what isReleased
     * reports.
     */
    private long m_contextInterface = 0;
    /**
     * The listener and its Handler sit in AtomicReferences so the notify methods can read them
     * from a thread other than the one that sets them.
     */
    private AtomicReference<PassthroughConvertorCallback> m_callback = new AtomicReference<>(null);
    private AtomicReference<Handler> mCallbackHanlder = new AtomicReference<>(null);

    private native void nativeCancelTask(long contextInterface, long taskID);
    /**
     * book a convert task for file to file.
     * @return background task id
     */
    private native long nativeConvertMediaFile(long contextInterface, List<NvsPassthroughFileInfo> filepath,
                                               String outputFolder,
                                               Hashtable<String, Object> config,
                                               int mode);
    private native void nativeClose(long contextInterface);
    private native long nativeInit();
    public NvsPassthroughConvertor () {
        m_contextInterface = nativeInit();
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }
    public void release() {
        if (isReleased())
        {
            return;
        }
        synchronized (this)
        {
            nativeClose(m_contextInterface);
            // Clearing the callback makes later notify calls find no listener, so their events are
            // dropped.
            m_callback.set(null);
            m_contextInterface = 0;
        }
    }

    public boolean isReleased() {
        return (m_contextInterface == 0) ? true : false;
    }

    /**
     * Returns the task id produced by the native side; the file list, output folder, config table
     * and mode are passed on unchanged under the lock.
     */
    public long convertMediaFile(List<NvsPassthroughFileInfo> filepath, String outputFolder,
                                 Hashtable<String, Object> config,
                                 int mode)
    {
        synchronized (this) {
            return nativeConvertMediaFile(m_contextInterface, filepath, outputFolder, config, mode);
        }
    }

    /**
     * Returns without any native call once the handle is zero.
     */
    public void cancelTask(final long taskid)
    {
        if (isReleased())
        {
            return;
        }
        synchronized (this) {
            nativeCancelTask(m_contextInterface, taskid);
        }
    }

    /**
     * A non-null callback with a null handler falls back to a main-looper Handler, so events then
     * reach the listener on the main thread. A null callback keeps whatever handler was passed.
     */
    public void setPassthroughConvertorCallback(PassthroughConvertorCallback callback, Handler handler) {
        m_callback.set(callback);
        mCallbackHanlder.set(handler);
        if (m_callback.get() != null && mCallbackHanlder.get() == null)
        {
            mCallbackHanlder.set(new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * With useMainLooper true and a non-null callback, events are posted to the main thread.
     * Otherwise the Handler stored earlier stays in place, and if there is none, events run on the
     * notifying thread.
     */
    public void setPassthroughConvertorCallback(PassthroughConvertorCallback callback, boolean useMainLooper) {
        m_callback.set(callback);
        if (m_callback.get() != null && useMainLooper)
        {
            mCallbackHanlder.set(new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Callback and handler are each read once into finals, so the posted Runnable uses the pair
     * seen at this moment even if either is replaced before it runs.
     */
    public void notifyFinish(final long taskid, final int error, final String error_message) {
        final PassthroughConvertorCallback callback = m_callback.get();
        final Handler handler = mCallbackHanlder.get();
        if (callback != null) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(taskid, error, error_message);
                    }
                });
            } else {
                callback.onFinish(taskid, error, error_message);
            }
        }
    }

    /**
     * Same delivery as notifyFinish: posted through the handler when one is set, otherwise called
     * directly on this thread.
     */
    public void notifyProgress(final long taskid, final float progress) {
        final PassthroughConvertorCallback callback = m_callback.get();
        final Handler handler = mCallbackHanlder.get();
        if (callback != null) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(taskid, progress);
                    }
                });
            } else {
                callback.onProgress(taskid, progress);
            }
        }
    }
}
