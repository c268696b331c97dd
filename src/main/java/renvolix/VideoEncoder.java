package renvolix;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;
import com.garrilia.story.android.StringDecoder;

import java.nio.ByteBuffer;

public final class VideoEncoder extends BaseEncoder {

    private Surface inputSurface;


    public VideoEncoder(final MediaSource toMediaSource, int width, int height) {
        super(toMediaSource, width, height, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toMediaSource, StringDecoder.decode(""));
    }

    @Override
    public String getMimeType() {
        return StringDecoder.decode("");
    }

    @Override
    public void configure(MediaCodec encoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, StringDecoder.decode(""));
        if (getWidth() > 0) {
            getHeight();
        }
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), StringDecoder.decode(""));
            Log.d(getTag(), StringDecoder.decode("") + getWidth() + StringDecoder.decode("") + getHeight());
        }
        int width = getWidth();
        int height = getHeight();
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(getMimeType(), width, height);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createVideoFormat, StringDecoder.decode(""));
        CodecSelector.INSTANCE.configureVideoFormat(encoder, createVideoFormat, getMimeType(), width, height);
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), Checks.concat(StringDecoder.decode(""), createVideoFormat));
        }
        try {
            this.inputSurface = encoder.createInputSurface();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFinish(MediaSource mediaSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        mediaSource.finishVideo();
    }

    @Override
    public void onFormatReady(MediaSource mediaSource, MediaFormat mediaFormat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaFormat, StringDecoder.decode(""));
        mediaSource.addVideoTrack(mediaFormat);
    }


    @Override
    public void onSampleAvailable(MediaSource mediaSource, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encodedData, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bufferInfo, StringDecoder.decode(""));
        mediaSource.writeVideoSample(encodedData, bufferInfo);
    }

    @Override
    public boolean isBufferInput() {
        return false;
    }

    public final Surface getInputSurface() {
        Surface surface = this.inputSurface;
        if (surface == null) {
            return new Surface(new SurfaceTexture(100));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(surface);
        return surface;
    }
}
