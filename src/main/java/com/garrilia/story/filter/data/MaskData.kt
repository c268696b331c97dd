/*
 * Holds a mask's sizes, inversion flag, transform, type and softness, and writes them into a
 * Parcel and rebuilds them from it in one shared field order.
 */
package com.garrilia.story.filter.data

import android.os.Parcel
import android.os.Parcelable

data class MaskData(
    val size: List<Float>,
    val canvasSize: List<Float>,
    var isInverted: Boolean,
    val transform: Matrix2D,
    var type: String?,
    var softness: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its length followed by its elements
        dest.writeInt(size.size)
        size.forEach {
            dest.writeFloat(it)
        }
        dest.writeInt(canvasSize.size)
        canvasSize.forEach {
            dest.writeFloat(it)
        }
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isInverted) 1 else 0)
        dest.writeParcelable(transform, flags)
        dest.writeString(type)
        dest.writeFloat(softness)
    }

    companion object CREATOR : Parcelable.Creator<MaskData> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, since any change in order
         * would assign values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): MaskData {
            val sizeCount = parcel.readInt()
            // The count read first sets the list's capacity and length, so a count of 0 gives an
            // empty list.
            val size = ArrayList<Float>(sizeCount)
            repeat(sizeCount) {
                size.add(parcel.readFloat())
            }
            val canvasSizeCount = parcel.readInt()
            val canvasSize = ArrayList<Float>(canvasSizeCount)
            repeat(canvasSizeCount) {
                canvasSize.add(parcel.readFloat())
            }

            val isInverted = parcel.readInt() != 0
            // The non-null assertion throws if the parcel holds a null transform.
            val transform = parcel.readParcelable<Matrix2D>(MaskData::class.java.classLoader)!!
            val type = parcel.readString()
            val softness = parcel.readFloat()
            return MaskData(size, canvasSize, isInverted, transform, type, softness)
        }

        override fun newArray(size: Int): Array<MaskData?> {
            return arrayOfNulls(size)
        }
    }

}
