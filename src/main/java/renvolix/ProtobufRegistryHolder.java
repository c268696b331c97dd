package renvolix;

/**
 * Provides a reference to the ExtensionRegistry class if present.
 */
public abstract class ProtobufRegistryHolder {

    public static final Class<?> extensionRegistryClass = getExtensionRegistryClass();

    private static Class<?> getExtensionRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
