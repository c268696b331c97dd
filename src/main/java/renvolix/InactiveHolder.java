/*
 * Wraps an AdSession in an ActivatableHolder that hands it back unchanged from getSession and
 * always reports itself as not active.
 */
package renvolix;

public final class InactiveHolder implements ActivatableHolder {
    public final AdSession delegate;

    public InactiveHolder(AdSession delegate) {
        this.delegate = delegate;
    }

    @Override
    public AdSession getSession() {
        return delegate;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
