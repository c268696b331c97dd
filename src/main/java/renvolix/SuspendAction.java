/*
 * Declares one abstract step that takes an argument and a Kotlin coroutine Continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public abstract class SuspendAction {
    public abstract void execute(Object obj, Continuation continuation);
}
