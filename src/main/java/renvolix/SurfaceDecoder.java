package renvolix;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceView;

import com.garrilia.story.android.StringDecoder;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceDecoder extends BaseDecoder {
    private Surface surface;

    @Override
    public void onFormatReady(MediaFormat mediaFormat) {
        Intrinsics.checkNotNullParameter(mediaFormat, StringDecoder.decode(""));
    }

    @Override
    public void renderBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        Intrinsics.checkNotNullParameter(byteBuffer, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bufferInfo, StringDecoder.decode(""));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean configureCodec(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        Intrinsics.checkNotNullParameter(mediaCodec, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(mediaFormat, StringDecoder.decode(""));
        try {
            mediaCodec.configure(mediaFormat, this.surface, (MediaCrypto) null, 0);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public SurfaceDecoder(String str, SurfaceView surfaceView, Surface surface) {
        super(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.surface = surface;
    }

    @Override
    public TSExtractor createExtractor(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return new FormatReader(str);
    }
}
