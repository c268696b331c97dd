/*
 * Encodes video to H.264 ("video/avc") with a MediaCodec that takes its frames through an input
 * Surface and reports results by callbacks on its own HandlerThread. The constructor picks,
 * creates and configures the codec and exposes inputSurface, and run() must then be called to
 * start it. Each encoded output buffer goes to the MediaMuxer of the shared MuxerSession once that
 * session has started, and progress goes to the exporter's listener. When the output format
 * changes, the video track is added and the session is asked to start the muxer. An end-of-stream
 * buffer or any failure while handling output leads to release(), which marks the video side done
 * and sets the exporter's render thread to STOP.
 */
package renvolix;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.base.common.AppConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public final class AsyncVideoEncoder extends MediaCodec.Callback implements Runnable {

    public final String tag = "base_async_encoder";
    public final MuxerSession muxerSession;
    public final int width;
    public final int height;
    public final String mimeType;
    /**
     * Its target is cast to VideoCropExporter both for progress reporting and in release(). While
     * it is null, no progress is sent and the render thread is not stopped.
     */
    public MultiCallbackHolder muxerCallback;
    /**
     * startTimeUs and durationUs are in microseconds like presentationTimeUs and bound the
     * progress percentage. durationUs acts as an end time, because the span used is durationUs
     * minus startTimeUs.
     */
    public long startTimeUs;
    public long durationUs;
    /**
     * Set by an end-of-stream output buffer or by release(). Once it is true, later output buffers
     * are returned to the codec unwritten and release() runs again.
     */
    public boolean isEndOfStream;
    /**
     * Stays null if both creation attempts throw. Every later use of this field checks for null
     * first.
     */
    public MediaCodec codec;
    public Surface inputSurface;
    private HandlerThread handlerThread;

    public AsyncVideoEncoder(MuxerSession muxerSession, int width, int height) {
        this.width = width;
        this.height = height;
        // mimeType is only a label in log lines. The codec itself is created for "video/avc".
        this.mimeType = "video";
        this.muxerSession = muxerSession;

        new ArrayBlockingQueue<>(16);
        HandlerThread handlerThread = new HandlerThread("thread-video-decoder");
        this.handlerThread = handlerThread;

        try {
            String mimeType = "video/avc";
            // The first request passes an empty third argument. If creation fails, selectCodec is
            // called again with the name that failed.
            String codecName = CodecSelector.INSTANCE.selectCodec(true, mimeType, "");
            if (AppConfig.DEBUG) {
                Log.d(this.tag, "initCodec name:" + codecName + ",mimeType:" + this.mimeType);
            }
            try {
                // A null name falls back to the platform's default encoder for the type.
                this.codec = codecName == null ? MediaCodec.createEncoderByType(mimeType) : MediaCodec.createByCodecName(codecName);
            } catch (Exception ex) {
                if (AppConfig.DEBUG) {
                    ex.printStackTrace();
                    Log.d(this.tag, "create encode fail try again");
                }
                // A second failure escapes to the outer catch, which only prints the trace and
                // leaves codec null.
                codecName = CodecSelector.INSTANCE.selectCodec(true, mimeType, codecName);
                if (AppConfig.DEBUG) {
                    Log.d(this.tag, "initCodec again name:" + codecName + ",mimeType:" + this.mimeType);
                }
                this.codec = codecName == null ? MediaCodec.createEncoderByType(mimeType) : MediaCodec.createByCodecName(codecName);
            }
            MediaCodec codec = this.codec;
            if (codec != null) {
                if (AppConfig.DEBUG) {
                    Log.d(this.tag, "initCodec mCodec:" + codec + ",mimeType:" + this.mimeType);
                }
                configEncoder(this.codec);
                // The thread is started only once a codec exists, so its Looper can back the
                // callback Handler.
                handlerThread.start();
                Handler handler = new Handler(handlerThread.getLooper());
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec != null) {
                    // Callbacks set with this handler run on handlerThread, not on the thread that
                    // built the encoder.
                    mediaCodec.setCallback(this, handler);
                }
                if (AppConfig.DEBUG) {
                    Log.d(this.tag, "init codec finish mimeType:" + this.mimeType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures mediaCodec as an H.264 encoder of width by height at 20 frames per second with a
     * key frame every second, then creates the input surface. Failures are only logged or printed,
     * which leaves the codec configured as far as it got.
     */
    public final void configEncoder(MediaCodec mediaCodec) {

        if (AppConfig.DEBUG) {
            Log.d(this.tag, "configEncoder video");
            Log.d(this.tag, "Encode width or height is width: " + this.width + ", height: " + this.height);
        }
        MediaFormat outputFormat = MediaFormat.createVideoFormat("video/avc", this.width, this.height);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 2130708361);
        MediaCodecInfo.CodecProfileLevel[] profileLevelArr = mediaCodec.getCodecInfo().getCapabilitiesForType("video/avc").profileLevels;
        if (profileLevelArr != null) {
            // Profile and level are set to 1 only when the codec lists exactly that pair;
            // otherwise the codec keeps its own choice.
            for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevelArr) {
                if (codecProfileLevel.profile == 1 && codecProfileLevel.level == 1) {
                    outputFormat.setInteger("profile", 1);
                    outputFormat.setInteger("level", 1);
                    break;
                }
            }
        }
        // Example: 1280x720 gives 2,764,800. If the codec's upper bound is 2,000,000, the cap
        // below lowers this to 1,600,000.
        int bitrate = this.width * this.height * 3;
        int maxBitrate;
        try {
            Integer upper = mediaCodec.getCodecInfo().getCapabilitiesForType("video/avc").getVideoCapabilities().getBitrateRange().getUpper();
            maxBitrate = upper.intValue();
        } catch (Exception e) {
            maxBitrate = -1;
        }
        if (AppConfig.DEBUG) {
            Log.d("video_util", "configEncoder bitrate:" + bitrate);
            Log.d("video_util", "configEncoder maxBitrate:" + maxBitrate);
        }
        // maxBitrate is -1 when the capability query throws, so the 1 <= test skips the cap.
        // Otherwise the bitrate is cut to 80% of the maximum only when it exceeds that maximum.
        if (1 <= maxBitrate && maxBitrate < bitrate) {
            bitrate = (int) (maxBitrate * 0.8d);
        }
        if (AppConfig.DEBUG) {
            Log.d("video_util", "configEncoder after bitrate:" + bitrate);
        }
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        try {
            // The bitrate-mode value 0 is tried first, and 1 only if configure throws. Flag 1 in
            // configure sets the codec up as an encoder. If both attempts throw, only a debug log
            // records it and the codec stays unconfigured.
            outputFormat.setInteger("bitrate-mode", 0);
            mediaCodec.configure(outputFormat, null, null, 1);
        } catch (Exception e2) {
            try {
                outputFormat.setInteger("bitrate-mode", 1);
                mediaCodec.configure(outputFormat, null, null, 1);
            } catch (Exception e3) {
                if (AppConfig.DEBUG) {
                    Log.d("video_util", "config video coder fail");
                }
            }
        }
        if (AppConfig.DEBUG) {
            Log.d(this.tag, "configEncoder outputFormat:" + outputFormat);
        }
        try {
            // createInputSurface is valid only after configure and before start, so it runs here
            // and run() starts the codec later. If it throws, inputSurface stays null.
            this.inputSurface = mediaCodec.createInputSurface();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * One try covers every step, so an exception skips the rest. For example, a throwing stop()
     * leaves codec non-null and the callback thread running.
     */
    public final void release() {
        try {
            if (AppConfig.DEBUG) {
                Log.d(this.tag, "release mimeType:" + this.mimeType);
            }
            // Setting the flag first means any output buffer that arrives before the codec stops
            // is not written.
            this.isEndOfStream = true;
            releaseMuxer(this.muxerSession);
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            this.codec = null;
            HandlerThread thread = this.handlerThread;
            if (thread != null) {
                // quitSafely lets messages already due on the looper finish before the thread
                // exits.
                thread.quitSafely();
            }
            MultiCallbackHolder multiCallbackHolder = this.muxerCallback;
            if (multiCallbackHolder != null) {
                // The holder's target must be a VideoCropExporter. Its render thread is set to
                // STOP, applyState applies that, and then the queue's listener is cleared.
                SurfaceStateListener queue = ((VideoCropExporter) multiCallbackHolder.target).queue;
                RenderThread worker = queue.renderThread;
                worker.state = SurfaceState.STOP;
                worker.applyState();
                queue.listener = null;
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks only the video side done. The muxer is stopped and released only once the audio side
     * has also ended (an output without audio has no audio side to wait for). The exporter is stopped in finally, so that step runs even if stopping the
     * muxer throws.
     */
    public final void releaseMuxer(MuxerSession muxerSession) {
        muxerSession.isVideoEnd = true;
        if (AppConfig.DEBUG) {
            Log.d("av_muxer", "release muxer isVideoEnd:" + true + ",isAudioEnd:" + muxerSession.isAudioEnd);
        }
        if (muxerSession.isVideoEnd && (muxerSession.isAudioEnd || muxerSession.noAudio)) {
            // Clearing videoTrackAdded lets onOutputFormatChanged add a video track again, because
            // it returns early while this flag is true.
            muxerSession.videoTrackAdded = false;
            muxerSession.audioTrackAdded = false;
            try {
                MediaMuxer mediaMuxer = muxerSession.mediaMuxer;
                if (mediaMuxer != null) {
                    mediaMuxer.stop();
                }
                MediaMuxer mediaMuxer2 = muxerSession.mediaMuxer;
                if (mediaMuxer2 != null) {
                    mediaMuxer2.release();
                }
                // The reference is cleared only after stop and release both succeed, so a later
                // call skips them.
                muxerSession.mediaMuxer = null;
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
            } finally {
                VideoCropExporter videoCropExporter = muxerSession.exporter;
                if (videoCropExporter != null) {
                    videoCropExporter.stop();
                }
            }
        }
    }

    /**
     * Codec errors are only logged, and this callback releases nothing.
     */
    @Override
    public void onError(android.media.MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
        if (AppConfig.DEBUG) {
            Log.d(this.tag, "onError,mimeType:" + this.mimeType);
        }
    }

    /**
     * Input reaches the codec through inputSurface, so this callback fills no buffer and only
     * logs.
     */
    @Override
    public void onInputBufferAvailable(android.media.MediaCodec codec, int index) {
        if (AppConfig.DEBUG) {
            Log.d(this.tag, "onInputBufferAvailable index:" + index + ",mimeType:" + this.mimeType);
        }
        try {
            if (AppConfig.DEBUG) {
                Log.d(this.tag, "onInputBufferAvailable video data not from this,mimeType:" + this.mimeType);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Writes one encoded buffer to the muxer, reports progress and hands the buffer back. A
     * negative index is ignored.
     */
    @Override
    public void onOutputBufferAvailable(android.media.MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
        try {
            if (AppConfig.DEBUG) {
                Log.d(this.tag, "onOutputBufferAvailable index:" + index + ",info.flags:" + bufferInfo.flags + ",mimeType:" + this.mimeType);
            }
            if (index >= 0) {
                int flags = bufferInfo.flags;
                // Any buffer carrying flag 4 counts as end of stream, whatever other flags are
                // set. That buffer's size is zeroed and it is never written.
                if ((flags & 4) != 0) {
                    this.isEndOfStream = true;
                    bufferInfo.set(0, 0, 0L, flags);
                }
                // This is an equality test, not a bit test. Only flags of exactly 2 take the else
                // branch, which returns the buffer unwritten.
                if (bufferInfo.flags != 2) {
                    if (!this.isEndOfStream) {
                        ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
                        long presentationTimeUs = bufferInfo.presentationTimeUs;
                        // Position and limit narrow the buffer to offset through offset + size,
                        // the window that writeSampleData reads.
                        if (outputBuffer != null) {
                            outputBuffer.position(bufferInfo.offset);
                        }
                        if (outputBuffer != null) {
                            int offset = bufferInfo.offset;
                            outputBuffer.limit(offset + bufferInfo.size);
                        }
                        MuxerSession muxerSession = this.muxerSession;
                        if (AppConfig.DEBUG) {
                            Log.d("av_muxer", "writeVideoData :" + muxerSession.started);
                        }
                        // Before the session has started, encoded buffers are dropped, though they
                        // are still returned to the codec below.
                        if (muxerSession.started) {
                            MediaMuxer mediaMuxer = muxerSession.mediaMuxer;
                            if (mediaMuxer != null) {
                                // trackCount holds the index that addTrack returned for the video
                                // track, not a count.
                                mediaMuxer.writeSampleData(muxerSession.trackCount, outputBuffer, bufferInfo);
                            }
                        }

                        MultiCallbackHolder multiCallbackHolder = this.muxerCallback;
                        if (multiCallbackHolder != null) {
                            long startTimeUs = this.startTimeUs;
                            // Example: startTimeUs 0, durationUs 10,000,000 and presentationTimeUs
                            // 2,500,000 give 25. If durationUs equals startTimeUs, the float
                            // division gives infinity or NaN, which the int cast turns into
                            // Integer.MAX_VALUE or 0.
                            int percent = (int) ((presentationTimeUs - startTimeUs) * 100.0F / (this.durationUs - startTimeUs));
                            VideoCropExporter videoCropExporter = (VideoCropExporter) multiCallbackHolder.target;
                            ProgressListener2 progressListener = videoCropExporter.listener;
                            if (progressListener != null) {
                                progressListener.onProgress(percent);
                            }
                        }
                    }
                    // Every buffer handed out must be returned, whether it was written or not. The
                    // false argument means nothing is rendered to a surface.
                    mediaCodec.releaseOutputBuffer(index, false);
                    if (this.isEndOfStream) {
                        if (AppConfig.DEBUG) {
                            Log.d(this.tag, "mIsEOS is true,release,mimeType:" + this.mimeType);
                        }
                        // release() runs only after the buffer has been returned, so the codec is
                        // never torn down while this buffer is still held.
                        release();
                    }
                } else {
                    mediaCodec.releaseOutputBuffer(index, false);
                    if (AppConfig.DEBUG) {
                        Log.d(this.tag, "onOutputBufferAvailable BUFFER_FLAG_CODEC_CONFIG,mimeType:" + this.mimeType);
                    }

                }
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            // Any exception here, including one from writeSampleData, tears the encoder down.
            release();
        }


    }

    /**
     * Adds the video track once, using the codec's current output format, then asks the session to
     * start the muxer. The videoTrackAdded guard keeps a second format change from adding another
     * track. The session's mediaMuxer must already exist here, since it is used without a null
     * check.
     */
    @Override
    public void onOutputFormatChanged(android.media.MediaCodec mediaCodec, MediaFormat mediaFormat) {
        if (AppConfig.DEBUG) {
            Log.d(this.tag, "onOutputFormatChanged format:" + mediaFormat + ",mimeType:" + this.mimeType);
        }
        MediaFormat outputFormat = mediaCodec.getOutputFormat();
        MuxerSession muxerSession = this.muxerSession;
        if (muxerSession.videoTrackAdded) {
            return;
        }
        MediaMuxer mediaMuxer = muxerSession.mediaMuxer;
        muxerSession.trackCount = mediaMuxer.addTrack(outputFormat);
        muxerSession.videoTrackAdded = true;
        if (AppConfig.DEBUG) {
            Log.d("av_muxer", "add video track");
        }
        muxerSession.startMuxer();
    }

    @Override
    public void run() {
        // Starts the codec the constructor configured; a null codec is ignored, and a failing
        // start releases the encoder.
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.start();
            }
        } catch (Exception ignored) {
            release();
        }
    }

}
