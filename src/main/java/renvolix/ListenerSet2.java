/*
 * A thread-safe set of player state listeners that is itself a listener, so one registration
 * reaches all members.
 */
package renvolix;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet2
    extends CopyOnWriteArraySet
    implements VideoPlayerHost.PlayerStateListener {
    public final void notifyError(RuntimeException re) {
        // The copy-on-write iterator walks a snapshot, so adding or removing listeners during
        // notification does not disturb this loop.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((VideoPlayerHost.PlayerStateListener) iterator.next()).notifyError(re);
        }
    }
}
