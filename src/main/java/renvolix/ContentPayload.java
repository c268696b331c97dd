/*
 * Holds a list, a bundle and a label, and sets state once in the constructor: 0 when both are null
 * or empty, 1 when items has entries (whatever extras holds), 2 when only extras does.
 */
package renvolix;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ContentPayload {
    public final List items;
    public final Bundle extras;
    public final String label;
    public ArrayList pendingItems;
    public byte state;

    public ContentPayload(List items, Bundle extras, String label) {
        state = 0;
        this.items = items;
        this.extras = extras;
        this.label = label;

        boolean hasItems = items != null && !items.isEmpty();
        boolean hasExtras = extras != null && !extras.isEmpty();

        if (hasItems || hasExtras) {
            state = (byte) (hasItems ? 1 : 2);
        }
    }
}
