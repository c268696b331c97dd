/*
 * A CancellableJob whose failWith completes it with a ResultWrapper(false, throwable) and returns
 * makeCompleting's result.
 */
package renvolix;

public final class FailableDeferred extends CancellableJob implements Callback5 {
    public final boolean failWith(Throwable th) {
        return makeCompleting(new ResultWrapper(false, th));
    }

    public FailableDeferred(boolean active) {
        super(active);
    }
}
