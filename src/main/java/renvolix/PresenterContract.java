package renvolix;

import android.content.Context;

/**
 * The subscription record presenter as its screen calls it: attached to the view, it queries the
 * purchases made.
 */
public interface PresenterContract<V> extends ViewContract<V> {
    void queryPurchases(Context context);
}
