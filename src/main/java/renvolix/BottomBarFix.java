/*
 * A ToastUtils subclass whose update() only reads the static BottomAppBar.h field.
 */
package renvolix;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarFix extends ToastUtils {
	@Override
	public final void update() {
		int i = BottomAppBar.h;
	}
}
