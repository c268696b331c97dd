package renvolix;

/**
 * Adds nothing to ReflectiveMethod; only exposes its constructor.
 */
public final class ReflectiveCaller extends ReflectiveMethod {
    /**
     * Propagates NoSuchMethodException thrown by the superclass constructor.
     */
    public ReflectiveCaller(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
