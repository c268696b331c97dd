/*
 * Abstract base declaring two view hooks: a click with its position, and readiness.
 */
package renvolix;

import android.view.View;

public abstract class ItemViewBinder {
    public abstract void onItemClick(int position, View view);

    public abstract void onViewReady(View view);
}
