// ParcelCreator's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ParcelCreator.java, with the lines that enclose them; the fields and constructors that
// they read are ParcelCreator's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorLeftOut implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 6: return new Metadata(parcel);
            case 7: return new FrameEntry(parcel);
            // Java evaluates arguments left to right, so the first int read becomes the first
            // value of the pair. The same holds for cases 11, 27 and 28.
            case 8: return IntPairValue.of(parcel.readInt(), parcel.readInt());
            case 9: return new MarkerEntry(parcel);
            case 10: {
                TypedContentHolder holder = new TypedContentHolder();
                holder.type = parcel.readInt();
                // The nested ContentParcel is loaded with this holder's class loader. The type int
                // must be read first because it precedes the nested parcelable in the stream.
                holder.content = (ContentParcel) parcel.readParcelable(TypedContentHolder.class.getClassLoader());
                return holder;
            }
            case 11: return new KeyValueEntry(parcel.readString(), parcel.readString());
            case 12: return new BlockEntry(parcel);
            case 17:
                // This is SafeParcel layout, where each field carries its own id and length.
                // validateObjectHeader returns the end position of the object. Only field id 2 is
                // kept and the rest are skipped, so the bundle stays null when field 2 is absent.
                // ensureAtEnd throws if the reads did not finish exactly at that end.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new BundleWrapper(bundle);
            case 18: {
                RateEntry rateEntry = new RateEntry(parcel);
                rateEntry.rate = parcel.readFloat();
                return rateEntry;
            }
        }
    }
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 6: return new Metadata[size];
            case 7: return new FrameEntry[size];
            case 8: return new IntPairValue[size];
            case 9: return new MarkerEntry[size];
            case 10: return new TypedContentHolder[size];
            case 11: return new KeyValueEntry[size];
            case 12: return new BlockEntry[size];
        }
    }
}
