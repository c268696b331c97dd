/*
 * Marker type: a coroutine Job that adds no members of its own.
 */
package renvolix;

public interface Guidable extends kotlinx.coroutines.Job {
}
