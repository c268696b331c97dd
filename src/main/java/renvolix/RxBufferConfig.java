package renvolix;

/**
 * 缓冲池的大小
 */
public final class RxBufferConfig {
    static {
        Math.max(16, Integer.getInteger("rx2.buffer-size", 128));
    }
}
