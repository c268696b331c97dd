/*
 * Holds one static weak reference, which starts out empty.
 */
package renvolix;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public static WeakReference cachedRef = new WeakReference<>(null);
}
