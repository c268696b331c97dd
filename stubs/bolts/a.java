// Stand-in for Bolts' cancellation token source (the tasks library, not served; the app keeps its own copy of
// its tasks, and reaches this one under the name its minified build gave it): a lock, the registered cancel
// actions and the cancel flag, with the members the app's code reads.
package bolts;

import java.util.ArrayList;

public final class a {
    /** The lock that guards the flag and the registrations. */
    public final Object b = new Object();
    /** The actions registered to run on cancellation. */
    public final ArrayList c = new ArrayList();
    /** Set once cancellation has been requested. */
    public boolean e;

    /** Whether cancellation has been requested. */
    public boolean s() {
        synchronized (b) {
            t();
            return e;
        }
    }

    /** Fails once the source has been closed; nothing in the app closes a source, so it passes. */
    public void t() {
    }
}
