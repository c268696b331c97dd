// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Converts a media file; with no codec here the output is a copy of the source. Progress and the
 * end are reported through the callback's handler (the main looper when asked for).
 */
public class NvsMediaFileConvertor {
    public static final int CONVERTOR_ERROR_NO_ERROR = 0;
    public static final int CONVERTOR_ERROR_CANCEL = 1;
    public static final int CONVERTOR_ERROR_UNKNOWN = 0xffff;

    private MeidaFileConvertorCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Long> canceled = new HashSet<>();
    private long nextTaskId = 1;
    private boolean released;

    public interface MeidaFileConvertorCallback {
        void onProgress(long taskId, float progress);

        void onFinish(long taskId, String srcFile, String dstFile, int errorCode);

        void notifyAudioMuteRage(long taskId, long startTime, long endTime);
    }

    public void setMeidaFileConvertorCallback(MeidaFileConvertorCallback callback, boolean callbackInMainThread) {
        setMeidaFileConvertorCallback(callback, callbackInMainThread ? new Handler(Looper.getMainLooper()) : null);
    }

    public void setMeidaFileConvertorCallback(MeidaFileConvertorCallback callback, Handler handler) {
        this.callback = callback;
        Looper looper = Looper.myLooper();
        this.handler = handler != null ? handler : new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public long convertMeidaFile(String srcFilePath, String dstFilePath, boolean isReverseConvert, long fromPosition, long toPosition, Hashtable<String, Object> options) {
        if (released || srcFilePath == null || dstFilePath == null) {
            return -1;
        }
        long taskId = nextTaskId++;
        handler.post(() -> {
            MeidaFileConvertorCallback target = callback;
            if (canceled.remove(taskId)) {
                if (target != null) {
                    target.onFinish(taskId, srcFilePath, dstFilePath, CONVERTOR_ERROR_CANCEL);
                }
                return;
            }
            int error = copy(srcFilePath, dstFilePath) ? CONVERTOR_ERROR_NO_ERROR : CONVERTOR_ERROR_UNKNOWN;
            if (target != null) {
                if (error == CONVERTOR_ERROR_NO_ERROR) {
                    target.onProgress(taskId, 1f);
                }
                target.onFinish(taskId, srcFilePath, dstFilePath, error);
            }
        });
        return taskId;
    }

    public void cancelTask(long taskId) {
        canceled.add(taskId);
    }

    public void release() {
        released = true;
        callback = null;
    }

    private static boolean copy(String src, String dst) {
        File target = new File(dst);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
