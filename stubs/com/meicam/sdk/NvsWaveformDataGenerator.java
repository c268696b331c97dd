// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Waveform data of an audio file: with no decoder here, every group is silence (min and max 0),
 * in as many groups as the file's samples make. Results come on the main looper.
 */
public class NvsWaveformDataGenerator {
    private static final int DEFAULT_SAMPLE_RATE = 44100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Long> canceled = new HashSet<>();
    private WaveformDataCallback callback;
    private long nextTaskId = 1;

    public interface WaveformDataCallback {
        void onWaveformDataReady(long taskId, String audioFilePath, long audioFileDuration, long samplesPerGroup, byte[] leftWaveformData, byte[] rightWaveformData);

        void onWaveformDataGenerationFailed(long taskId, String audioFilePath, long samplesPerGroup);
    }

    public void setWaveformDataCallback(WaveformDataCallback callback) {
        this.callback = callback;
    }

    public long getAudioFileDuration(String audioFilePath) {
        NvsAVFileInfo info = NvsAVFileInfo.read(audioFilePath);
        return info == null ? 0 : info.getDuration();
    }

    public long getAudioFileSampleCount(String audioFilePath) {
        return getAudioFileDuration(audioFilePath) * sampleRate(audioFilePath) / 1000000L;
    }

    public long generateWaveformData(String audioFilePath, long samplesPerGroup, long startTime, long endTime, int flags) {
        if (audioFilePath == null || samplesPerGroup <= 0) {
            return 0;
        }
        long taskId = nextTaskId++;
        handler.post(() -> {
            WaveformDataCallback target = callback;
            if (canceled.remove(taskId) || target == null) {
                return;
            }
            long duration = getAudioFileDuration(audioFilePath);
            long end = endTime <= 0 || endTime > duration ? duration : endTime;
            if (duration <= 0 || startTime >= end) {
                target.onWaveformDataGenerationFailed(taskId, audioFilePath, samplesPerGroup);
                return;
            }
            long samples = (end - startTime) * sampleRate(audioFilePath) / 1000000L;
            int groups = (int) ((samples + samplesPerGroup - 1) / samplesPerGroup);
            target.onWaveformDataReady(taskId, audioFilePath, duration, samplesPerGroup, new byte[groups * 2], new byte[groups * 2]);
        });
        return taskId;
    }

    public void cancelTask(long taskId) {
        canceled.add(taskId);
    }

    public void release() {
        callback = null;
    }

    private static long sampleRate(String audioFilePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(audioFilePath);
            String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
            return rate == null ? DEFAULT_SAMPLE_RATE : Long.parseLong(rate.trim());
        } catch (RuntimeException e) {
            return DEFAULT_SAMPLE_RATE;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
