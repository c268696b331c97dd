package renvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

public class ActivityRecorder extends CrashListener implements Application.ActivityLifecycleCallbacks {

	private static WeakReference<Activity> currentActivity = null;

	public static final String logTag = StringDecoder.decode("");
	private static final Object lock = new Object();
	private static int capacity = 50;
	private static String[] records = new String[capacity];
	private static int nextIndex = 0;

	private Application application;

	public ActivityRecorder(Application application) {

		this.application = application;
		application.registerActivityLifecycleCallbacks(this);
	}

	private static void record(String activityName, String kind) {
		String entry = activityName + StringDecoder.decode("") + kind;
		synchronized (lock) {
			if (nextIndex >= capacity) {
				nextIndex = 0;
			}
			records[nextIndex] = entry;
			nextIndex++;
		}
	}

	private void flush(HeraStore store) {

		synchronized (lock) {

			StringBuilder sb = new StringBuilder();
			try {
				int index = 0;
				for (int i = nextIndex; i < capacity; ++i) {
					if (records[i] != null) {
						sb.append(index);
						sb.append(StringDecoder.decode(""));
						sb.append(records[i]);
						sb.append(StringDecoder.decode(""));
						index++;
					}
				}

				for (int i = 0; i < nextIndex; ++i) {
					if (records[i] != null) {
						sb.append(index);
						sb.append(StringDecoder.decode(""));
						sb.append(records[i]);
						sb.append(StringDecoder.decode(""));
						index++;
					}
				}
			} catch (Throwable t) {
				// ignore
			}

			store.getEntries().putMeta(logTag, sb.toString());
		}
	}

	@Override
	public void onFinish() {
		if (currentActivity != null) {
			final Activity activity = currentActivity.get();
			if (activity != null) {
				activity.finish();
				currentActivity = null;
			}
		}
	}

	@Override
	public void onCrash(HeraStore store, Thread thread, Throwable exception) {
		flush(store);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
		currentActivity = new WeakReference<>(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
	}

	@Override
	public void onActivityResumed(Activity activity) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
	}

	@Override
	public void onActivityPaused(Activity activity) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
	}

	@Override
	public void onActivityStopped(Activity activity) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
		if (currentActivity != null) {
			if (activity == currentActivity.get()) {
				currentActivity.clear();
				currentActivity = null;
			}
		}
	}
}
