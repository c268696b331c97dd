/*
 * Pairs an integer timeScale with an integer value and parcels them as two ints.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Duration(
    var timeScale: Int,
    var value: Int
) : Parcelable {

    /**
     * The creator reads the two ints back by position, so swapping the order on either side would
     * silently exchange the two numbers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeScale)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            return Duration(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }

}
