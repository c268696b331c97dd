/*
 * Disposable handle that exposes a parent Job and a childCancelled callback taking a Throwable
 * cause.
 */
package renvolix;

import kotlinx.coroutines.Job;

public interface ChildJobHandle extends DisposableResource {

    Job getParent();

    boolean childCancelled(Throwable cause);
}
