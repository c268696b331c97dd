package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A video crop: the eight texture coordinates of the cropped area and the kept time range in ms.
 */
data class CropVideoText(
    val textureVertex: List<Float>,
    val startMs: Long,
    val endMs: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropVideoText> {
            override fun createFromParcel(parcel: Parcel): CropVideoText {
                val count = parcel.readInt()
                val vertex = ArrayList<Float>(count).apply { repeat(count) { add(parcel.readFloat()) } }
                return CropVideoText(vertex, parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<CropVideoText?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textureVertex.size)
        textureVertex.forEach { parcel.writeFloat(it) }
        parcel.writeLong(startMs)
        parcel.writeLong(endMs)
    }
}
