/*
 * Exposes an AdSession together with whether its holder is active.
 */
package renvolix;

public interface ActivatableHolder {
    AdSession getSession();

    boolean isActive();
}
