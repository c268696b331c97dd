/*
 * Declares a coroutine scope type that exposes its coroutine context.
 */
package renvolix;

public interface CoroutineContextOwner extends kotlinx.coroutines.CoroutineScope {
   kotlin.coroutines.CoroutineContext getCoroutineContext();
}
