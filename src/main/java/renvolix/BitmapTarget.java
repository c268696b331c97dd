package renvolix;

/**
 * A merged class whose other kinds wait with their callers in the left-out files. Kind 22 is the
 * notification that the push service (FService) attaches to a received message once it has read
 * its local-notification fields; shared is the empty instance that it reads first.
 */
public final class BitmapTarget {
    public static Object shared;
    public final int kind;

    public BitmapTarget(int kind) {
        this.kind = kind;
    }
}
