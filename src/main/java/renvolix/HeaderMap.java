/*
 * Wraps a header map with a shared static atomic counter.
 */
package renvolix;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class HeaderMap {
  public static final AtomicLong idCounter = new AtomicLong();

  public final Map        headers;

  public HeaderMap(com.google.android.exoplayer2.upstream.DataSpec spec) {
    // The spec is ignored, and headers starts as Collections.EMPTY_MAP, which is immutable.
    this(Collections.EMPTY_MAP);
  }

  public HeaderMap(Map headers) {
    this.headers = headers;
  }

}
