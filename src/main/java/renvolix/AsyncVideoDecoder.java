/*
 * Decodes the video track of a file with MediaCodec in asynchronous mode, reading samples from a
 * MediaExtractor kept in extractorSession and passing each decoded frame between startTimeUs and
 * endTimeUs to frameListener. run() must be called first: it starts handlerThread, opens the
 * extractor, sets endTimeUs from the track duration when it is 0, creates and configures the codec
 * against surface, seeks to startTimeUs, registers this object as the codec callback and starts
 * the codec. After that the callbacks run on handlerThread: inputs are queued until the end time
 * or the last sample, outputs are paced to real time and rendered, and the end-of-stream flag
 * tells the exporter's encoder to finish and releases everything. Setup failures and codec errors
 * send a message to the exporter's ProgressListener2, stop and release the encoder, and call
 * releaseCodec.
 */
package renvolix;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.base.common.AppConfig;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AsyncVideoDecoder extends MediaCodec.Callback implements Runnable {
    
    public final String filePath;
    public final String tag;
    public final String mimeType;
    /**
     * Must be set before run(). Its tracker must be a VideoCropExporter, because the error,
     * missing-file and end-of-stream paths cast it without a check.
     */
    public CropFrameListener frameListener;
    /**
     * Created in run(). Its payload is an ExtractorState, whose extractor, trackIndex and
     * sampleTime are shared by run() and onInputBufferAvailable.
     */
    public TaskHolder extractorSession;
    public MediaCodec codec;
    public Handler handler;
    /**
     * Both values are in microseconds. startTimeUs is the seek target and the lower bound for
     * delivered frames. An endTimeUs of 0 means "to the end of the file" and is replaced in run()
     * by the track duration.
     */
    public long startTimeUs;
    public long endTimeUs;
    /**
     * Wall-clock milliseconds at the start of run(), and -1 before that. Output pacing measures
     * elapsed time from this value.
     */
    public long startMillis;
    /**
     * Every codec callback runs on this one thread. It is started in run() and quit by
     * releaseCodec. A HandlerThread can only be started once, so calling run() a second time on
     * the same instance throws.
     */
    public final HandlerThread handlerThread;
    /**
     * configure reads this value once, so it must be set before run(). Decoded buffers are
     * rendered to it when they are released.
     */
    public Surface surface;

    public AsyncVideoDecoder(String filePath) {
        this.filePath = filePath;
        this.tag = "base_async_decoder";
        this.mimeType = "video";
        this.startMillis = -1L;
        this.handlerThread = new HandlerThread("thread-video-decoder");
    }

    public final void releaseCodec() {
        if (AppConfig.DEBUG) StringFormatUtils.logConcat("releaseCode release mimeType:", this.mimeType, this.tag);
        // The extractor is released first, then the codec is stopped and released. stop has its
        // own try so that a codec in a bad state is still released. The outer catch makes sure
        // handlerThread is quit even when a release throws.
        try {
            TaskHolder taskHolder = this.extractorSession;
            if (taskHolder != null) {
                ExtractorState extractorHolder = (ExtractorState) taskHolder.payload;
                MediaExtractor extractor = (MediaExtractor) extractorHolder.extractor;
                if (extractor != null) {
                    extractor.release();
                }
                // After this is cleared, a later onInputBufferAvailable finds a null extractor and
                // queues end of stream instead of reading from a released extractor.
                extractorHolder.extractor = null;
            }
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                } catch (Exception ignored) { }
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            this.codec = null;
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        // quitSafely lets messages that are already due finish and then ends the looper, so no
        // further callbacks are handled on this thread.
        this.handlerThread.quitSafely();
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        if (AppConfig.DEBUG) {
            StringFormatUtils.logConcat("onError,mimeType:", this.mimeType, this.tag);
        }
        // The codec error text is reported to the exporter's listener. Then the encoder is marked
        // ended, stopped and released, and only after that is this decoder released.
        CropFrameListener frameListener = this.frameListener;
        if (frameListener != null) {
            VideoCropExporter exporter = (VideoCropExporter) frameListener.tracker;
            ProgressListener2 progressListener = exporter.listener;
            if (progressListener != null) {
                progressListener.onStop("onError:" + e.getMessage() + ",mime:" + this.mimeType);
            }
            AsyncVideoEncoder encoder = exporter.encoder;
            if (encoder != null) {
                try {
                    encoder.isEndOfStream = true;
                    MediaCodec mc = encoder.codec;
                    if (mc != null) {
                        try {
                            mc.stop();
                        } catch (Exception ignored) { }
                    }
                    MediaCodec mc2 = encoder.codec;
                    if (mc2 != null) {
                        mc2.release();
                    }
                    encoder.codec = null;
                } catch (Exception ignored) { }
            }
        }
        // releaseCodec sets codec to null once it finishes, so the release below runs only if
        // releaseCodec threw before reaching that assignment.
        releaseCodec();
        MediaCodec left = this.codec;
        if (left != null) {
            try {
                left.release();
            } catch (Exception ignored) { }
            this.codec = null;
        }
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        String mimeType = this.mimeType;
        String tag = this.tag;
        try {
            boolean debug = AppConfig.DEBUG;
            if (debug) {
                Log.d(tag, "onInputBufferAvailable index:" + index + ",mimeType:" + mimeType);
            }
            // Negative indices are ignored. Each call either fills one input buffer with the next
            // sample or queues end of stream.
            if (index >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(index);
                TaskHolder session = this.extractorSession;
                // run() must have created the session. If it is null, this line throws and the
                // outer catch drops the buffer without queuing it.
                ExtractorState payload = (ExtractorState) session.payload;
                MediaExtractor mediaExtractor = (MediaExtractor) payload.extractor;
                int sampleSize = -1;
                if (mediaExtractor != null) {
                    Buffer buffer = inputBuffer;
                    // clear resets the position and limit so that readSampleData can write from
                    // offset 0.
                    buffer.clear();
                    ExtractorState condition = payload;
                    int trackIndex = condition.trackIndex;
                    if (trackIndex >= 0) {
                        // The track stored in ExtractorState is selected again before every read.
                        // A negative index skips the selection.
                        mediaExtractor.selectTrack(trackIndex);
                    }
                    sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                    // On success, the sample's timestamp is stored before advance() moves to the
                    // next sample. A negative size means there are no more samples.
                    if (sampleSize >= 0) {
                        condition.sampleTime = mediaExtractor.getSampleTime();
                        mediaExtractor.getSampleFlags();
                        mediaExtractor.advance();
                    } else {
                        sampleSize = -1;
                    }
                }
                TaskHolder state = this.extractorSession;
                // sampleTime keeps its last value when nothing was read, so after the final sample
                // it still holds that sample's time.
                long currentTimestamp = ((ExtractorState) state.payload).sampleTime;
                if (debug) {
                    Log.d(tag, "sampleSize:" + sampleSize + ",mimeType:" + mimeType);
                    Log.d(tag, "currentTimestamp:" + currentTimestamp + ",mimeType:" + mimeType);
                    Log.d(tag, "mEndTimeUs:" + this.endTimeUs + ",mimeType:" + mimeType);
                }
                // A sample is queued only if one was read and its time is at or before endTimeUs.
                // For example, with endTimeUs 5,000,000, a sample at 5,033,333 µs ends the stream
                // instead of being queued.
                if (sampleSize >= 0 && currentTimestamp <= this.endTimeUs) {
                    if (AppConfig.DEBUG) {
                        Log.d(tag, "onInputBufferAvailable else,mimeType:" + mimeType);
                    }
                    codec.queueInputBuffer(index, 0, sampleSize, currentTimestamp, 0);
                } else {
                    if (AppConfig.DEBUG) {
                        Log.d(tag, "onInputBufferAvailable if sampleSize:" + sampleSize + ",mimeType:" + mimeType);
                        Log.d(tag, "onInputBufferAvailable if currentTimestamp:" + currentTimestamp + ",mimeType:" + mimeType);
                    }
                    // Past the end time or no more samples: signal end of stream
                    codec.queueInputBuffer(index, 0, 0, 0L, 4);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        String mimeType = this.mimeType;
        String tag = this.tag;
        try {
            boolean debug = AppConfig.DEBUG;
            if (debug) {
                Log.d(tag, "onOutputBufferAvailable index:" + index + ",mimeType:" + mimeType);
            }
            if (index >= 0) {
                // Frame data is not copied out of this buffer. The listener gets only a copy of
                // the BufferInfo, and the image reaches the surface when the buffer is released.
                codec.getOutputBuffer(index);
                long presentationTimeUs = info.presentationTimeUs;
                if (debug) {
                    Log.d(tag, "onOutputBufferAvailable currentTimestamp\uff1a" + presentationTimeUs + ",mimeType:" + mimeType);
                    Log.d(tag, "onOutputBufferAvailable mStartTimeUs\uff1a" + this.startTimeUs + ",mimeType:" + mimeType);
                    Log.d(tag, "onOutputBufferAvailable mEndTimeUs\uff1a" + this.endTimeUs + ",mimeType:" + mimeType);
                }
                // Throttle output to real-time playback speed
                long presentationMs = (presentationTimeUs - this.startTimeUs) / 1000;
                // Sleeps until the frame's offset from startTimeUs has passed since run() started.
                // With startTimeUs 0, a frame at 2,000,000 µs (2000 ms) with 1500 ms elapsed waits
                // 500 ms. The sleep
                // blocks handlerThread, so no other callback runs meanwhile.
                long currentTimeMillis = System.currentTimeMillis();
                long startMillis = this.startMillis;
                long elapsedMs = currentTimeMillis - startMillis;
                // A frame that is already late, where elapsed time is past its offset, is handled
                // at once, with no catch-up.
                if (presentationMs > elapsedMs) Thread.sleep(presentationMs - elapsedMs);
                long startTimeUs = this.startTimeUs;
                // Frames outside startTimeUs..endTimeUs are still released and rendered but not
                // passed on. These occur because the seek lands on the key frame before
                // startTimeUs.
                if (presentationTimeUs <= this.endTimeUs && startTimeUs <= presentationTimeUs) {
                    // A separate BufferInfo is filled, so the listener never holds the codec's own
                    // info object.
                    TypedHolder frame = new TypedHolder(11, false);
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    frame.value = bufferInfo;
                    bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);
                    CropFrameListener frameListener = this.frameListener;
                    if (frameListener != null) {
                        frameListener.onFrame(frame);
                    }
                }
                codec.releaseOutputBuffer(index, true);
                // Decoding ends only when flags equals 4, the end-of-stream value. Every other
                // output returns here after it is released.
                if (info.flags != 4) return;
                if (debug) Log.d(tag, "onOutputBufferAvailable decode finish,mimeType:" + mimeType);
                CropFrameListener frameListener = this.frameListener;
                if (frameListener != null) {
                    VideoCropExporter exporter = (VideoCropExporter) frameListener.tracker;
                    AsyncVideoEncoder encoder = exporter.encoder;
                    if (encoder != null) {
                        try {
                            if (debug) Log.d(encoder.tag, "endOfStream,mimeType:" + encoder.mimeType);
                            // The encoder is marked ended and told its input is finished, so it
                            // can drain its remaining output. After that this decoder releases its
                            // own codec, extractor and thread.
                            encoder.isEndOfStream = true;
                            MediaCodec mc = encoder.codec;
                            if (mc != null) {
                                mc.signalEndOfInputStream();
                            }
                        } catch (Exception ignored) { }
                    }
                }
                if (AppConfig.DEBUG) Log.d(tag, "release");
                releaseCodec();
            }
        } catch (Exception ignored) { }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        if (AppConfig.DEBUG) StringFormatUtils.logConcat("onOutputFormatChanged,mimeType:", this.mimeType, this.tag);
    }

    @Override
    public final void run() {
        String result;
        // This is set before any checks, so pacing in onOutputBufferAvailable counts from the
        // start of run().
        this.startMillis = System.currentTimeMillis();
        String filePath = this.filePath;
        int length = filePath.length();
        String tag = this.tag;
        String mimeType = this.mimeType;
        // An empty path or a missing file skips all setup. No thread is started, the exporter is
        // told "file is null", and its encoder is shut down.
        if (length != 0 && CommonUtils6.fileExists(filePath)) {
            HandlerThread thread = this.handlerThread;
            thread.start();
            this.handler = new Handler(thread.getLooper());
            // Built from the path. Its getVideoFormat is read twice below: once to set the end
            // time and once to configure the codec.
            this.extractorSession = new TaskHolder(filePath);
            boolean initResult = false;
            try {
                TaskHolder session = this.extractorSession;
                MediaFormat videoFormat = session.getVideoFormat();
                Boolean flag = null;
                if (videoFormat != null) {
                    // getLong throws if the format has no durationUs. The catch then handles it,
                    // and initResult stays false.
                    long duration = videoFormat.getLong("durationUs");
                    // An endTimeUs of 0 means no end was set. For a 10 s clip it becomes
                    // 10,000,000 µs. A nonzero end that was set earlier is kept even if it is
                    // longer than the clip.
                    if (this.endTimeUs == 0L) {
                        this.endTimeUs = duration;
                    }
                    flag = Boolean.TRUE;
                }
                // flag stays null when there is no video format, which makes initResult false.
                initResult = kotlin.jvm.internal.Intrinsics.areEqual(flag, Boolean.TRUE);
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
            if (!initResult) {
                result = TextHelper.concatTwo("initParams error mime:", mimeType);
            } else {
                boolean configResult = false;
                try {
                    MediaFormat format;
                    TaskHolder sess = this.extractorSession;
                    if (sess == null || (format = sess.getVideoFormat()) == null) {
                        result = "getFormat null mimeType:" + mimeType;
                    } else {
                        String mime = format.getString("mime");
                        if (mime == null || mime.length() == 0) {
                            result = "get type null mime:" + mimeType;
                        } else {
                            // A null name, here or on the retry, falls back to
                            // createDecoderByType, which picks the platform's default decoder for
                            // the mime type.
                            String codecName = CodecSelector.INSTANCE.selectCodec(false, mime, "");
                            if (AppConfig.DEBUG) {
                                Log.d(tag, "initCodec name:" + codecName + ",mimeType:" + mimeType);
                            }
                            try {
                                if (codecName == null) {
                                    this.codec = MediaCodec.createDecoderByType(mime);
                                } else {
                                    this.codec = MediaCodec.createByCodecName(codecName);
                                }
                            } catch (Exception ex) {
                                if (AppConfig.DEBUG) {
                                    ex.printStackTrace();
                                    Log.d(tag, "create decoder fail try again");
                                }
                                // Retry with another decoder, excluding the one that failed
                                String retryName = CodecSelector.INSTANCE.selectCodec(false, mime, codecName);
                                if (AppConfig.DEBUG) {
                                    Log.d(tag, "initCodec again name:" + retryName + ",mimeType:" + mimeType);
                                }
                                // If the second attempt also throws, the exception goes to the
                                // outer catch and becomes an "exception:" result.
                                if (retryName == null) {
                                    this.codec = MediaCodec.createDecoderByType(mime);
                                } else {
                                    this.codec = MediaCodec.createByCodecName(retryName);
                                }
                            }
                            MediaCodec mc = this.codec;
                            if (mc == null) {
                                result = "mCodec null mime:" + mimeType;
                            } else {
                                TaskHolder sess2 = this.extractorSession;
                                if (sess2 == null) {
                                    result = "mCodec null mime:" + mimeType;
                                } else {
                                    try {
                                        // Flags 0 configures a decoder rather than an encoder, and
                                        // no crypto is used. A failure here is recorded as a
                                        // "configCodec" result instead of being thrown.
                                        mc.configure(format, this.surface, null, 0);
                                        configResult = true;
                                    } catch (Exception e) {
                                    }
                                    if (!configResult) {
                                        result = "configCodec mime:" + mimeType;
                                    } else {
                                        long start = this.startTimeUs;
                                        // A start of 0 still seeks. seekTo mode 0 is
                                        // SEEK_TO_PREVIOUS_SYNC, so decoding begins at the key
                                        // frame at or before startTimeUs. A negative start skips
                                        // the seek.
                                        if (start >= 0) {
                                            TaskHolder sess3 = this.extractorSession;
                                            Long seek = null;
                                            if (sess3 != null) {
                                                ExtractorState holder = (ExtractorState) sess3.payload;
                                                MediaExtractor mx = (MediaExtractor) holder.extractor;
                                                if (mx == null) {
                                                    seek = -1L;
                                                } else {
                                                    int trackIdx = holder.trackIndex;
                                                    if (trackIdx >= 0) {
                                                        mx.selectTrack(trackIdx);
                                                    }
                                                    mx.seekTo(start, 0);
                                                    // seek is only logged. Decoding starts from whatever
                                                    // sample the extractor points at after the seek.
                                                    seek = mx.getSampleTime();
                                                }
                                            }
                                            if (AppConfig.DEBUG) {
                                                long startVal = this.startTimeUs;
                                                Log.d(tag, "seekTime:" + seek + ",mStartTimeUs:" + startVal + ",mimeType:" + mimeType);
                                            }
                                        }
                                        MediaCodec mc3 = this.codec;
                                        if (mc3 != null) {
                                            // Passing handler makes every callback of this object
                                            // run on handlerThread, one at a time.
                                            mc3.setCallback(this, this.handler);
                                        }
                                        MediaCodec mc4 = this.codec;
                                        if (mc4 != null) {
                                            mc4.start();
                                        }
                                        // "200" marks success. Decoding continues in the
                                        // callbacks, and run() returns without waiting for them.
                                        result = "200";
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (AppConfig.DEBUG) {
                        ex.printStackTrace();
                        ex.getMessage();
                    }
                    result = CommonUtils.concatFour("exception:", ex.getMessage(), ",mime:", mimeType);
                }
            }
        } else {
            if (AppConfig.DEBUG) Log.d(tag, "file is null");
            CropFrameListener frameListener = this.frameListener;
            if (frameListener != null) {
                VideoCropExporter exporter = (VideoCropExporter) frameListener.tracker;
                ProgressListener2 progressListener = exporter.listener;
                if (progressListener != null) {
                    progressListener.onStop("file is null");
                }
                AsyncVideoEncoder encoder = exporter.encoder;
                if (encoder != null) {
                    try {
                        encoder.isEndOfStream = true;
                        MediaCodec mc = encoder.codec;
                        if (mc != null) {
                            try {
                                mc.stop();
                            } catch (Exception ignored) { }
                        }
                        MediaCodec mc2 = encoder.codec;
                        if (mc2 != null) {
                            mc2.release();
                        }
                        encoder.codec = null;
                    } catch (Exception ignored) { }
                }
            }
            result = TextHelper.concatTwo("file is null mime:", mimeType);
            return;
        }
        // Besides the missing-file branch, only "200" returns early; every other result runs the
        // teardown below.
        if (result.equals("200")) return;
        // On failure, the result string becomes the stop reason given to the listener, and then
        // the encoder and this decoder are shut down the same way as in onError.
        CropFrameListener frameListener = this.frameListener;
        if (frameListener != null) {
            VideoCropExporter exporter = (VideoCropExporter) frameListener.tracker;
            ProgressListener2 progressListener = exporter.listener;
            if (progressListener != null) {
                progressListener.onStop(result);
            }
            AsyncVideoEncoder encoder = exporter.encoder;
            if (encoder != null) {
                try {
                    encoder.isEndOfStream = true;
                    MediaCodec mc = encoder.codec;
                    if (mc != null) {
                        try {
                            mc.stop();
                        } catch (Exception ignored) { }
                    }
                    MediaCodec mc2 = encoder.codec;
                    if (mc2 != null) {
                        mc2.release();
                    }
                    encoder.codec = null;
                } catch (Exception ignored) { }
            }
        }
        releaseCodec();
    }
}
