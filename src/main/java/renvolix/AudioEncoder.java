package renvolix;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import com.garrilia.story.android.StringDecoder;

import java.nio.ByteBuffer;

public final class AudioEncoder extends BaseEncoder {
    protected AudioEncoder() {
        super(null, 0, 0, null);
    }

    @Override
    public String getMimeType() {
        return StringDecoder.decode("");
    }

    @Override
    public void configure(MediaCodec encoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), StringDecoder.decode(""));
            Log.d(getTag(), StringDecoder.decode("") + getWidth() + StringDecoder.decode("") + getHeight());
        }
        MediaFormat createAudioFormat = MediaFormat.createAudioFormat(getMimeType(), 44100, 2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createAudioFormat, StringDecoder.decode(""));
        CodecSelector.INSTANCE.configureAudioFormat(encoder, createAudioFormat);
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), Checks.concat(StringDecoder.decode(""), createAudioFormat));
        }
    }

    @Override
    public void onFinish(MediaSource mediaSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        mediaSource.finishAudio();
    }

    @Override
    public void onFormatReady(MediaSource mediaSource, MediaFormat mediaFormat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaFormat, StringDecoder.decode(""));
        mediaSource.addAudioTrack(mediaFormat);
    }

    @Override
    public void onSampleAvailable(MediaSource mediaSource, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaSource, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encodedData, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bufferInfo, StringDecoder.decode(""));
        mediaSource.writeAudioSample(encodedData, bufferInfo);
    }
}
