package renvolix;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class CodecBuffer {

    private ByteBuffer buffer;
    private MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void copyInfo(MediaCodec.BufferInfo info) {
        this.info.set(info.offset, info.size, info.presentationTimeUs, info.flags);
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public MediaCodec.BufferInfo getInfo() {
        return info;
    }
}
