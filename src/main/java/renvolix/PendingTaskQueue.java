/*
 * Holds a queue of pending entries kept as strings and reads the head as a PendingEntry without
 * removing it. The constructor keeps only the executor, so taskQueue must be assigned before
 * peekPendingEntry is called.
 */
package renvolix;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingTaskQueue {
	public final ScheduledThreadPoolExecutor executor;
	public DialogPayload taskQueue;
	public static WeakReference sInstance;

	public PendingTaskQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
		super();
		this.executor = executor;
	}

	/**
	 * Returns null when the queue is empty, the head is empty, or the head does not split into
	 * exactly two parts.
	 */
	public final synchronized PendingEntry peekPendingEntry() {
		DialogPayload payload = this.taskQueue;

		String raw;
		// The deque is locked on itself, as well as on this object's monitor, while its head is
		// read.
		synchronized ((ArrayDeque) payload.queue) {
			raw = (String) ((ArrayDeque) payload.queue).peek();
		}

		Pattern pattern = PendingEntry.NAME_PATTERN;
		PendingEntry entry = null;
		// entries are stored as two parts joined by "!"
		if (!TextUtils.isEmpty(raw)) {
			// The limit of -1 keeps trailing empty parts: "a!b" gives two parts, "a!" gives "a"
			// and an empty string, and "a!b!c" gives three parts and so no entry.
			String[] parts = raw.split("!", -1);
			if (parts.length == 2) {
				entry = new PendingEntry(parts[0], parts[1]);
			}
		}
		return entry;
	}
}
