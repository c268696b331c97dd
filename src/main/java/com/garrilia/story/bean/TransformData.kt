/*
 * Carries a 2D transform as five floats (rotation, per-axis scale and translation) that can be
 * sent through a Parcel. writeToParcel and createFromParcel must use the same field order, because
 * the parcel holds the floats without names.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TransformData(
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<TransformData> {
        override fun createFromParcel(parcel: Parcel): TransformData {
            // Reads the floats in the order writeToParcel writes them. Reordering either side
            // would silently swap values, for example scaleX with scaleY.
            return TransformData(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<TransformData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rotation)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeFloat(translationX)
        parcel.writeFloat(translationY)
    }

    override fun describeContents(): Int {
        return 0
    }

}
