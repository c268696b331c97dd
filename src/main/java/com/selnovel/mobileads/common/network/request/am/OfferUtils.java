package com.selnovel.mobileads.common.network.request.am;

import com.selnovel.mobileads.common.network.request.utils.NetRequestUtils;
import com.garrilia.story.android.StringResolver;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.MediaType;

import okio.BufferedSink;

public class OfferUtils {

    public static final boolean DEBUG = false;
    public static final String TAG = StringResolver.resolve("");
    public static final String OFFER_CHECK_MODULE_NAME = StringResolver.resolve("");
    public static final String OFFER_UPLOAD_MODULE_NAME = StringResolver.resolve("");
    public static final int OFFER_POOL_CHECK_SIZE = 3;
    public static final MediaType MEDIA_TYPE = MediaType.parse(StringResolver.resolve(""));
    public static final byte XOR_KEY = 127;

    public static void writeData(com.google.flatbuffers.FlatBufferBuilder dataBuilder, BufferedSink sink) throws IOException {
        //xor paramsbuf before writing
        ByteBuffer buffer = dataBuilder.dataBuffer();
        byte[] paramBytesWithoutOffset = buffer.array();
        int byteBufferOffset = buffer.position();
        int realLength = dataBuilder.offset();
        byte[] paramBytes = new byte[realLength];
        xor(paramBytesWithoutOffset);
        System.arraycopy(paramBytesWithoutOffset, byteBufferOffset, paramBytes, 0, realLength);
        sink.write(paramBytes);
    }

    /**
     * Xor the data using XOR_KEY.
     * @param data    the byte array to be xored.
     */
    public static void xor(byte[] data) {
        NetRequestUtils.xor(XOR_KEY, data);
    }
}
