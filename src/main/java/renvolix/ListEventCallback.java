/*
 * Callbacks for a list's loading lifecycle; only onItemsUpdated has a default, an empty body.
 */
package renvolix;

import java.util.ArrayList;
import java.util.List;

public interface ListEventCallback {
    void onLoadFailed();

    default void onItemsUpdated(ArrayList arrayList) {
    }

    void onClear();

    void onListLoaded(List list);

    void onLoadComplete();

    void onRetry();
}
