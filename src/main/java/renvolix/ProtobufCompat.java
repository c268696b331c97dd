package renvolix;

public abstract class ProtobufCompat {
    // Null when protobuf is not on the classpath
    public static final Class extensionClass;

    static {
        Class<?> cls;
        try {
            // Looked up once at class initialization; absence is not treated as an error.
            cls = Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException ignored) {
            cls = null;
        }
        extensionClass = cls;
    }
}
