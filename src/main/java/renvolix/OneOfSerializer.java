/*
 * kotlinx.serialization serializer for kClass that holds a list of candidate serializers and a
 * contextual descriptor wrapping kClass. Neither serialize nor deserialize produces a result.
 * After null-checking their inputs, both hand kClass to CommonUtils5.throwSerializerNotFound and
 * then throw.
 */
package renvolix;

import kotlin.jvm.internal.ClassReference;

import java.util.Arrays;
import java.util.List;

public final class OneOfSerializer implements TypedStream {
    public final PolymorphicDescriptor descriptor;
    public final List serializers;
    public final ClassReference kClass;

    /**
     * The descriptor is named kotlinx.serialization.ContextualSerializer and has no element
     * descriptors. SessionsLambda(this, 6) is passed as its builder, and the result is wrapped
     * together with kClass.
     */
    public OneOfSerializer(ClassReference kClass, TypedStream[] serializers) {
        this.kClass = kClass;
        // Arrays.asList returns a fixed-size list backed by the array, so later writes to that
        // array show through in serializers.
        List list = Arrays.asList(serializers);
        list.getClass();
        this.serializers = list;
        this.descriptor = new PolymorphicDescriptor(
                AppStoreOpener.buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", StoryPlaceholders.EMPTY, new ElementDescriptor[0], new SessionsLambda(this, 6)),
                kClass);
    }

    @Override
    public final Object deserialize(ByteString2 decoder) {
        // The decoder, its descriptor and the list are null-checked in that order before the
        // not-found call. The trailing throw null is reached only if that call returns.
        decoder.getClass();
        Object obj = decoder.getDescriptor();
        obj.getClass();
        this.serializers.getClass();
        CommonUtils5.throwSerializerNotFound(this.kClass);
        throw null;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object obj) {
        obj.getClass();
        Object obj2 = encoder.getSchema();
        obj2.getClass();
        this.serializers.getClass();
        CommonUtils5.throwSerializerNotFound(this.kClass);
        throw null;
    }
}
