/*
 * Wraps another InputStream and passes each call through to it. The three read overloads and skip
 * store any IOException they hit in lastException before rethrowing it. available, close, mark and
 * reset delegate without recording failures. The source field must be set before any call. A
 * static deque shared by all instances is created empty.
 */
package renvolix;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
  /**
   * Shared by every instance and created with an initial capacity of 0.
   */
  public static final ArrayDeque pool;
  public InputStream source;
  /**
   * Holds the most recent IOException from a read or skip; a later successful call does not clear
   * it.
   */
  public IOException lastException;

  static {
    pool = new ArrayDeque<>(0);
  }

  @Override
  public int read() throws IOException {
    try {
      return source.read();
    } catch (IOException ex) {
      lastException = ex;
      throw ex;
    }
  }

  @Override
  public int read(final byte[] buffer, final int offset, final int length) throws IOException {
    try {
      return source.read(buffer, offset, length);
    } catch (IOException ex) {
      lastException = ex;
      throw ex;
    }
  }

  @Override
  public int read(final byte[] buffer) throws IOException {
    try {
      return source.read(buffer);
    } catch (IOException ex) {
      lastException = ex;
      throw ex;
    }
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return source.skip(byteCount);
    } catch (IOException ex) {
      lastException = ex;
      throw ex;
    }
  }

  @Override
  public int available() throws IOException {
    return source.available();
  }

  @Override
  public void close() throws IOException {
    source.close();
  }

  @Override
  public void mark(final int readlimit) {
    source.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    // Reports true whatever the source supports, so whether reset works is left to the source's
    // own reset.
    return true;
  }

  @Override
  public synchronized void reset() throws IOException {
    source.reset();
  }
}
