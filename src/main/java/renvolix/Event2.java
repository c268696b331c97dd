/*
 * Immutable event value holding a required payload, a priority and an optional productData, with
 * value-based equals, hashCode and toString over those three fields.
 */
package renvolix;

public final class Event2 {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event2(Object payload, Priority priority, ProductData productData) {
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        // If throwNullPointer returns instead of throwing, throw null still raises a
        // NullPointerException, so a null payload never yields an instance.
        ErrorReporter.throwNullPointer("Null payload");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Event2) {
            Event2 otherEvent = (Event2) other;
            // equals and hashCode call methods on priority, so both assume it is non-null; only
            // productData is treated as optional.
            if (this.payload.equals(otherEvent.payload) && this.priority.equals(otherEvent.priority)) {
                ProductData otherProductData = otherEvent.productData;
                ProductData myProductData = this.productData;
                if (myProductData == null) {
                    return otherProductData == null;
                }
                return myProductData.equals(otherProductData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes in the same field order equals uses, with a null productData contributing 0 to
        // the final XOR; 1000003 * 1000003 overflows int and wraps, which does not affect
        // correctness.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (productData == null ? 0 : productData.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
