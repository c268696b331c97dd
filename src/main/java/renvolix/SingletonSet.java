/*
 * Immutable set of exactly one non-null element. Membership, hash, iteration, list view, array
 * copy and text form all go through that single stored element.
 */
package renvolix;

import java.util.Objects;

public final class SingletonSet extends SetListener {
    public final transient Object element;

    public SingletonSet(Object element2) {
        Objects.requireNonNull(element2);
        this.element = element2;
    }

    @Override
    public final boolean contains(Object object) {
        // Relies on the element's equals, which by contract returns false for a null argument.
        return this.element.equals(object);
    }

    @Override
    public final ReadOnlyIterator createIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final AbstractImmutableList createAsList() {
        return AbstractImmutableList.of(this.element);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // Writes one slot at offset and returns the next free index; dst must have room at offset
        // or ArrayIndexOutOfBoundsException is thrown.
        dst[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int hashCode() {
        // The element's hash alone, matching the Set rule that a set's hash is the sum of its
        // elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final String toString() {
        String valueOf = this.element.toString();
        // Produces the element's text in brackets, for example "[a]" for an element whose toString
        // is "a".
        StringBuilder sb = new StringBuilder(CommonUtils6.lengthOf(2, valueOf));
        sb.append('[');
        sb.append(valueOf);
        sb.append(']');
        return sb.toString();
    }
}
