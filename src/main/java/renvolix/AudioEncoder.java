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
        Checks.checkParameterNotNull(encoder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), StringDecoder.decode(""));
            Log.d(getTag(), StringDecoder.decode("") + getWidth() + StringDecoder.decode("") + getHeight());
        }
        MediaFormat createAudioFormat = MediaFormat.createAudioFormat(getMimeType(), 44100, 2);
        Checks.checkExpressionNotNull(createAudioFormat, StringDecoder.decode(""));
        CodecSelector.INSTANCE.configureAudioFormat(encoder, createAudioFormat);
        if (BuildConfig.DEBUG) {
            Log.d(getTag(), Checks.concat(StringDecoder.decode(""), createAudioFormat));
        }
    }

    @Override
    public void onFinish(MediaSource mediaSource) {
        Checks.checkParameterNotNull(mediaSource, StringDecoder.decode(""));
        mediaSource.finishAudio();
    }

    @Override
    public void onFormatReady(MediaSource mediaSource, MediaFormat mediaFormat) {
        Checks.checkParameterNotNull(mediaSource, StringDecoder.decode(""));
        Checks.checkParameterNotNull(mediaFormat, StringDecoder.decode(""));
        mediaSource.addAudioTrack(mediaFormat);
    }

    @Override
    public void onSampleAvailable(MediaSource mediaSource, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        Checks.checkParameterNotNull(mediaSource, StringDecoder.decode(""));
        Checks.checkParameterNotNull(encodedData, StringDecoder.decode(""));
        Checks.checkParameterNotNull(bufferInfo, StringDecoder.decode(""));
        mediaSource.writeAudioSample(encodedData, bufferInfo);
    }
}
