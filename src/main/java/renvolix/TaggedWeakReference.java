/*
 * Weak reference to a ScheduledTask that also holds a strong reference to a tag object.
 */
package renvolix;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {

    public final Object tag;

    public TaggedWeakReference(ScheduledTask ref, Object obj) {
        super(ref);
        this.tag = obj;
    }
}
