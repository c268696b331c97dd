/*
 * Zero-argument callback whose result depends on an id fixed at construction. Id 0 hashes the
 * descriptor together with its type parameter descriptors. Id 1 returns the owner's child
 * serializers. Any other id collects the descriptors of the owner's type parameter serializers
 * into an array.
 */
package renvolix;

import kotlin.Lazy;
import java.util.ArrayList;

public final class SerializerLazyProvider
extends ArityLambda implements Callback0 {

    public final int id;

    public final PluginSerialDescriptor descriptor;

    public SerializerLazyProvider(
        PluginSerialDescriptor pluginSerialDescriptor,
        int n
    ) {
        super(0);
        this.id = n;
        this.descriptor = pluginSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                PluginSerialDescriptor j = this.descriptor;
                // Reading the Lazy value computes the type parameter descriptors on first access
                // and reuses them afterwards.
                return MediaUtils.computeHash(j, (TypeDescriptor[]) ((Lazy) j.typeParameterDescriptors).getValue());
            }
            case 1: {
                ElementDescriptor owner = this.descriptor.owner;
                TypedStream[] serializers;
                if (owner != null) {
                    serializers = owner.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                // A null owner and null child serializers both fall back to the shared empty
                // array, so this branch never returns null.
                serializers = GlUtil.EMPTY_SERIALIZER_ARRAY;
                return serializers;
            }
            default: {
                ElementDescriptor owner = this.descriptor.owner;
                TypedStream[] serializers;
                ArrayList arrayList;
                if (owner != null && (serializers = owner.typeParametersSerializers()) != null) {
                    arrayList = new ArrayList<>(serializers.length);
                    for (TypedStream serializer : serializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                } else {
                    // With no owner or no serializers, null is passed on to toArray2.
                    arrayList = null;
                }
                return CommonUtils5.toArray2(arrayList);
            }
        }
    }
}
