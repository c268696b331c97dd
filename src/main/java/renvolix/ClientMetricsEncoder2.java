package renvolix;

/**
 * Singleton encoder whose encode never returns normally: every call throws.
 */
public final class ClientMetricsEncoder2 implements ObjectEncoder {

    public static final ClientMetricsEncoder2 INSTANCE = new ClientMetricsEncoder2();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public void encode(Object obj, Object content2) {
        // Null fails with NullPointerException, any other value with ClassCastException.
        obj.getClass();
        throw new ClassCastException();
    }
}
