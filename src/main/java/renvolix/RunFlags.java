/*
 * Holds one process-wide atomic flag, which starts as false.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunFlags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
