/*
 * Plain mutable holder of frame header fields plus a fixed ten-byte buffer.
 */
package renvolix;

public final class FrameHeader {
  public boolean isFinal;
  public int flags;
  public long position;
  public int level;
  public int mode;
  public int bitCount;
  public final byte[] buffer = new byte[10];
}
