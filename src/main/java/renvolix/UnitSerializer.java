/*
 * TypedStream adapter over UnitSerializer2 that shares its descriptor and its encoding.
 */
package renvolix;

import kotlin.Unit;

public final class UnitSerializer implements TypedStream {
    public static final UnitSerializer INSTANCE;
    public final UnitSerializer2 delegate = new UnitSerializer2();

    @Override
    public ElementDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public Object deserialize(final ByteString2 valueAccessor) {
        // Whatever the delegate decodes is discarded; once the delegate returns normally,
        // Unit.INSTANCE is returned.
        this.delegate.deserialize(valueAccessor);
        return Unit.INSTANCE;
    }

    @Override
    public void serialize(final ValueWriter valueWriter, final Object o) {
        // Passing a value other than Unit fails the cast with ClassCastException.
        this.delegate.serialize(valueWriter, (Unit) o);
    }

    static {
        INSTANCE = new UnitSerializer();
    }
}
