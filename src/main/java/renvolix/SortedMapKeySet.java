/*
 * Sorted key-set view over a sorted map from a multimap. comparator, first and last read straight
 * from that map. headSet, subSet and tailSet wrap the matching SortedMap sub-map view in a new key
 * set tied to the same multimap, so the views reflect changes to the map.
 */
package renvolix;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet extends MultimapKeySet implements SortedSet {
   public final SerializableMultiMap parent;
   public SortedMap getSortedMap() {
      return (SortedMap)this.map;
   }
   @Override
   public final Comparator comparator() {
      return this.getSortedMap().comparator();
   }
   @Override
   public final Object first() {
      // Throws NoSuchElementException when the map is empty, as SortedMap.firstKey does; last
      // behaves the same way.
      return this.getSortedMap().firstKey();
   }
   @Override
   public SortedSet headSet(Object toElement) {
      SortedMap map = this.getSortedMap().headMap(toElement);
      return new SortedMapKeySet(parent, map);
   }
   @Override
   public final Object last() {
      return this.getSortedMap().lastKey();
   }
   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      SortedMap map = this.getSortedMap().subMap(fromElement, toElement);
      return new SortedMapKeySet(parent, map);
   }
   @Override
   public SortedSet tailSet(Object fromElement) {
      SortedMap map = this.getSortedMap().tailMap(fromElement);
      return new SortedMapKeySet(parent, map);
   }
   public SortedMapKeySet(SerializableMultiMap multimap, SortedMap parent) {
      super(multimap, parent);
      this.parent = multimap;
   }
}
