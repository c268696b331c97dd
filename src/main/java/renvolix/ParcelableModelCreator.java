/*
 * Rebuilds ExperimentValue objects from a Parcel and allocates typed arrays of them.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableModelCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel source) {
      return new ExperimentValue(source);
   }

   @Override
   public Object[] newArray(int size) {
      return new ExperimentValue[size];
   }
}
