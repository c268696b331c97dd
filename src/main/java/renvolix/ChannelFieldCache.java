/*
 * Looks up, once at class load, the class java.io.FileOutputStream and the offset of its declared
 * field channel, which MemoryUtil.accessor computes. The offset is looked up only when that class
 * is found and MemoryUtil.hasFieldOffset is true.
 */
package renvolix;

import java.lang.reflect.Field;

public abstract class ChannelFieldCache {
    public static final ThreadLocal localCache = new ThreadLocal();
    public static final Class fileOutputStreamClass;
    public static final long channelFieldOffset;

    static {
        Class outputStreamClass;
        try {
            outputStreamClass = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException e) {
            outputStreamClass = null;
        }

        Class streamClass = outputStreamClass;
        fileOutputStreamClass = outputStreamClass;
        long offset = -1L;
        if (fileOutputStreamClass != null) {
            try {
                if (MemoryUtil.hasFieldOffset) {
                    Field channelField = streamClass.getDeclaredField("channel");
                    offset = MemoryUtil.accessor.objectFieldOffset(channelField);
                }
            } catch (Throwable e) {
                offset = -1L;
            }

            channelFieldOffset = offset;
        } else {
            channelFieldOffset = -1L;
        }

    }
}
