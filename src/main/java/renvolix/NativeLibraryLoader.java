package renvolix;

/**
 * Kind of an element descriptor; each subclass's instances are the kinds. Also holds the device tag
 * that startup resolves once and device requests send.
 */
public abstract class NativeLibraryLoader {
    public static String tag;

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
