package renvolix;

public final class Present<T> extends OptionalValue {
    private static final long serialVersionUID = 0;
    public final T reference;

    public Present(T nonNullReference) {
        this.reference = nonNullReference;
    }

    @Override
    public final T getValue() {
        return reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(reference);
        return CacheKeys2.buildString(text.length() + 13, "Optional.of(", text, ")");
    }

}
