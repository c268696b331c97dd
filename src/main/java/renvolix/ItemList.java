/*
 * Wraps a list of items in a single public final field.
 */
package renvolix;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List list) {
        this.items = list;
    }
}
