package com.veltatix.myvideo.audio;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Records the microphone into a WAV file (16-bit PCM after a 44-byte header) in the output folder,
 * under the file name given, until stop() or the longest duration. Its listener hears, on the main
 * thread, the file's path when recording begins, the waveform every callback interval (one peak
 * amplitude, 0 to 1, per 1/pointsPerSecond of sound) and the end once the file is complete.
 */
public final class RecordManager {
    private static final RecordManager instance = new RecordManager();

    /** How AudioRecord is opened: source, sample rate, channel mask and encoding. */
    public static final class Config {
        public final int audioSource;
        public final int sampleRate;
        public final int channelConfig;
        public final int audioFormat;

        public Config(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Config config;
    private RecordListener listener;
    private long maxDuration;
    private long callbackInterval;
    private String outputDir;
    private String fileName;
    private int pointsPerSecond;
    private volatile boolean recording;
    private volatile Thread recordThread;

    public static RecordManager getInstance() {
        return instance;
    }

    public RecordManager setConfig(Config config) {
        this.config = config;
        return this;
    }

    public RecordManager setListener(RecordListener listener) {
        this.listener = listener;
        return this;
    }

    /** The longest recording, in milliseconds. */
    public RecordManager setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    /** How often, in milliseconds, the listener hears the waveform. */
    public RecordManager setCallbackInterval(long callbackInterval) {
        this.callbackInterval = callbackInterval;
        return this;
    }

    public RecordManager setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public RecordManager setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** How many waveform points a second of sound gives (the timeline's pixels per second). */
    public RecordManager setRecordDuration(int pointsPerSecond) {
        this.pointsPerSecond = pointsPerSecond;
        return this;
    }

    /** Starts a recording on its own thread; one already running is left as it is. */
    public void start(Context context) {
        if (recording) {
            return;
        }
        recording = true;
        final String path = new File(outputDir == null ? context.getCacheDir().getAbsolutePath() : outputDir, fileName).getAbsolutePath();
        final Thread previous = recordThread;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException ignored) {
                    }
                }
                record(path);
            }
        }, "RecordManager");
        recordThread = thread;
        thread.start();
    }

    /** Ends the recording; its file is completed on the recording thread. */
    public void stop() {
        recording = false;
    }

    private void record(final String path) {
        final RecordListener listener = this.listener;
        int channels = config.channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat, Math.max(bufferSize, 2048));
            audioRecord.startRecording();
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            if (recordThread == Thread.currentThread()) {
                recording = false;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(1, String.valueOf(e.getMessage()));
                    }
                }
            });
            return;
        }
        RandomAccessFile file = null;
        try {
            File out = new File(path);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            file = new RandomAccessFile(out, "rw");
            file.setLength(0);
            file.write(new byte[44]);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onComplete(path);
                    }
                }
            });
            int framesPerPoint = Math.max(1, config.sampleRate / Math.max(1, pointsPerSecond));
            long framesPerCallback = Math.max(1L, config.sampleRate * callbackInterval / 1000L);
            float[] points = new float[64];
            int pointCount = 0;
            int pointFrames = 0;
            float peak = 0f;
            long frames = 0;
            long lastCallback = 0;
            short[] buffer = new short[Math.max(bufferSize, 2048) / 2];
            byte[] bytes = new byte[buffer.length * 2];
            while (recording && recordThread == Thread.currentThread() && (maxDuration <= 0 || frames * 1000L / config.sampleRate < maxDuration)) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                for (int i = 0; i < read; i++) {
                    bytes[i * 2] = (byte) buffer[i];
                    bytes[i * 2 + 1] = (byte) (buffer[i] >> 8);
                    peak = Math.max(peak, Math.abs(buffer[i]) / 32768f);
                    if (i % channels == channels - 1 && ++pointFrames >= framesPerPoint) {
                        if (pointCount == points.length) {
                            points = Arrays.copyOf(points, pointCount * 2);
                        }
                        points[pointCount++] = peak;
                        pointFrames = 0;
                        peak = 0f;
                    }
                }
                file.write(bytes, 0, read * 2);
                frames += read / channels;
                if (frames - lastCallback >= framesPerCallback) {
                    lastCallback = frames;
                    final float[] wave = Arrays.copyOf(points, pointCount);
                    final int millis = (int) (frames * 1000L / config.sampleRate);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSamples(wave, millis, path);
                                listener.onProgress(millis);
                            }
                        }
                    });
                }
            }
            writeHeader(file, config.sampleRate, channels);
            file.close();
            file = null;
            final long duration = frames * 1000L / config.sampleRate;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDuration(path, duration);
                        listener.onStart();
                    }
                }
            });
        } catch (IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFailure(String.valueOf(e.getMessage()));
                    }
                }
            });
        } finally {
            if (recordThread == Thread.currentThread()) {
                recording = false;
            }
            try {
                audioRecord.stop();
            } catch (Exception ignored) {
            }
            audioRecord.release();
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The RIFF/WAVE header of 16-bit PCM, with the sizes of what was written. */
    private static void writeHeader(RandomAccessFile file, int sampleRate, int channels) throws IOException {
        long dataSize = file.length() - 44L;
        file.seek(0L);
        file.writeBytes("RIFF");
        file.writeInt(Integer.reverseBytes((int) (dataSize + 36L)));
        file.writeBytes("WAVEfmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes((short) channels));
        file.writeInt(Integer.reverseBytes(sampleRate));
        file.writeInt(Integer.reverseBytes(sampleRate * channels * 2));
        file.writeShort(Short.reverseBytes((short) (channels * 2)));
        file.writeShort(Short.reverseBytes((short) 16));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes((int) dataSize));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
