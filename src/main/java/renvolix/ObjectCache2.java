/*
 * Holds a shared queue of download tasks. Pending tasks wait in insertion order, and promote()
 * starts them as active slots free up. release() frees a slot, refills it, and wakes threads
 * waiting on this monitor once both sets are empty.
 */
package renvolix;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ObjectCache2 {
	public static final ObjectCache2 instance = new ObjectCache2();
	public final LinkedHashMap pending = new LinkedHashMap();
	public final LongSparseArray active = new LongSparseArray();

	// Starts pending entries and moves them to the active set while fewer than five are active.
	public final synchronized void promote() {
		Iterator iterator = this.pending.keySet().iterator();
		// Promoted keys are removed after the loop, because removing from the map while its
		// key-set iterator is live would throw ConcurrentModificationException.
		ArrayList arrayList = new ArrayList();
		while (this.active.size() < 5 && iterator.hasNext()) {
			Long l = (Long) iterator.next();
			((DownloadTask3) this.pending.get(l)).start();
			arrayList.add(l);
			this.active.put(l.longValue(), this.pending.get(l));
		}
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			this.pending.remove((Long) it.next());
		}
	}

	public final synchronized void release(long id) {
		this.active.remove(id);
		promote();
		if (this.active.size() == 0 && this.pending.size() == 0) {
			notifyAll();
		}
	}
}
