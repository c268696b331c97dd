package com.zennovik.toolset;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrilia.story.c.b_2;

import java.util.HashMap;

public class ZennovikWaveformDataGenerator implements ZennovikNativeWaveformCallback {
    private final String TAG = b_2.a("");
    private long m_waveformDataGenerator = 0;
    private long m_nextTaskId = 1;

    private static class Task {
        long taskId;
        long waveformTaskId;
        public String m_audioFilePath;
        public long m_audioFileSampleCount;
        public long m_samplesPerGroup;
        public WaveformData m_data;
    }

    private HashMap<Long, Task> m_taskMap = new HashMap<Long, Task>();

    public interface WaveformDataCallback {
        void onWaveformDataReady(long taskId, String audioFilePath, long audioFileSampleCount, long waveformDataSamplesPerGroup, float[] leftWaveformData, float[] rightWaveformData);
        void onWaveformDataGenerationFailed(long taskId, String audioFilePath, long audioFileSampleCount);
    }

    private WaveformDataCallback m_waveformDataCallback;

    public ZennovikWaveformDataGenerator() {
        ZennovikToolset.checkComponents();
        m_waveformDataGenerator = nativeInit();
    }

    private void finishWaveformDataFetchingTask(long taskId, boolean delayed) {
        Log.d(TAG, b_2.a("") + taskId);

        Task task = this.m_taskMap.get(taskId);
        this.m_taskMap.remove(taskId);
        if (task == null) {
            return;
        }

        final WaveformDataCallback waveformDataCallback = this.m_waveformDataCallback;
        if (waveformDataCallback == null) {
            return;
        }

        final String audioFilePath = task.m_audioFilePath;
        final long audioFileSampleCount = task.m_audioFileSampleCount;
        final long samplesPerGroup = task.m_samplesPerGroup;
        final float[] leftWaveFormData = task.m_data.getWaveformData(true);
        final float[] rightWaveFormData = task.m_data.getWaveformData(false);

        task.m_data.Uninit();

        Log.d(TAG, b_2.a("") + taskId);

        if (!delayed) {
            waveformDataCallback.onWaveformDataReady(taskId, audioFilePath, audioFileSampleCount, samplesPerGroup, leftWaveFormData, rightWaveFormData);
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());

        Runnable r = new Runnable() {
            public void run() {
                waveformDataCallback.onWaveformDataReady(taskId, audioFilePath, audioFileSampleCount, samplesPerGroup, leftWaveFormData, rightWaveFormData);
            }
        };

        handler.post(r);
    }

    @Override
    public void notifyWaveformDataReady(long waveformTaskId, long waveformDataSamplesPerGroup, long audioSampleCount) {
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable r = new Runnable() {
            public void run() {
                long taskId = 0;
                for (HashMap.Entry<Long, Task> entry : m_taskMap.entrySet()) {
                    Task t = entry.getValue();

                    if (t.waveformTaskId == waveformTaskId) {
                        t.m_samplesPerGroup = waveformDataSamplesPerGroup;
                        taskId = t.taskId;
                        break;
                    }
                }

                if (taskId != 0) {
                    finishWaveformDataFetchingTask(taskId, false);
                }
            }
        };

        handler.post(r);
    }

    public long generateWaveformData(String audioFilePath, long samplesPerGroup, long sampleFrom, long sampleCount, int cpuCoreCount) {
        Log.i(TAG, String.format(b_2.a(""), sampleFrom, sampleCount));

        if (isReleased()) {
            return 0;
        }

        if (audioFilePath == null || samplesPerGroup <= 0) {
            return 0;
        }

        long audioFileSampleCount = this.nativeGetAudioFileSampleCount(m_waveformDataGenerator, audioFilePath);
        if (audioFileSampleCount <= 0) {
            return 0;
        }

        WaveformData waveformData = new WaveformData(audioFilePath, samplesPerGroup);

        long waveformTaskId = nativeFetchWaveformData(m_waveformDataGenerator, audioFilePath, samplesPerGroup, sampleFrom, sampleCount, waveformData.getNativeWaveformData(), this);
        if (waveformTaskId == 0) {
            waveformData.Uninit();
            return 0;
        }

        Log.d(TAG, b_2.a(""));

        Task task = new Task();

        task.taskId = m_nextTaskId++;
        task.waveformTaskId = waveformTaskId;
        task.m_audioFilePath = audioFilePath;
        task.m_audioFileSampleCount = audioFileSampleCount;
        task.m_samplesPerGroup = samplesPerGroup;
        task.m_data = waveformData;

        this.m_taskMap.put(task.taskId, task);

        Log.d(TAG, b_2.a(""));

        return task.taskId;
    }

    public long getAudioFileDuration(String audioFilePath) {
        if (audioFilePath == null) {
            return 0;
        }
        return this.nativeGetAudioFileDuration(m_waveformDataGenerator, audioFilePath);
    }

    public long getAudioFileSampleCount(String audioFilePath) {
        if (audioFilePath == null) {
            return 0;
        }
        return this.nativeGetAudioFileSampleCount(m_waveformDataGenerator, audioFilePath);
    }

    public void cancelTask(long taskId) {
        Task task = this.m_taskMap.get(taskId);
        if (task != null) {
            if (!this.isReleased()) {
                this.nativeCancelTask(m_waveformDataGenerator, task.waveformTaskId);
                task.m_data.Uninit();
            }
            this.m_taskMap.remove(taskId);
        }
    }

    public boolean isReleased() {
        return (this.m_waveformDataGenerator == 0);
    }

    public void release() {
        if (isReleased()) {
            return;
        }

        for (HashMap.Entry<Long, Task> entry : m_taskMap.entrySet()) {
            Task t = entry.getValue();
            this.nativeCancelTask(m_waveformDataGenerator, t.waveformTaskId);
            t.m_data.Uninit();
        }
        m_taskMap.clear();

        m_waveformDataCallback = null;

        this.nativeClose(m_waveformDataGenerator);
        m_waveformDataGenerator = 0;
    }

    public void setWaveformDataCallback(WaveformDataCallback waveformDataCallback) {
        m_waveformDataCallback = waveformDataCallback;
    }

    private native long nativeInit();
    private native long nativeFetchWaveformData(long waveformDataGenerator, String audioFilePath, long samplesPerGroup, long sampleFrom, long sampleCount, long waveformData, ZennovikNativeWaveformCallback _this);
    private native void nativeCancelTask(long waveformDataGenerator, long taskId);
    private native long nativeGetAudioFileDuration(long waveformDataGenerator, String audioFilePath);
    private native long nativeGetAudioFileSampleCount(long waveformDataGenerator, String audioFilePath);
    private native void nativeClose(long waveformDataGenerator);
}
