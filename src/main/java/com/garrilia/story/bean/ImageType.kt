/*
 * Stores a key/value string pair as a BaseBackgroundType that can be parcelled; writeToParcel
 * writes key then value, and the Creator reads them back in that order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageType(var key: String,var value: String) : BaseBackgroundType(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<ImageType> {
        override fun createFromParcel(parcel: Parcel): ImageType {
            return ImageType(
                key = parcel.readString()!!,
                value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
