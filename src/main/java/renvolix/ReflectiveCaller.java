package renvolix;

/**
 * Adds nothing to OkHttp's AndroidSocketAdapter; only exposes its constructor.
 */
public final class ReflectiveCaller extends okhttp3.internal.platform.android.AndroidSocketAdapter {
    /**
     * Propagates NoSuchMethodException thrown by the superclass constructor.
     */
    public ReflectiveCaller(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
