/*
 * Request provider around a TimelineSource built from the given delegate and flag. It reports a
 * fresh identity Object as its uid and the source's timeline as its request.
 */
package renvolix;

import java.util.ArrayList;
import com.google.android.exoplayer2.Timeline;

public final class RequestHolder2 implements RequestProvider {

  public boolean active;
  public int count;
  public final ArrayList listeners;
  public final Object uid;
  public final TimelineSource source;

  public RequestHolder2(SourceDelegate settleProvider, boolean active) {
    source = new TimelineSource(settleProvider, active);
    listeners = new ArrayList<>();
    uid = new Object();
  }

  @Override
  public Object getUid() {
    return uid;
  }

  /**
   * Reads source.timeline on every call instead of caching it.
   */
  @Override
  public Timeline getRequest() {
    return source.timeline;
  }
}
