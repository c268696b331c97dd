package renvolix;

/**
 * Has no members of its own; it only encloses the empty Listener interface.
 */
public abstract interface Callbacks {

    public static interface Listener {
    }
}
