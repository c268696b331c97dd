package renvolix;

import java.io.IOException;

/**
 * Two cursors: reads and skips move the read position; peeks move only the peek position, which
 * resetPeekPosition moves back to the read position.
 */
public interface ExtractorInput extends ByteReader {

    /**
     * 返回流长度.
     * @return 流长度
     */
    long getLength();

    /**
     * 返回读取偏移.
     * @return 读取偏移
     */
    long getPosition();

    /**
     * 返回查看偏移.
     * @return 查看偏移
     */
    long getPeekPosition();

    /**
     * 重置查看偏移，将它指向读取偏移的位置.
     */
    void resetPeekPosition();

    /**
     * 在不改变读取偏移的前提下，转移查看偏移.
     * @param length 转移长度
     * @throws IOException 读取异常
     */
    void advancePeekPosition(int length) throws IOException;

    /**
     * 读取数据到字节缓冲区.
     * @param target 缓冲区
     * @param offset 缓冲区偏移
     * @param length 读取长度
     * @return 读取到的数据长度
     * @throws IOException 读取异常
     */
    int readPartially(byte[] target, int offset, int length) throws IOException;

    /**
     * 读取数据到字节缓冲区.
     * @param target 缓冲区
     * @param offset 缓冲区偏移
     * @param length 读取长度
     * @throws IOException 读取异常
     */
    void readFully(byte[] target, int offset, int length) throws IOException;

    /**
     * 若不想读取数据，忽略相应长度的数据量.
     * @param length 忽略长度
     * @throws IOException 读取异常
     */
    void skipFully(int length) throws IOException;

    /**
     * 忽略一段的数据，不想的读取这部分数据.
     * @return 忽略的数据长度
     * @throws IOException 读取异常
     */
    int skip() throws IOException;

    /**
     * 查看后面的数据.
     * @param target 查看结果的缓冲区
     * @param offset 缓冲区偏移
     * @param length 查看的长度
     * @throws IOException 读取异常
     */
    void peekFully(byte[] target, int offset, int length) throws IOException;

    /**
     * 查看后面的数据，allowEnd 表示是否允许到达流末尾.
     */
    boolean peekFullyAllowEnd(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

    /**
     * 读取数据到字节缓冲区，allowEnd 表示是否允许到达流末尾.
     */
    boolean readFullyAllowEnd(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

}
