/*
 * Sets up a cropped, video-only export to outputPath and tears it down. start builds a
 * MuxerSession, registers a CropFilter with the render queue, points the render thread at the
 * encoder's input surface and runs the AsyncVideoEncoder, then reports onStart. stop ends and
 * releases the encoder's codec and reports onStop with an empty reason. The encoder exists only
 * after start reaches its setup, so stop leaves the encoder alone when it is null.
 */
package renvolix;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;

public final class VideoCropExporter {
    public AsyncVideoEncoder encoder;
    public long endUs;
    public ProgressListener2 listener;
    public MuxerSession muxer;
    public final SurfaceStateListener queue = new SurfaceStateListener();
    public String sourcePath;
    public AsyncVideoDecoder sourceInfo;
    public long startUs;

    public final void start(String path, String outputPath, long startMs, long endMs, int width, int height, float[] matrix) {
        this.sourcePath = path;
        // Milliseconds become microseconds, so 1500 ms gives 1,500,000 us.
        long factor = 1000;
        this.startUs = startMs * factor;
        this.endUs = endMs * factor;
        // A null video format leads to the video track being marked absent below.
        MediaFormat videoFormat = new TaskHolder(path).getVideoFormat();
        MuxerSession muxerSession = new MuxerSession();
        muxerSession.trackCount = -1;
        try {
            // A failed MediaMuxer creation is swallowed and leaves mediaMuxer null, which sends
            // the run to the "muxer is null" stop below.
            muxerSession.mediaMuxer = new MediaMuxer(outputPath, 0);
        } catch (Exception unused) {
        }
        this.muxer = muxerSession;
        if (muxerSession.mediaMuxer != null) {
            muxerSession.exporter = this;
            if (AppConfig.DEBUG) {
                DebugLog.logFlag("setNoAudio hasAddAudioTrack:", "av_muxer", muxerSession.audioTrackAdded);
            }
            // the output carries no audio track
            if (!muxerSession.audioTrackAdded) {
                muxerSession.audioTrackAdded = true;
                muxerSession.noAudio = true;
                muxerSession.startMuxer();
            }
            // Without a video format the video track is likewise marked added and absent, and
            // startMuxer is called a second time.
            if (videoFormat == null) {
                MuxerSession current = this.muxer;
                if (current == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avMuxer");
                    throw null;
                }
                if (!current.videoTrackAdded) {
                    current.videoTrackAdded = true;
                    current.noVideo = true;
                    current.startMuxer();
                }
            }
            // The crop filter gets the matrix, and its size callback carries the output width and
            // height back to this exporter.
            CropFilter cropFilter = new CropFilter(matrix);
            cropFilter.sizeCallback = new CallbackDispatcher(this, width, height);
            SurfaceStateListener cVar = this.queue;
            ArrayList arrayList = cVar.listeners;
            RenderThread kVar = cVar.renderThread;
            arrayList.add(cropFilter);
            MuxerSession session = this.muxer;
            if (session == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avMuxer");
                throw null;
            }
            AsyncVideoEncoder videoEncoder = new AsyncVideoEncoder(session, width, height);
            this.encoder = videoEncoder;
            // The encoder gets startUs as its start time and endUs, unchanged, as its duration.
            videoEncoder.startTimeUs = this.startUs;
            videoEncoder.durationUs = this.endUs;
            kVar.renderMode = RenderMode.RENDER_WHEN_DIRTY;
            Surface inputSurface = videoEncoder.inputSurface;
            // When the encoder offers no input surface, a Surface over a new SurfaceTexture is
            // used so the render thread still has a target.
            if (inputSurface == null) {
                SurfaceTexture surfaceTexture = new SurfaceTexture(100);
                inputSurface = new Surface(surfaceTexture);
            }
            // The surface is stored before FRESH_SURFACE is applied, and the size is written
            // before SURFACE_CHANGE is applied, so each applyState call runs with those values
            // already set.
            cVar.surface = inputSurface;
            kVar.state = SurfaceState.FRESH_SURFACE;
            kVar.applyState();
            kVar.width = width;
            kVar.height = height;
            kVar.state = SurfaceState.SURFACE_CHANGE;
            kVar.applyState();
            AsyncVideoEncoder currentEncoder = this.encoder;
            if (currentEncoder != null) {
                // The muxer callback is attached before run, so it is in place when encoding
                // begins.
                currentEncoder.muxerCallback = new MultiCallbackHolder(this);
            }
            if (currentEncoder != null) {
                currentEncoder.run();
            }
            ProgressListener2 progressListener = this.listener;
            if (progressListener != null) {
                progressListener.onStart();
            }
        } else {
            ProgressListener2 progressListener = this.listener;
            if (progressListener != null) {
                // A missing muxer skips all setup; the listener only hears onStop with this
                // reason.
                progressListener.onStop("muxer is null");
            }
        }
    }

    public final void stop() {
        boolean debug = AppConfig.DEBUG;
        if (debug) {
            Log.d("VideoSyncCrop", "onMuxerFinish");
        }
        if (debug) {
            Log.d("VideoSyncCrop", "stop");
        }
        // sourceInfo is only read here for its log tag.
        AsyncVideoDecoder decoder = this.sourceInfo;
        if (decoder != null && debug) {
            Log.d(decoder.tag, "stop");
        }
        AsyncVideoEncoder videoEncoder = this.encoder;
        if (videoEncoder != null) {
            try {
                // Marks end of stream, then stops and releases the codec; a failing codec stop is
                // ignored so release still runs, and any later error is swallowed.
                videoEncoder.isEndOfStream = true;
                MediaCodec codec = videoEncoder.codec;
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                }
                MediaCodec codecToRelease = videoEncoder.codec;
                if (codecToRelease != null) {
                    codecToRelease.release();
                }
                // Clearing the codec makes a second stop skip the stop and release.
                videoEncoder.codec = null;
            } catch (Exception unused) {
            }
        }
        ProgressListener2 progressListener = this.listener;
        if (progressListener != null) {
            // An empty reason, unlike the "muxer is null" reason from start.
            progressListener.onStop("");
        }
    }
}
