/*
 * Serializes Kotlin's Unit as an empty structure and reads one back as Unit.INSTANCE, building its
 * descriptor lazily on first use.
 */
package renvolix;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class UnitSerializer2 implements TypedStream {
    /**
     * PUBLICATION mode may run the initializer on several threads at once, but every caller gets
     * the first value stored.
     */
    public final Object descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DeferredValue(this, 1));

    @Override
    public Object deserialize(ByteString2 deserializer) {
        ElementDescriptor descriptor = this.getDescriptor();
        ValueReader beginStructure = deserializer.createAccessor(descriptor);
        int decodeElementIndex = beginStructure.nextIndex(this.getDescriptor());
        // Only -1 is accepted; any other index raises DecodeException before endRead is reached.
        if (decodeElementIndex != -1) {
            throw new DecodeException("Unexpected index " + decodeElementIndex);
        }
        beginStructure.endRead(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public void serialize(ValueWriter serializer, Object value) {
        serializer.getFieldWriter(this.getDescriptor()).beginNested(this.getDescriptor());
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return (ElementDescriptor) ((kotlin.Lazy) this.descriptorLazy).getValue();
    }
}
