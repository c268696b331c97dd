/*
 * Contract for releasing an object or cancelling it.
 */
package renvolix;

public interface Releasable {

	void release();

	void cancel();
}
