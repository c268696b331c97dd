/*
 * Holds a text style (alignment, color as a Long, font name) and copies it through a Parcel in the
 * order int, long, string. createFromParcel must read the fields back in that same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Style(
    val alignment: Int,
    val colorValue: Long,
    val fontName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alignment)
        dest.writeLong(colorValue)
        dest.writeString(fontName)
    }

    companion object CREATOR : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
            val alignment = parcel.readInt()
            val colorValue = parcel.readLong()
            val fontName = parcel.readString()
            // The !! throws NullPointerException if the parcel held a null font name.
            return Style(alignment, colorValue, fontName!!)
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }

}
