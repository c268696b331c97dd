package renvolix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * One creator serves several parcelable types, chosen by kind. Each read mirrors the matching
 * type's writeToParcel; kinds whose type is not in the build yet are refused.
 */
public final class CreatorFactory2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds
    public final int kind;

    public CreatorFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int activityType = 0;
                int transitionType = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        activityType = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        transitionType = SafeParcelReader.readInt(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionInfo(activityType, transitionType);
            }
            case 7: return new ParcelableHolder();
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<String> items = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        items = SafeParcelReader.createStringList(parcel, header);
                    } else if (field == 2) {
                        message = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusResult2(items, message);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentHolder(intent);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SafeBundleParcelable(bundle);
            }
            case 17: return new MessengerCompatClient(parcel.readStrongBinder());
            case 22: {
                SavedState state = new SavedState();
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                return state;
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String primary = null;
                String secondary = null;
                String tertiary = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        primary = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        secondary = SafeParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        tertiary = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes (name -> tertiary, value -> primary, secondary).
                return new StringTupleParcelable(tertiary, primary, secondary);
            }
            default: throw new IllegalStateException("No parcelable type for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1: return new ActivityTransitionInfo[size];
            case 7: return new ParcelableHolder[size];
            case 10: return new StatusResult2[size];
            case 13: return new IntentHolder[size];
            case 15: return new SafeBundleParcelable[size];
            case 17: return new MessengerCompatClient[size];
            case 22: return new SavedState[size];
            case 23: return new StringTupleParcelable[size];
            default: throw new IllegalStateException("No parcelable type for kind " + kind);
        }
    }
}
