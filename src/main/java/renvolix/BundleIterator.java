package renvolix;

import java.util.Iterator;

/**
 * Iterates over the keys of an event's parameter bundle (CurrencyValueBundle, kind 3). The keys
 * are read only: remove is not supported.
 */
public final class BundleIterator implements Iterator<String> {
    public final int kind;
    public Iterator<String> keys;

    public BundleIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public String next() {
        return this.keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
