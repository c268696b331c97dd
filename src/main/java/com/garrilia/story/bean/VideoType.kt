/*
 * Pairs a string key with an int value as a BaseBackgroundType. Only these two fields are written
 * to and read from the parcel, key first and then value.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoType(var key: String, var value: Int) : BaseBackgroundType(), Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoType> {
        /**
         * Reads in the same order writeToParcel writes: first the string key, then the int value.
         */
        override fun createFromParcel(parcel: Parcel): VideoType {
            return VideoType(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoType?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
