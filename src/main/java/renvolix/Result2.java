package renvolix;

import java.util.Arrays;

public final class Result2 {

    public final Object value;

    public final Throwable error;

    /**
     * This constructor always leaves error null.
     */
    public Result2(Object data) {
        this.value = data;
        this.error = null;
    }

    /**
     * This constructor always leaves value null.
     */
    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Result2)) return false;
        Result2 thatResult = (Result2) o;

        // Equal when the values match, or when both errors have the same text
        return (this.value != null && this.value.equals(thatResult.value))
                || ((this.error != null && thatResult.error != null)
                && this.error.toString().equals(thatResult.error.toString()));
    }

    @Override
    public final int hashCode() {
        // Both fields are hashed, the error by its text, with null allowed in either.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }
}
