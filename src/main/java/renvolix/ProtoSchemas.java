package renvolix;

public abstract class ProtoSchemas {
    public static final com.google.protobuf.k0 registry = new com.google.protobuf.k0();
    public static final com.google.protobuf.ExtensionSchema extensionSchema;

    static {
        com.google.protobuf.ExtensionSchema schema;
        try {
            schema = (com.google.protobuf.ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            schema = null;
        }
        extensionSchema = schema;
    }
}
