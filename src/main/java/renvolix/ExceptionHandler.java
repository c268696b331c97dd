/*
 * A coroutine-context element that is given a Throwable together with the context it arose in;
 * handling may throw reflection exceptions.
 */
package renvolix;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CoroutineContext.Element2 {
    void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException;
}
