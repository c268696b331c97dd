/*
 * Holds angle, size and quantity for a filter and writes them to a Parcel as float, float, int.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterParam(
    var angle: Float,
    var size: Float,
    var quantity: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterParam> {

            // Reads must follow writeToParcel's order; angle and size are both floats, so reading
            // them swapped would pass silently.
            override fun createFromParcel(parcel: Parcel): FilterParam {
                return FilterParam(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<FilterParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeFloat(angle)
        parcel.writeFloat(size)
        parcel.writeInt(quantity)
    }

}
