/*
 * Describes a text element by its character spacing, Frame, id, source type, Style and text, and
 * parcels these in declaration order. Frame and Style are handled through their own writeToParcel
 * and CREATOR.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TextData(
    val charSpace: Float,
    val frame: Frame,
    val id: String,
    val sourceType: String,
    val style: Style,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(charSpace)
        // Frame and Style write into this same parcel, so createFromParcel must read them at these
        // same points.
        frame.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(sourceType)
        style.writeToParcel(parcel, flags)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TextData> {
        override fun createFromParcel(parcel: Parcel): TextData {
            // Reads in write order, and a null id, sourceType or text makes the !! throw.
            return TextData(
                parcel.readFloat(),
                Frame.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                Style.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TextData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextData> = Creator()
    }
}
