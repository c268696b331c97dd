/*
 * Wraps a serializer so that it also handles null. Writing emits a not-null mark before the value,
 * or writes null in its place. Reading checks for the mark and calls the inner serializer only
 * when the mark is there. The descriptor wraps the inner one as nullable, and equality and hashing
 * depend only on the inner serializer.
 */
package renvolix;

public final class NullableSerializer implements ValueSerializer {
    public final ValueSerializer serializer;
    public final NullableTypeMetadata descriptor;

    public NullableSerializer(ValueSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new NullableTypeMetadata(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        // This mirrors serialize: when there is no not-null mark, nothing more is read and the
        // result is null.
        if (decoder.readNotNullMark()) {
            return decoder.readSerializable(serializer);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires exactly the same runtime class before the inner serializers are compared.
            if (obj != null && ClassReferences.of(NullableSerializer.class).equals(ClassReferences.of(obj.getClass()))) {
                NullableSerializer other = (NullableSerializer) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(serializer, other.serializer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both use only the inner serializer.
        return serializer.hashCode();
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object o) {
        if (o != null) {
            valueWriter.writeNotNullMark();
            valueWriter.writeSerializable(serializer, o);
            return;
        }
        valueWriter.writeNull();
    }
}
