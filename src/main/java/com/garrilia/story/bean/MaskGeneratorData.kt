/*
 * Holds a set of mask settings (an intensity, a sub-type string, two flags and an optional list of
 * Position2D points) and copies them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel stores
 * no field names.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class MaskGeneratorData(
    var filterIntensity: Float = 1F,
    var subType: String? = "cropper",
    var keepRgb: Boolean = true,
    var inverseRegion: Boolean = false,
    var points: ArrayList<Position2D>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(filterIntensity)
        dest.writeString(subType)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (keepRgb) 1 else 0)
        dest.writeInt(if (inverseRegion) 1 else 0)
        // A leading 0 or 1 flag keeps a null list separate from an empty one, so null comes back
        // as null and an empty list comes back empty.
        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            points?.let { list ->
                dest.writeInt(list.size)
                for (item in list) {
                    // Each point writes itself in place, and createFromParcel reads back the same
                    // count in the same order through Position2D.CREATOR.
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MaskGeneratorData> {
        override fun createFromParcel(parcel: Parcel): MaskGeneratorData {
            val filterIntensity = parcel.readFloat()
            val subType = parcel.readString()
            val keepRgb = parcel.readInt() != 0
            val inverseRegion = parcel.readInt() != 0
            var points: ArrayList<Position2D>? = null
            val result = parcel.readInt()
            if (result != 0) {
                val size = parcel.readInt()
                points = ArrayList(size)
                for (i in 0 until size) {
                    points.add(Position2D.CREATOR.createFromParcel(parcel))
                }
            }
            return MaskGeneratorData(filterIntensity, subType, keepRgb, inverseRegion, points)
        }

        override fun newArray(size: Int): Array<MaskGeneratorData?> {
            return arrayOfNulls(size)
        }
    }
}
