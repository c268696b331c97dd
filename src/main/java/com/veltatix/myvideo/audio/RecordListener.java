package com.veltatix.myvideo.audio;

/**
 * Hears a RecordManager recording, on the main thread. onComplete comes first, once the output
 * file is made and sound is being taken, with that file's path; onSamples and onProgress then come
 * every callback interval with the waveform so far and the milliseconds recorded; onDuration and
 * then onStart come when the recording has ended and its file is complete. onError reports a
 * failure of the microphone, onFailure one of the output file. This recorder does not hand out its
 * PCM buffers (onPcmData).
 */
public interface RecordListener {
    void onComplete(String path);

    void onSamples(float[] amplitudes, int recordedMillis, String path);

    void onPcmData(short[] samples, int size);

    void onDuration(String path, long durationMillis);

    void onError(int code, String message);

    void onStart();

    void onFailure(String message);

    void onProgress(int recordedMillis);
}
