package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A clip's saved crop: the image matrix for photos, the crop text for videos, and the output
 * size as width, height.
 */
data class CropMedia(
    val imgMatrix: CropImgMatrix?,
    val cropVideoText: CropVideoText?,
    val cropSize: List<Int>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropMedia> {
            override fun createFromParcel(parcel: Parcel): CropMedia {
                val matrix = if (parcel.readInt() == 0) null else CropImgMatrix.CREATOR.createFromParcel(parcel)
                val text = if (parcel.readInt() == 0) null else CropVideoText.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                val size = ArrayList<Int>(count).apply { repeat(count) { add(parcel.readInt()) } }
                return CropMedia(matrix, text, size)
            }

            override fun newArray(size: Int): Array<CropMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (imgMatrix == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            imgMatrix.writeToParcel(parcel, flags)
        }
        if (cropVideoText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cropVideoText.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cropSize.size)
        cropSize.forEach { parcel.writeInt(it) }
    }
}
