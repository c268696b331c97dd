/*
 * Carries a stroke setting (alpha, color as a Long, enabled flag and width) and copies it through
 * a Parcel in the fixed order float, long, int, float. The reader must follow the same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StrokeScheme(
    var alpha: Float,
    var colorValue: Long,
    var isEnabled: Boolean,
    var width: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(alpha)
        dest.writeLong(colorValue)
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        dest.writeInt(if(isEnabled)1 else 0)
        dest.writeFloat(width)
    }

    companion object CREATOR : Parcelable.Creator<StrokeScheme> {
        override fun createFromParcel(parcel: Parcel): StrokeScheme {
            val alpha = parcel.readFloat()
            val colorValue = parcel.readLong()
            val enable = parcel.readInt()
            val width = parcel.readFloat()
            return StrokeScheme(alpha,colorValue,enable != 0,width)
        }

        override fun newArray(size: Int): Array<StrokeScheme?> {
            return arrayOfNulls(size)
        }
    }

}
