/*
 * Wraps one Bundle for safe-parcel writing. A header is opened, the bundle is written as field 1,
 * and the header is closed with the written size; CREATOR handles reading.
 */
package renvolix;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Holder for a Bundle written as a safe parcel. */
public final class SafeBundleParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SafeBundleParcelable> CREATOR = new CreatorFactory2(15);
  public final Bundle bundle;

  public SafeBundleParcelable(Bundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(dest);
    Bundle bundle = this.bundle;
    // With false, a null bundle writes no field.
    SafeParcelWriter.writeBundle(dest, 1, bundle, false);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }
}
