package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Corner radius of a text frame. The text layers only hand it on, so nothing of it is parcelled.
 */
class CornerRadius : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CornerRadius> {
            override fun createFromParcel(parcel: Parcel): CornerRadius {
                return CornerRadius()
            }

            override fun newArray(size: Int): Array<CornerRadius?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
