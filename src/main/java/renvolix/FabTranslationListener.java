/*
 * When the floating action button changes, shifts the button horizontally by the value
 * bottomAppBar returns for the stored offset, then passes the button a new FabCallback.
 */
package renvolix;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends ToastUtil {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslationListener(BottomAppBar bottomAppBar, int offset) {
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public final void onFabChanged(FloatingActionButton fab) {
        int ignored = BottomAppBar.h;
        fab.setTranslationX(bottomAppBar.c(this.offset));
        fab.i(new FabCallback(), true);
    }
}
