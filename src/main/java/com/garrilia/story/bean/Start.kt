/*
 * Stores two ints, a time scale and a value, and parcels them as two ints in a row.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Start(
    var timeScale: Int,
    var value: Int
):Parcelable{

    class Creator : Parcelable.Creator<Start> {
        override fun createFromParcel(parcel: Parcel): Start {
            // The reading order must mirror writeToParcel, timeScale first and then value. Both
            // fields are ints, so swapping the order on either side would exchange them without
            // any error.
            val timeScale = parcel.readInt()
            val value = parcel.readInt()
            return Start(timeScale, value)
        }

        override fun newArray(size: Int): Array<Start?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeScale)
        parcel.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Start> = Creator()
    }
}
