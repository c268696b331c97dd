/*
 * Describes a shadow by alpha, blur radius, a color kept as a long and an on/off flag, and moves
 * it through a Parcel field by field in one fixed order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class ShadowScheme(
    var alpha: Float, var blurRadius: Float, var colorValue: Long, var isEnabled: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<ShadowScheme> {
        override fun createFromParcel(parcel: Parcel): ShadowScheme {
            val alpha = parcel.readFloat()
            val blurRadius = parcel.readFloat()
            val colorValue = parcel.readLong()
            // The flag travels as an int, so any nonzero value reads back as true, and
            // writeToParcel writes 1 for true and 0 for false.
            val isEnable = parcel.readInt() != 0
            return ShadowScheme(alpha, blurRadius, colorValue, isEnable)
        }

        override fun newArray(size: Int): Array<ShadowScheme?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(alpha)
        parcel.writeFloat(blurRadius)
        parcel.writeLong(colorValue)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
         return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShadowScheme> = Creator()
    }
}
