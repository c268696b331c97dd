/*
 * Entry-set view of an ImmutableMap, holding an array of entries and a count. Membership is
 * checked against the map itself, and size comes from the stored count. Iteration and array
 * copying both go through the list view from createAsList, an ImmutableMapEntryList over this set.
 * isPartialView reports true.
 */
package renvolix;

import java.util.Map;

public final class ImmutableEntrySet extends SetListener {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int count;

    public ImmutableEntrySet(ImmutableMap immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.entries = objArr;
        this.count = i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key. An entry with a null value is never contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Copying delegates to asList(), so elements land in the list view's order starting at
        // index i.
        return asList().copyIntoArray(i, objArr);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyListIterator createIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final AbstractImmutableList createAsList() {
        return new ImmutableMapEntryList(this);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
