package renvolix;

public final class FloatPair {
    public float xValue;
    public float yValue;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatPair)) return false;
        FloatPair that = (FloatPair) o;
        if (Float.compare(xValue, that.xValue) != 0) return false;
        return Float.compare(yValue, that.yValue) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(xValue);
        result = 31 * result + Float.hashCode(yValue);
        return result;
    }

    @Override
    public final String toString() {
        return "WrapperEventPair(x=" + xValue + "" + yValue + ")";
    }
}
