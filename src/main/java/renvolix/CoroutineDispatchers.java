/*
 * Keeps Kotlin's Default dispatcher in one shared static field.
 */
package renvolix;

public abstract class CoroutineDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}
