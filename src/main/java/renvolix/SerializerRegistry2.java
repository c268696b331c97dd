/*
 * At class load, builds a one-entry array holding a property reference for this class, passed
 * through Reflection.property1.
 */
package renvolix;

public final class SerializerRegistry2 {
    public static final FragmentField[] serializers;

    static {
        DataStorePropertyRef ref = new DataStorePropertyRef(SerializerRegistry2.class);
        kotlin.jvm.internal.Reflection.property1(ref);
        serializers = new FragmentField[] {ref};
    }
}
