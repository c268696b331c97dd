/*
 * Listens for system UI visibility changes and ignores every one of them.
 */
package renvolix;

import android.view.View;

public final class NoOpUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public NoOpUiVisibilityListener() {
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
    }
}
