/*
 * Runs a check task for the held activity on the main thread each time a global layout pass fires:
 * inline when already on the main thread, otherwise posted through a main-looper Handler. The
 * activity is held only weakly. A listener listed in ExceptionGuard.crashingObjects does nothing,
 * and anything it throws is passed to ExceptionGuard.handleThrowable.
 */
package renvolix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public static final HashMap cache = new HashMap();
	public final WeakReference activityRef;
	public final Handler handler;
	public final AtomicBoolean attached;

	public ActivityLayoutListener(Activity activity) {
		activityRef = new WeakReference(activity);
		// Bound to the main looper, so posted work runs on the UI thread whichever thread built
		// the listener.
		handler = new Handler(Looper.getMainLooper());
		attached = new AtomicBoolean(false);
	}

	public final void scheduleCheck() {
		if (!ExceptionGuard.crashingObjects.contains(this)) {
			try {
				Runnable runnable = new TaskRunnable2(this, 4);

				// 在主线程上直接执行，否则投递到主线程
				if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
					runnable.run();
				} else {
					handler.post(runnable);
				}
			} catch (Throwable e) {
				ExceptionGuard.handleThrowable(this, e);
			}
		}
	}

	@Override
	public final void onGlobalLayout() {
		if (!ExceptionGuard.crashingObjects.contains(this)) {
			try {
				scheduleCheck();
			} catch (Throwable e) {
				ExceptionGuard.handleThrowable(this, e);
			}
		}
	}
}
