package renvolix;

import android.os.Parcelable;

public interface ParcelItem extends Parcelable {}
