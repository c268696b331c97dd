/*
 * Implements SharedInstances with no state and only an explicit no-argument constructor.
 */
package renvolix;

public final class EmptyAdCallback implements SharedInstances {
    public EmptyAdCallback() {
        super();
    }
}
