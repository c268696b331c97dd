/*
 * Set view over an OrderedTreeMap that acts as its entry set when mode is 0 and as its key set
 * otherwise. Every operation reads or changes the backing map directly, so changes show up on both
 * sides and size always equals the map's nodeCount. Entry membership and entry removal both need a
 * node whose key is found and whose stored value matches the entry's value.
 */
package renvolix;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {

    public final OrderedTreeMap map;
    public final int mode;

    public MapView(OrderedTreeMap treeMap, int kind) {
        mode = kind;
        map = treeMap;
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object value) {
        boolean valueB;
        switch (mode) {
            case 0:
                TreeNode d2 = null;
                // Non-entries and null keys are never members. A ClassCastException from findNode
                // for a key of a foreign type is swallowed and counts as not found.
                if (!(value instanceof Map.Entry)) {
                    valueB = false;
                } else {
                    Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) value;
                    Object key = entry.getKey();
                    OrderedTreeMap treeMap = map;
                    TreeNode d = null;
                    if (key != null) {
                        try {
                            d = treeMap.findNode(key, false);
                        } catch (ClassCastException e) {

                        }
                    }
                    if (d != null) {
                        Object e2 = d.value;
                        Object d3 = entry.getValue();
                        // Values match by reference or by equals, so a null value matches only a
                        // null stored value.
                        if (e2 == d3 || (e2 != null && e2.equals(d3))) {
                            d2 = d;
                        }
                    }
                    valueB = d2 != null;
                }
                return valueB;
            default:
                // In key mode the lookup is left to the map's containsKey.
                return map.containsKey(value);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // The view mode is passed on as the iterator's kind.
                return new LinkedEntryIterator(map, 0);
            default:
                return new LinkedEntryIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object value) {
        TreeNode d = null;
        switch (mode) {
            case 0:
                if (!(value instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) value;
                Object key = entry.getKey();
                OrderedTreeMap treeMap = map;
                if (key != null) {
                    try {
                        d = treeMap.findNode(key, false);
                    } catch (ClassCastException unused) {
                    }
                }
                if (d != null) {
                    Object e2 = d.value;
                    Object e3 = entry.getValue();
                    // An entry whose key is present but whose value differs is not removed, and
                    // the call returns false.
                    if (!(e2 == e3 || (e2 != null && e2.equals(e3)))) {
                        d = null;
                    }
                }
                if (d != null) {
                    treeMap.removeNode(d, true);
                    return true;
                }
                return false;
            default:
                OrderedTreeMap treeMap2 = map;
                // Key mode removes by key alone; a null key or a mismatched key type returns false
                // without touching the map.
                if (value != null) {
                    try {
                        d = treeMap2.findNode(value, false);
                    } catch (ClassCastException unused2) {
                    }
                }
                if (d != null) {
                    treeMap2.removeNode(d, true);
                }

                return (d != null);
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
                return map.nodeCount;
            default:
                return map.nodeCount;
        }
    }
}
