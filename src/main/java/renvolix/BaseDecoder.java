package renvolix;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDecoder extends MediaCodec.Callback implements Runnable {

    private final String tag;
    private final String path;
    private final String mimeType;

    private DecoderListener listener;
    private Handler handler;
    private final HandlerThread handlerThread;

    private MediaCodec codec;
    private TSExtractor extractor;

    private boolean renderOutput;

    private long durationUs;
    private long startTimeUs;
    private long endTimeUs;
    private long startMillis;

    // Sleeps until the given time (ms since start) has been reached, pacing output to real time
    private void waitUntil(long ms) throws InterruptedException {
        long diff = System.currentTimeMillis() - startMillis;
        if (ms > diff) {
            Thread.sleep(ms - diff);
        }
    }

    private String prepare() {
        if (path.isEmpty() || !new File(path).exists()) {
            if (BuildConfig.DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            DecoderListener listener = this.listener;
            if (listener != null) {
                listener.onError(StringDecoder.decode(""));
            }
            return StringDecoder.decode("") + mimeType;
        }
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        extractor = createExtractor(path);
        if (!readFormat()) {
            return StringDecoder.decode("") + mimeType;
        }
        if (!isReady()) {
            return StringDecoder.decode("") + mimeType;
        }
        String error = initCodec();
        if (!error.equals(StringDecoder.decode(""))) {
            return error;
        }
        return StringDecoder.decode("");
    }

    private boolean readFormat() {
        boolean status = false;
        try {
            TSExtractor tSExtractor = this.extractor;
            MediaFormat format = null;
            if (tSExtractor != null) {
                format = tSExtractor.getFormat();
            }
            if (format != null) {
                this.durationUs = format.getLong(StringDecoder.decode(""));
                if ((this.endTimeUs == 0)) {
                    this.endTimeUs = this.durationUs;
                }
                onFormatReady(format);
                status = true;
            }
            return status;
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            return status;
        }
    }

    private String initCodec() {
        try {
            TSExtractor tSExtractor = this.extractor;
            MediaFormat format = null;
            if (tSExtractor != null) {
                format = tSExtractor.getFormat();
            }
            if ((format == null)) {
                return StringDecoder.decode("") + this.mimeType;
            }
            String mime = format.getString(StringDecoder.decode(""));
            CharSequence charSequence = (CharSequence) mime;
            if (charSequence == null || charSequence.length() == 0) {
                return StringDecoder.decode("") + this.mimeType;
            }
            String codecName = CodecSelector.selectCodecDefault(CodecSelector.INSTANCE, false, mime, null, 4, null);
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, StringDecoder.decode("") + codecName + StringDecoder.decode("") + this.mimeType);
            }
            try {
                this.codec = codecName == null ? MediaCodec.createDecoderByType(mime) : MediaCodec.createByCodecName(codecName);
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                    Log.d(this.tag, StringDecoder.decode(""));
                }
                String codecName2 = CodecSelector.INSTANCE.selectCodec(false, mime, codecName);
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, StringDecoder.decode("") + codecName2 + StringDecoder.decode("") + this.mimeType);
                }
                this.codec = codecName2 == null ? MediaCodec.createDecoderByType(mime) : MediaCodec.createByCodecName(codecName2);
            }
            if (this.codec == null || this.extractor == null) {
                return StringDecoder.decode("") + this.mimeType;
            }
            if (this.extractor == null) {
                return StringDecoder.decode("") + this.mimeType;
            }
            MediaCodec mediaCodec = this.codec;
            Intrinsics.checkNotNull((Object) mediaCodec);
            if (!configureCodec(mediaCodec, format)) {
                return StringDecoder.decode("") + this.mimeType;
            }
            if (this.startTimeUs >= 0) {
                TSExtractor tSExtractor2 = this.extractor;
                Long seekTo = null;
                if (tSExtractor2 != null) {
                    seekTo = tSExtractor2.seekTo(this.startTimeUs);
                }
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, StringDecoder.decode("") + seekTo + StringDecoder.decode("") + this.startTimeUs + StringDecoder.decode("") + this.mimeType);
                }
            }
            if (Build.VERSION.SDK_INT >= 23) {
                MediaCodec mediaCodec2 = this.codec;
                if (mediaCodec2 != null) {
                    mediaCodec2.setCallback(this, handler);
                }
            } else {
                MediaCodec mediaCodec3 = this.codec;
                if (mediaCodec3 != null) {
                    mediaCodec3.setCallback(this);
                }
            }
            MediaCodec mediaCodec4 = this.codec;
            if (mediaCodec4 != null) {
                mediaCodec4.start();
            }
            return StringDecoder.decode("");
        } catch (Exception e2) {
            if (BuildConfig.DEBUG) {
                e2.printStackTrace();
                e2.getMessage();
            }
            return StringDecoder.decode("") + e2.getMessage() + StringDecoder.decode("") + this.mimeType;
        }
    }

    private void releaseCodec() {
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.mimeType));
        }
        try {
            TSExtractor tSExtractor = this.extractor;
            if (tSExtractor != null) {
                tSExtractor.release();
            }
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
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    private void finish() {
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode(""));
        }
        releaseCodec();
        DecoderListener listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    public abstract TSExtractor createExtractor(String str);

    public abstract void onFormatReady(MediaFormat mediaFormat);

    public void setListener(DecoderListener decoderListener) {
        this.listener = decoderListener;
    }

    public abstract void renderBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    public abstract boolean isReady();

    public abstract boolean configureCodec(MediaCodec mediaCodec, MediaFormat mediaFormat);

    public void stop() {
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode(""));
        }
        releaseCodec();
    }

    public void onStart() {
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, StringDecoder.decode(""));
        }
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
        Intrinsics.checkNotNullParameter(mediaCodec, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(codecException, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.mimeType));
        }
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
        Intrinsics.checkNotNullParameter(mediaCodec, StringDecoder.decode(""));
        try {
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, StringDecoder.decode("") + i + StringDecoder.decode("") + this.mimeType);
            }
            if (i >= 0) {
                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(i);
                TSExtractor tSExtractor = this.extractor;
                Intrinsics.checkNotNull(tSExtractor);
                Intrinsics.checkNotNull(inputBuffer);
                int sampleSize = tSExtractor.readSampleData(inputBuffer);
                TSExtractor tSExtractor2 = this.extractor;
                Intrinsics.checkNotNull(tSExtractor2);
                long timeUs = tSExtractor2.getSampleTime();
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, StringDecoder.decode("") + sampleSize + StringDecoder.decode("") + this.mimeType);
                    Log.d(this.tag, StringDecoder.decode("") + timeUs + StringDecoder.decode("") + this.mimeType);
                    Log.d(this.tag, StringDecoder.decode("") + this.endTimeUs + StringDecoder.decode("") + this.mimeType);
                }
                if (sampleSize < 0 || timeUs > this.endTimeUs) {
                    if (BuildConfig.DEBUG) {
                        Log.d(this.tag, StringDecoder.decode("") + sampleSize + StringDecoder.decode("") + this.mimeType);
                        Log.d(this.tag, StringDecoder.decode("") + timeUs + StringDecoder.decode("") + this.mimeType);
                    }
                    // No more samples in range: signal end of stream
                    mediaCodec.queueInputBuffer(i, 0, 0, 0L, 4);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.mimeType));
                    }
                    mediaCodec.queueInputBuffer(i, 0, sampleSize, timeUs, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        Intrinsics.checkNotNullParameter(mediaCodec, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bufferInfo, StringDecoder.decode(""));
        try {
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, StringDecoder.decode("") + i + StringDecoder.decode("") + this.mimeType);
            }
            if (i < 0) {
                return;
            }
            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(i);
            long j = bufferInfo.presentationTimeUs;
            if (BuildConfig.DEBUG) {
                Log.d(this.tag, StringDecoder.decode("") + j + StringDecoder.decode("") + this.mimeType);
                Log.d(this.tag, StringDecoder.decode("") + this.startTimeUs + StringDecoder.decode("") + this.mimeType);
                Log.d(this.tag, StringDecoder.decode("") + this.endTimeUs + StringDecoder.decode("") + this.mimeType);
            }
            waitUntil(j / 1000);
            boolean withinTime = j <= this.endTimeUs && this.startTimeUs <= j;
            if (withinTime) {
                if (this.renderOutput) {
                    Intrinsics.checkNotNull(outputBuffer);
                    renderBuffer(outputBuffer, bufferInfo);
                }
                CodecBuffer codecBuffer = new CodecBuffer();
                codecBuffer.setBuffer(outputBuffer);
                codecBuffer.copyInfo(bufferInfo);
                DecoderListener listener = this.listener;
                if (listener != null) {
                    listener.onFrameAvailable(codecBuffer);
                }
            }
            mediaCodec.releaseOutputBuffer(i, true);
            if (bufferInfo.flags == 4) {
                if (BuildConfig.DEBUG) {
                    Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.mimeType));
                }
                DecoderListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onEndOfStream();
                }
                finish();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        Intrinsics.checkNotNullParameter(mediaCodec, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(mediaFormat, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.mimeType));
        }
    }

    public final long getEndTimeUs() {
        return this.endTimeUs;
    }

    public final void setEndTimeUs(long j) {
        this.endTimeUs = j;
    }

    public final void setStartTimeUs(long j) {
        this.startTimeUs = j;
    }

    public BaseDecoder(String path, String mimeType) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(mimeType, StringDecoder.decode(""));
        this.path = path;
        this.tag = StringDecoder.decode("");
        this.mimeType = mimeType;
        this.startMillis = -1;
        this.handlerThread = new HandlerThread(StringDecoder.decode("") + mimeType + StringDecoder.decode(""));
    }

    @Override
    public void run() {
        this.startMillis = System.currentTimeMillis();
        String error = prepare();
        if (!error.equals(StringDecoder.decode(""))) {
            DecoderListener listener = this.listener;
            if (listener != null) {
                listener.onError(error);
            }
            releaseCodec();
        }
    }
}
