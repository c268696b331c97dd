package renvolix;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import com.garrilia.story.android.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BaseEncoder extends MediaCodec.Callback implements Runnable {
    private MediaCodec codec;
    private boolean endOfStream;
    private final MediaSource input;
    private final String name;
    private final ArrayBlockingQueue<CodecBuffer> queue;
    private final HandlerThread thread;
    private Handler handler;
    private final String tag = StringDecoder.decode("");

    private long startTime;
    private long endTime;
    private final int width;
    private final int height;

    private FrameCallback listener;

    public BaseEncoder(MediaSource toMediaSource, int width, int height, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toMediaSource, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.width = width;
        this.height = height;
        this.name = name;
        input = toMediaSource;
        queue = new ArrayBlockingQueue<>(16);
        thread = new HandlerThread(StringDecoder.decode("") + name + StringDecoder.decode(""));
        createCodec();
    }

    private void createCodec() {
        try {
            String codecName = CodecSelector.selectCodecDefault(CodecSelector.INSTANCE, true, getMimeType(), null, 4, null);
            if (BuildConfig.DEBUG) {
                Log.d(tag, StringDecoder.decode("") + codecName + StringDecoder.decode("") + name);
            }
            try {
                codec = codecName == null ? MediaCodec.createEncoderByType(getMimeType()) : MediaCodec.createByCodecName(codecName);
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                    Log.d(tag, StringDecoder.decode(""));
                }
                String fallbackName = CodecSelector.INSTANCE.selectCodec(true, getMimeType(), codecName);
                if (BuildConfig.DEBUG) {
                    Log.d(tag, StringDecoder.decode("") + fallbackName + StringDecoder.decode("") + name);
                }
                codec = fallbackName == null ? MediaCodec.createDecoderByType(getMimeType()) : MediaCodec.createByCodecName(fallbackName);
            }
            if (codec == null) {
                return;
            }
            if (BuildConfig.DEBUG) {
                Log.d(tag, StringDecoder.decode("") + this.codec + StringDecoder.decode("") + name);
            }
            MediaCodec mediaCodec = codec;
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaCodec);
            configure(mediaCodec);
            thread.start();
            handler = new Handler(thread.getLooper());
            if (Build.VERSION.SDK_INT >= 23) {
                MediaCodec mediaCodec2 = codec;
                if (mediaCodec2 != null) {
                    mediaCodec2.setCallback((MediaCodec.Callback) this, handler);
                }
            } else {
                MediaCodec mediaCodec3 = codec;
                if (mediaCodec3 != null) {
                    mediaCodec3.setCallback((MediaCodec.Callback) this);
                }
            }
            if (BuildConfig.DEBUG) {
                Log.d(tag, Checks.concat(StringDecoder.decode(""), name));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    private void releaseCodec() {
        try {
            if (BuildConfig.DEBUG) {
                Log.d(tag, Checks.concat(StringDecoder.decode(""), name));
            }
            endOfStream = true;
            onFinish(input);
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            codec = null;
            FrameCallback frameCallback = this.listener;
            if (frameCallback != null) {
                frameCallback.onComplete();
            }
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public abstract String getMimeType();

    @Override
    public void run() {
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.start();
            }
        } catch (Exception e) {
        }
    }


    public final void setStartTime(long micros) {
        this.startTime = micros;
    }

    public abstract void configure(MediaCodec encoder);


    public final void enqueue(CodecBuffer codecBuffer) throws InterruptedException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codecBuffer, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode("") + codecBuffer + StringDecoder.decode("") + name);
        }
        if (isBufferInput()) {
            queue.offer(codecBuffer);
            Thread.sleep(5L);
        }
    }

    public final void setProgressListener(FrameCallback frameCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameCallback, StringDecoder.decode(""));
        this.listener = frameCallback;
    }

    public abstract void onFinish(MediaSource mediaSource);

    public abstract void onFormatReady(MediaSource mediaSource, MediaFormat outputFormat);

    public abstract void onSampleAvailable(MediaSource mediaSource, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    public final String getTag() {
        return this.tag;
    }

    public final void setEndTime(long micros) {
        this.endTime = micros;
    }

    protected final int getWidth() {
        return this.width;
    }

    protected final int getHeight() {
        return this.height;
    }

    public void stopCodec() {
        try {
            endOfStream = true;
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
            this.codec = null;
        } catch (Exception e) {
        }
    }

    public final void finish() {
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
        }
        releaseCodec();
    }

    public final void signalEndOfStream() {
        try {
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
            }
            this.endOfStream = true;
            if (!isBufferInput()) {
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean isBufferInput() {
        return true;
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codec, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
        }
    }

    @Override
    public void onInputBufferAvailable(final MediaCodec codec, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codec, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode("") + index + StringDecoder.decode("") + this.name);
        }
        try {
            if (isBufferInput()) {
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, StringDecoder.decode("") + (!this.queue.isEmpty()) + StringDecoder.decode("") + this.name);
                }
                if (index < 0) {
                    return;
                }
                CodecBuffer poll = this.queue.poll(1L, TimeUnit.SECONDS);
                if (poll == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(this.tag, StringDecoder.decode("") + poll + StringDecoder.decode("") + this.name);
                        return;
                    }
                    return;
                }
                ByteBuffer inputBuffer = codec.getInputBuffer(index);
                if (inputBuffer != null) {
                    ((Buffer) inputBuffer).clear();
                }
                if (!(poll.getBuffer() == null) && inputBuffer != null) {
                    inputBuffer.put(poll.getBuffer());
                }
                if (!(poll.getBuffer() == null) && poll.getInfo().size > 0) {
                    ByteBuffer buffer = poll.getBuffer();
                    if (buffer != null) {
                        ((Buffer) buffer).flip();
                    }
                    ByteBuffer buffer2 = poll.getBuffer();
                    if (buffer2 != null) {
                        ((Buffer) buffer2).mark();
                    }
                    codec.queueInputBuffer(index, 0, poll.getInfo().size, poll.getInfo().presentationTimeUs, 0);
                } else {
                    // An empty buffer is queued with the end-of-stream flag
                    codec.queueInputBuffer(index, 0, 0, poll.getInfo().presentationTimeUs, 4);
                }
                ByteBuffer buffer3 = poll.getBuffer();
                if (buffer3 != null) {
                    ((Buffer) buffer3).clear();
                }
            } else if (BuildConfig.DEBUG) {
                Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codec, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
        try {
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, StringDecoder.decode("") + index + StringDecoder.decode("") + info.flags + StringDecoder.decode("") + this.name);
            }
            if (index < 0) {
                return;
            }
            if (info.flags == 4) {
                this.endOfStream = true;
                info.set(0, 0, 0L, info.flags);
            }
            if (info.flags == 2) {
                codec.releaseOutputBuffer(index, false);
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
                    return;
                }
                return;
            }
            if (!this.endOfStream) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                long presentationTimeUs = info.presentationTimeUs;
                if (outputBuffer != null) {
                    ((Buffer) outputBuffer).position(info.offset);
                }
                if (outputBuffer != null) {
                    ((Buffer) outputBuffer).limit(info.offset + info.size);
                }
                MediaSource mediaSource = this.input;
                kotlin.jvm.internal.Intrinsics.checkNotNull(outputBuffer);
                onSampleAvailable(mediaSource, outputBuffer, info);
                FrameCallback frameCallback = this.listener;
                if (frameCallback != null) {
                    frameCallback.onProgress((int) (((presentationTimeUs - this.startTime) * 100.0f) / (this.endTime - this.startTime)));
                }
            }
            codec.releaseOutputBuffer(index, false);
            if (this.endOfStream) {
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, Checks.concat(StringDecoder.decode(""), this.name));
                }
                releaseCodec();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codec, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode("") + format + StringDecoder.decode("") + this.name);
        }
        MediaSource mediaSource = this.input;
        MediaFormat outputFormat = codec.getOutputFormat();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(outputFormat, StringDecoder.decode(""));
        onFormatReady(mediaSource, outputFormat);
    }
}
