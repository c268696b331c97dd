/*
 * Bundles two TextAnimation values, an editable flag and a TextData into one Parcelable by
 * delegating to each nested type's own writeToParcel and creator.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val hideAnimation: TextAnimation,
    val isEditable: Boolean,
    val showAnimation: TextAnimation,
    val textData: TextData
) : Parcelable {

    /**
     * Nested objects are written inline without type information, so the reader must call the
     * matching creators in this same order: hide animation, flag, show animation, then text data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        hideAnimation.writeToParcel(parcel, flags)
        parcel.writeInt(if (isEditable) 1 else 0)
        showAnimation.writeToParcel(parcel, flags)
        textData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                TextAnimation.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                TextAnimation.CREATOR.createFromParcel(parcel),
                TextData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
