package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for view saved states that need their class loader, chosen by kind: 5 builds a
 * ParcelableSparseArray, 6 a TextInputSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 5:
                return new ParcelableSparseArray(parcel, loader);
            case 6:
                return new TextInputSavedState(parcel, loader);
            default:
                throw new IllegalArgumentException("unknown saved state kind " + kind);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new ParcelableSparseArray[size];
            case 6:
                return new TextInputSavedState[size];
            default:
                throw new IllegalArgumentException("unknown saved state kind " + kind);
        }
    }
}
