/*
 * Reusable key that pairs an array length with an array class; equality and hashing use only those
 * two fields. onDone hands the key back to the DelegateAdapter it was created with.
 */
package renvolix;

public final class ArrayKey implements VoidCallback {
    public final DelegateAdapter pool;
    public int size;
    public Class arrayClass;

    public ArrayKey(DelegateAdapter pool) {
        this.pool = pool;
    }

    @Override
    public void onDone() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ArrayKey) {
            ArrayKey other = (ArrayKey) o;
            return (this.size == other.size && this.arrayClass == other.arrayClass);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null class contributes 0, so size 4 with no class hashes to 31 * 4 = 124.
        int result = size;
        result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Key{" + "size=" + size + "array=" + arrayClass + '}';
    }
}
