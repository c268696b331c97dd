package renvolix;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends java.util.AbstractSet<Object> {
  public final WrappedAsMap map;

  public EntrySetView(WrappedAsMap wrappedAsMap) {
    map = wrappedAsMap;
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public boolean contains(Object o) {
    Collection collection = map.backingMap.entrySet();
    collection.getClass();
    try {
      return collection.contains(o);
    } catch (ClassCastException | NullPointerException e2) {
      return false;
    }
  }

  @Override
  public boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public Iterator iterator() {
    return new CollectionIterator2(map);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    try {
      collection.getClass();
      return super.removeAll((Collection) collection);
    } catch (UnsupportedOperationException e2) {

      boolean z = false;

      Iterator<?> it = collection.iterator();
      while (it.hasNext()) {
        z |= remove(it.next());
      }
      return z;
    }
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    try {
      collection.getClass();
      return super.retainAll((Collection) collection);
    } catch (UnsupportedOperationException e2) {

      int size = collection.size();
      if (size < 3) {
        StoryHelper.checkNonNegative(size, "expectedSize");
        size++;
      } else {
        size = size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE;
      }
      HashSet hashSet = new HashSet(size);

      for (Object next : collection) {
        if (contains(next) && (next instanceof Map.Entry)) {
          hashSet.add(((Map.Entry) next).getKey());
        }
      }

      return map.keySet().retainAll(hashSet);
    }
  }

  @Override
  public boolean remove(Object o) {
    if (!contains(o)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) o;
    Objects.requireNonNull(entry);
    MapNode multimap = map.multimap;
    Object key = entry.getKey();
    Map backing = multimap.backing;
    backing.getClass();
    Object removed = null;
    try {
      removed = backing.remove(key);
    } catch (ClassCastException | NullPointerException e2) {
    }
    Collection collection = (Collection) removed;
    if (collection != null) {
      int size = collection.size();
      collection.clear();
      multimap.count -= size;
    }
    return true;
  }

  @Override
  public int size() {
    return map.backingMap.size();
  }
}
