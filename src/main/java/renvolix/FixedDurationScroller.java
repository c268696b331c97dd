/*
 * Forces every scroll to run for the duration field, whichever startScroll overload is called.
 */
package renvolix;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
	/**
	 * Milliseconds per scroll; it stays 0 until set, which makes each scroll jump straight to its
	 * end.
	 */
	public int duration;

	public FixedDurationScroller(Context context) {
		super(context);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
		// The caller's requestedDuration is ignored in favour of the field.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
