package renvolix;

public final class ValueHolder {
    public boolean loaded;
    public boolean failed;
    public final Object key;
    public MultiTypeHolder buffer;

    public ValueHolder(Object obj) {
        this.key = obj;
        this.buffer = new MultiTypeHolder(4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ValueHolder.class == obj.getClass()) {
            return this.key.equals(((ValueHolder) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
