/*
 * Carries three strings and writes them in SafeParcelable form, with CREATOR building instances
 * back from a Parcel.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringTupleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringTupleParcelable> CREATOR = new CreatorFactory2(23);
    public final String primary;
    public final String secondary;
    public final String tertiary;

    /**
     * The argument order differs from the fields: name goes to tertiary and value to primary.
     */
    public StringTupleParcelable(String name, String value, String secondary) {
        this.tertiary = name;
        this.primary = value;
        this.secondary = secondary;
    }

    /**
     * Writes primary, secondary and tertiary as field ids 1, 2 and 5 inside a length-prefixed
     * header; with writeNull false, a null string is left out rather than written.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.primary, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondary, false);
        SafeParcelWriter.writeString(parcel, 5, this.tertiary, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
