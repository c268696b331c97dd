/*
 * Story metadata with a name, a timestamp and two lists exposed read-only.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StoryMeta {

  public final String name;
  public final long timestamp;
  public final List items;
  public final List tags;

  public StoryMeta(
      String name,
      long timestamp,
      ArrayList items,
      List tags) {
    this.name = name;
    this.timestamp = timestamp;
    // unmodifiableList wraps without copying, so later changes to the passed lists show through; a
    // null list throws NullPointerException.
    this.items = Collections.unmodifiableList(items);
    this.tags = Collections.unmodifiableList(tags);
  }
}
