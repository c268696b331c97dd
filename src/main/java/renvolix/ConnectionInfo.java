/*
 * Holds a socket address, start and last times and sent and received byte counts; toString gives
 * only the class's simple name.
 */
package renvolix;

import java.net.InetSocketAddress;
import java.util.Random;

public final class ConnectionInfo {
  public InetSocketAddress address;

  public long startTime;
  public long lastTime;
  public long bytesSent;
  public long bytesReceived;

  @Override public final String toString() {
    Random random = RandomHolder.RANDOM;
    return ConnectionInfo.class.getSimpleName();
  }
}
