package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Scale and translation of a cropped image, with the image size the crop was made at.
 */
data class CropImgMatrix(
    val whenCropImgWidth: Int,
    val whenCropImgHeight: Int,
    val scaleX: Float,
    val scaleY: Float,
    val transX: Float,
    val transY: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropImgMatrix> {
            override fun createFromParcel(parcel: Parcel): CropImgMatrix {
                return CropImgMatrix(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<CropImgMatrix?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(whenCropImgWidth)
        parcel.writeInt(whenCropImgHeight)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeFloat(transX)
        parcel.writeFloat(transY)
    }
}
