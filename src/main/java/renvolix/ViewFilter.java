/*
 * Per-view checks that decide whether a view is skipped and whether it is intercepted.
 */
package renvolix;

import android.view.View;

public interface ViewFilter {
    boolean shouldIgnore(View view);

    boolean shouldIntercept(View view);
}
