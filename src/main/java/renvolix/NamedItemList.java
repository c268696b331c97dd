/*
 * Holds a name, a read-only view of the given item list and a flag, as an ItemModel for
 * subclasses.
 */
package renvolix;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemList implements ItemModel {
  public final String name;
  public final List items;
  public final boolean items2;

  public NamedItemList(String name, List items, boolean items2) {
    this.name = name;
    this.items = Collections.unmodifiableList(items);
    this.items2 = items2;
  }
}
