/*
 * Holds the settings of a text style and flattens them into an Android Parcel one field at a time.
 * CREATOR rebuilds them by reading in the same order, and hands off to the background, shadow and
 * stroke schemes' own parcel code for those parts.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StyleData(
    var alignment: Int,
    var alpha: Float,
    var backgroundScheme: BackgroundScheme,
    var colorValue: Long,
    var fontName: String,
    var fontSize: Double,
    var shadowScheme: ShadowScheme,
    var strokeScheme: StrokeScheme,
    var isEditable : Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alignment)
        parcel.writeFloat(alpha)
        // Nested schemes write into this same parcel, so createFromParcel must call their CREATORs
        // at exactly this position.
        backgroundScheme.writeToParcel(parcel, flags)
        parcel.writeLong(colorValue)
        parcel.writeString(fontName)
        parcel.writeDouble(fontSize)
        shadowScheme.writeToParcel(parcel, flags)
        strokeScheme.writeToParcel(parcel, flags)
        // The flag is stored as an Int (true writes 1, false writes 0), and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StyleData> {
        override fun createFromParcel(parcel: Parcel): StyleData {
            // Reads follow writeToParcel's order exactly, and a null fontName makes the !! throw.
            return StyleData(
                parcel.readInt(),
                parcel.readFloat(),
                BackgroundScheme.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                ShadowScheme.CREATOR.createFromParcel(parcel),
                StrokeScheme.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StyleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleData> = Creator()
    }
}
