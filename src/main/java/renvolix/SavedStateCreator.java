package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for view saved states that need their class loader, chosen by kind: 6 builds a
 * TextInputSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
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
            case 6:
                return new TextInputSavedState[size];
            default:
                throw new IllegalArgumentException("unknown saved state kind " + kind);
        }
    }
}
