/*
 * Holds a ratio label and value, two flags, and scale, rotation and translation values, and
 * flattens them into a Parcel. The CREATOR companion rebuilds an instance by reading the fields
 * back in the same order they were written.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class CuttingData(
    var ratioString: String = "free",
    var ratioValue: Float = 0f,
    var mIsOldData: Boolean = false,
    var isFixRatio: Boolean = false,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var rotationZ: Float = 0f,
    var transX: Float = 0f,
    var transY: Float = 0f
) : Parcelable {

    /**
     * The field order here is the wire format. createFromParcel reads the same nine values in this
     * exact sequence, so adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratioString)
        parcel.writeFloat(ratioValue)
        // Booleans are stored as the ints 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (mIsOldData) 1 else 0)
        parcel.writeInt(if (isFixRatio) 1 else 0)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeFloat(rotationZ)
        parcel.writeFloat(transX)
        parcel.writeFloat(transY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CuttingData> {
        override fun createFromParcel(parcel: Parcel): CuttingData {
            // The arguments are positional, so each read must line up with the constructor's
            // parameter order as well as with the write order.
            return CuttingData(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<CuttingData?> {
            return arrayOfNulls(size)
        }
    }
}
