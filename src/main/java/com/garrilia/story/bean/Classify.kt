package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The category a template belongs to; only its id is read, to record which category a used
 * story came from.
 */
data class Classify(
    val id: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Classify> {
            override fun createFromParcel(parcel: Parcel): Classify {
                return Classify(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Classify?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }
}
