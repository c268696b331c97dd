/*
 * Value holder for three time strings and four value strings. It has null-tolerant equality, a
 * hash built from every field, and a string form that reports a fixed time0=0 before the seven
 * fields.
 */
package renvolix;

public final class TransformValues {
    public final String time1;
    public final String time2;
    public final String time3;
    public final String value0;
    public final String value1;
    public final String value2;
    public final String value3;

    public TransformValues(String time1, String time2, String time3, String value0, String value1, String value2, String value3) {
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransformValues)) return false;
        // areEqual treats two nulls as equal, so instances whose fields are null in the same
        // places can still be equal.
        return  kotlin.jvm.internal.Intrinsics.areEqual(time1, ((TransformValues) other).time1)
                && kotlin.jvm.internal.Intrinsics.areEqual(time2, ((TransformValues) other).time2)
                && kotlin.jvm.internal.Intrinsics.areEqual(time3, ((TransformValues) other).time3)
                && kotlin.jvm.internal.Intrinsics.areEqual(value0, ((TransformValues) other).value0)
                && kotlin.jvm.internal.Intrinsics.areEqual(value1, ((TransformValues) other).value1)
                && kotlin.jvm.internal.Intrinsics.areEqual(value2, ((TransformValues) other).value2)
                && kotlin.jvm.internal.Intrinsics.areEqual(value3, ((TransformValues) other).value3);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences each field, so any null field makes hashCode throw
        // NullPointerException. It starts at 1488 plus the first field's hash, then for each
        // remaining field multiplies by 31 and adds that field's hash, in declaration order.
        int hash = 1488 + time1.hashCode();
        hash = 31 * hash + time2.hashCode();
        hash = 31 * hash + time3.hashCode();
        hash = 31 * hash + value0.hashCode();
        hash = 31 * hash + value1.hashCode();
        hash = 31 * hash + value2.hashCode();
        hash = 31 * hash + value3.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "TransformValue(time0=0, "
                + "time1=" + this.time1 + ", "
                + "time2=" + this.time2 + ", "
                + "time3=" + this.time3 + ", "
                + "value0=" + this.value0 + ", "
                + "value1=" + this.value1 + ", "
                + "value2=" + this.value2 + ", "
                + "value3=" + this.value3 + ")";
    }
}
