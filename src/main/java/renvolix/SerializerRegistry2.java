package renvolix;

public final class SerializerRegistry2 {
    /**
     * Built once at class load. It holds a single property reference for this class.
     */
    public static final FragmentField[] serializers;

    static {
        DataStorePropertyRef ref = new DataStorePropertyRef(SerializerRegistry2.class);
        ReflectionSupport.factory.getClass();
        serializers = new FragmentField[] {ref};
    }
}
