/*
 * Fans lifecycle events out: onStart, onStop and onDestroy are each forwarded to every r94 in a
 * set backed by a WeakHashMap, so entries can disappear once nothing else references them.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class s94 implements g32 {
    // Tracked listeners, held weakly
    public final Set b = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Iterates over the ArrayList that sn4.e returns for the set, not over the set itself.
        Iterator it = ((ArrayList) sn4.e(this.b)).iterator();
        while (it.hasNext()) {
            ((r94) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = ((ArrayList) sn4.e(this.b)).iterator();
        while (it.hasNext()) {
            ((r94) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) sn4.e(this.b)).iterator();
        while (it.hasNext()) {
            ((r94) it.next()).onStop();
        }
    }
}
