/*
 * One-argument function that adds two elements to a NamedRegistry, taking their descriptors from
 * the two typed streams, and then returns Unit. Kind 0 names the elements key and value, and any
 * other kind names them first and second. The first stream's descriptor is always added before the
 * second's, so element order is the same in both cases.
 */
package renvolix;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MapEntrySchema extends Lambda implements ParamFunction {
    public final int kind;
    public final TypedStream keyDescriptor;
    public final TypedStream valueDescriptor;

    public MapEntrySchema(TypedStream typedStream, TypedStream typedStream2, int kind) {
        super(1);
        this.kind = kind;
        this.keyDescriptor = typedStream;
        this.valueDescriptor = typedStream2;
    }

    @Override
    public final Object invoke(Object obj1) {
        switch(this.kind) {
            case 0: {
                NamedRegistry registry = (NamedRegistry)obj1;
                // getClass() makes a null registry fail with NullPointerException before any
                // element is added.
                registry.getClass();

                NamedRegistry.addElement(registry, "key", this.keyDescriptor.getDescriptor());
                NamedRegistry.addElement(registry, "value", this.valueDescriptor.getDescriptor());
                return Unit.INSTANCE;
            }
            default: {
                NamedRegistry registry = (NamedRegistry)obj1;
                registry.getClass();

                NamedRegistry.addElement(registry, "first", this.keyDescriptor.getDescriptor());
                NamedRegistry.addElement(registry, "second", this.valueDescriptor.getDescriptor());
                return Unit.INSTANCE;
            }
        }

    }
}
