// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The engine's state machine without a renderer: playback moves the timeline position in 40 ms
 * steps on the main looper and reports it, seeking sets it, and compiling reports progress and
 * leaves an empty file at the output path. The licence file given to init is kept and never
 * verified, so the engine stays unlicensed.
 */
public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    public static final int STREAMING_ENGINE_STATE_CAPTUREPREVIEW = 1;
    public static final int STREAMING_ENGINE_STATE_CAPTURERECORDING = 2;
    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;
    public static final int STREAMING_ENGINE_STATE_SEEKING = 4;
    public static final int STREAMING_ENGINE_STATE_COMPILE = 5;

    private static final long FRAME_INTERVAL_MS = 40;
    private static final int COMPILE_STEP = 10;

    private static NvsStreamingContext instance;

    private final Context context;
    private final String licenseFilePath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;
    private HardwareErrorCallback hardwareErrorCallback;
    private StreamingEngineCallback streamingEngineCallback;
    private SeekingCallback seekingCallback;
    private Hashtable<String, Object> compileConfigurations;
    private int customCompileVideoHeight;
    private int imageReaderCount;
    private int state = STREAMING_ENGINE_STATE_STOPPED;
    private NvsTimeline activeTimeline;
    private Runnable pending;
    private boolean compilingPaused;

    private NvsStreamingContext(Context context, String licenseFilePath) {
        this.context = context;
        this.licenseFilePath = licenseFilePath;
    }

    public static NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext(context.getApplicationContext(), licenseFilePath);
        }
        return instance;
    }

    /** The context made by init, or null before it. */
    public static NvsStreamingContext getInstance() {
        return instance;
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoEditRes, NvsRational videoFps, NvsAudioResolution audioEditRes) {
        if (videoEditRes == null || videoEditRes.imageWidth <= 0 || videoEditRes.imageHeight <= 0) {
            return null;
        }
        return new NvsTimeline(videoEditRes, videoFps, audioEditRes);
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null) {
            return false;
        }
        if (timeline == activeTimeline) {
            stop();
        }
        return true;
    }

    /** This stand-in is no release of the engine: its version is 0.0.0. */
    public SdkVersion getSdkVersion() {
        return new SdkVersion();
    }

    /** The engine's own effects and transitions: it renders none, so it names none. */
    public List<String> getAllBuiltinVideoFxNames() {
        return new ArrayList<>();
    }

    public List<String> getAllBuiltinVideoTransitionNames() {
        return new ArrayList<>();
    }

    /** Frames between key frames of a video; with no decoder here, unknown (0). */
    public int detectVideoFileKeyframeInterval(String videoFilePath) {
        return 0;
    }

    public NvsAVFileInfo getAVFileInfo(String avFilePath) {
        return NvsAVFileInfo.read(avFilePath);
    }

    public NvsVideoFrameRetriever createVideoFrameRetriever(String videoFilePath) {
        return new NvsVideoFrameRetriever(videoFilePath);
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline == null || liveWindow == null) {
            return false;
        }
        liveWindow.timeline = timeline;
        return true;
    }

    public boolean connectTimelineWithLiveWindowExt(NvsTimeline timeline, NvsLiveWindowExt liveWindow) {
        if (timeline == null || liveWindow == null) {
            return false;
        }
        liveWindow.timeline = timeline;
        return true;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
        compileCallback2 = callback;
    }

    public void setHardwareErrorCallback(HardwareErrorCallback callback) {
        hardwareErrorCallback = callback;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        streamingEngineCallback = callback;
    }

    public void setSeekingCallback(SeekingCallback callback) {
        seekingCallback = callback;
    }

    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
        compileConfigurations = configurations;
    }

    public void setCustomCompileVideoHeight(int videoHeight) {
        customCompileVideoHeight = videoHeight;
    }

    public void setImageReaderCount(int count) {
        imageReaderCount = count;
    }

    public void clearCachedResources(boolean asynchronous) {
    }

    public int getStreamingEngineState() {
        return state;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? -1 : timeline.position;
    }

    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null || timestamp < 0 || timestamp > timeline.getDuration()) {
            return false;
        }
        stop();
        activeTimeline = timeline;
        timeline.position = timestamp;
        setState(STREAMING_ENGINE_STATE_SEEKING);
        post(() -> {
            setState(STREAMING_ENGINE_STATE_STOPPED);
            if (seekingCallback != null) {
                seekingCallback.onSeekingTimelinePosition(timeline, timestamp);
            }
        }, 0);
        return true;
    }

    /** Plays from startTime to endTime (-1: the end of the timeline), reporting each 40 ms step. */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode, boolean preload, int flags) {
        if (timeline == null) {
            return false;
        }
        long end = endTime < 0 || endTime > timeline.getDuration() ? timeline.getDuration() : endTime;
        if (startTime < 0 || startTime >= end) {
            return false;
        }
        stop();
        activeTimeline = timeline;
        timeline.position = startTime;
        setState(STREAMING_ENGINE_STATE_PLAYBACK);
        post(() -> {
            if (preload && playbackCallback != null) {
                playbackCallback.onPlaybackPreloadingCompletion(timeline);
            }
            if (streamingEngineCallback != null) {
                streamingEngineCallback.onFirstVideoFramePresented(timeline);
            }
            playStep(timeline, end);
        }, 0);
        return true;
    }

    private void playStep(NvsTimeline timeline, long end) {
        post(() -> {
            timeline.position = Math.min(timeline.position + FRAME_INTERVAL_MS * 1000, end);
            if (playbackCallback2 != null) {
                playbackCallback2.onPlaybackTimelinePosition(timeline, timeline.position);
            }
            if (timeline.position < end) {
                playStep(timeline, end);
                return;
            }
            pending = null;
            setState(STREAMING_ENGINE_STATE_STOPPED);
            if (playbackCallback != null) {
                playbackCallback.onPlaybackEOF(timeline);
            }
        }, FRAME_INTERVAL_MS);
    }

    /** Stops playback (reporting it stopped) or compiling (reporting it canceled). */
    public void stop() {
        stop(0);
    }

    public void stop(int flags) {
        if (state == STREAMING_ENGINE_STATE_STOPPED) {
            return;
        }
        int stoppedState = state;
        NvsTimeline timeline = activeTimeline;
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
        compilingPaused = false;
        setState(STREAMING_ENGINE_STATE_STOPPED);
        if (stoppedState == STREAMING_ENGINE_STATE_PLAYBACK && playbackCallback != null) {
            playbackCallback.onPlaybackStopped(timeline);
        } else if (stoppedState == STREAMING_ENGINE_STATE_COMPILE && compileCallback2 != null) {
            compileCallback2.onCompileCompleted(timeline, true);
        }
    }

    /** Compiles the range to outputFilePath: progress in steps of 10, then an empty file. */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath, int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || outputFilePath == null || startTime < 0 || endTime <= startTime) {
            return false;
        }
        stop();
        activeTimeline = timeline;
        setState(STREAMING_ENGINE_STATE_COMPILE);
        compileStep(timeline, 0, outputFilePath);
        return true;
    }

    private void compileStep(NvsTimeline timeline, int progress, String outputFilePath) {
        post(() -> {
            if (compilingPaused) {
                compileStep(timeline, progress, outputFilePath);
                return;
            }
            if (compileCallback != null) {
                compileCallback.onCompileProgress(timeline, progress);
            }
            if (progress < 100) {
                compileStep(timeline, progress + COMPILE_STEP, outputFilePath);
                return;
            }
            pending = null;
            boolean written = writeEmptyFile(outputFilePath);
            setState(STREAMING_ENGINE_STATE_STOPPED);
            if (compileCallback != null) {
                if (written) {
                    compileCallback.onCompileFinished(timeline);
                } else {
                    compileCallback.onCompileFailed(timeline);
                }
            }
            if (compileCallback2 != null) {
                compileCallback2.onCompileCompleted(timeline, false);
            }
        }, FRAME_INTERVAL_MS);
    }

    private static boolean writeEmptyFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public boolean pauseCompiling() {
        if (state != STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        compilingPaused = true;
        return true;
    }

    public boolean resumeCompiling() {
        if (state != STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        compilingPaused = false;
        return true;
    }

    public boolean isCompilingPaused() {
        return compilingPaused;
    }

    /** A blank frame of the timeline's size, scaled by proxyScale (whole size when null). */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale) {
        if (timeline == null || timestamp < 0) {
            return null;
        }
        float scale = proxyScale == null || proxyScale.den == 0 ? 1 : (float) proxyScale.num / proxyScale.den;
        int width = Math.max(1, (int) (timeline.getVideoRes().imageWidth * scale));
        int height = Math.max(1, (int) (timeline.getVideoRes().imageHeight * scale));
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (streamingEngineCallback != null) {
            streamingEngineCallback.onStreamingEngineStateChanged(newState);
        }
    }

    private void post(Runnable step, long delayMs) {
        pending = step;
        mainHandler.postDelayed(step, delayMs);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }

    public interface HardwareErrorCallback {
        void onHardwareError(int errorType, String stringInfo);
    }

    public interface SeekingCallback {
        void onSeekingTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public static class SdkVersion {
        public int majorVersion;
        public int minorVersion;
        public int revisionNumber;
    }
}
