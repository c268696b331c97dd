package renvolix;

/**
 * Holds the listener that NativeLoader hands a native library's loading to in place of its own
 * loading; while none is set, NativeLoader loads the library itself.
 */
public final class HookRegistry {
    public static volatile NativeLoader.LibraryLoadListener loadListener;

    private HookRegistry() {
    }

    public static NativeLoader.LibraryLoadListener getLoadListener() {
        return loadListener;
    }
}
