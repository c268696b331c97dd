package com.huawei.updatesdk.core.net;

import java.util.ArrayDeque;
import java.util.Queue;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

public final class BufferPool {
    private static final BufferPool instance = new BufferPool();
    private final Queue<byte[]> buffers = new ArrayDeque<byte[]>(0);

    private BufferPool() {
    }

    public static BufferPool getInstance() {
        return instance;
    }

    // Only buffers of the standard size are kept, at most 32 of them
    public void release(byte[] buf) {
        if (buf.length != 65536) {
            return;
        }
        synchronized (buffers) {
            boolean flag = buffers.size() < 32;
            if (flag && !buffers.offer(buf)) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public byte[] acquire() {
        byte[] buf;
        synchronized (buffers) {
            buf = buffers.poll();
        }
        if (buf == null) {
            buf = new byte[65536];
        }
        return buf;
    }
}
