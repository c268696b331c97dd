package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a clip's media comes from: key names the source (normal, cutout, face cartoon, face
 * age) and value carries its option, such as the age coefficients sent with a face-age request.
 */
data class ClipSourceType(
    val key: SourceType?,
    val value: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipSourceType> {
            override fun createFromParcel(parcel: Parcel): ClipSourceType {
                // The key is written as its ordinal, -1 for none.
                val ordinal = parcel.readInt()
                return ClipSourceType(
                    if (ordinal < 0) null else SourceType.values()[ordinal],
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClipSourceType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key?.ordinal ?: -1)
        parcel.writeString(value)
    }
}
