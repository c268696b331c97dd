/*
 * Mutable record of an operation's completion, failure, pending items and result.
 */
package renvolix;

import java.util.ArrayList;

public final class SyncState {
    public boolean finished;
    public boolean failed;
    public final ArrayList pending = new ArrayList();
    public Object result;
}
