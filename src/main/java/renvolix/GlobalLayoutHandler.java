/*
 * Global-layout listener that forwards every layout pass to the static h on the f1 type, with the
 * owner, view and frame container captured at construction.
 */
package renvolix;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

	public final com.applovin.impl.f1 owner;
	public final View view;
	public final FrameLayout container;

  public GlobalLayoutHandler(com.applovin.impl.f1 owner, View view, FrameLayout container) {
		this.owner = owner;
    this.view = view;
		this.container = container;
	}

	public void onGlobalLayout() {
		com.applovin.impl.f1.h(owner, view, container);
	}
}
