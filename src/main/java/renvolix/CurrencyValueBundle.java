/*
 * Parcelable wrapper around a Bundle holding a currency code and a numeric value, iterable over
 * the bundle's keys. When parcelled, a copy of the bundle is written as a single field with id 2
 * inside a safe-parcel object header.
 */
package renvolix;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class CurrencyValueBundle extends AbstractSafeParcelable implements Iterable {
   public static final Parcelable.Creator<CurrencyValueBundle> CREATOR = new CreatorFactory2(18);
   public final Bundle bundle;

   public CurrencyValueBundle(Bundle bundle) {
      this.bundle = bundle;
   }

   @Override
   public final Iterator iterator() {
      BundleIterator iterator = new BundleIterator(3);
      iterator.keys = this.bundle.keySet().iterator();
      return iterator;
   }

   @Override
   public final String toString() {
      return this.bundle.toString();
   }

   public final Bundle copyBundle() {
      return new Bundle(this.bundle);
   }

   public final String getCurrency() {
      return this.bundle.getString("currency");
   }

   public final Double getAmount() {
      // A missing value key yields 0.0 from getDouble, boxed, so this never returns null.
      return this.bundle.getDouble("value");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // A fresh copy is written, so the parcel gets the bundle's contents as they are at this
      // moment.
      SafeParcelWriter.writeBundle(parcel, 2, this.copyBundle(), false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
