/*
 * Holds a gradient's start and end colors, stored as Long, and its angle, and writes them to a
 * Parcel.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    渐变 背景
 *
 * */
data class Gradient(
    var endColor: Long,
    var gradientAngle: Float,
    var startColor: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gradient> {

            // Reads endColor, gradientAngle, startColor to match writeToParcel; both colors are
            // Long, so reading them swapped would silently reverse the gradient.
            override fun createFromParcel(parcel: Parcel): Gradient {
                return Gradient(
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Gradient?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeLong(endColor)
        parcel.writeFloat(gradientAngle)
        parcel.writeLong(startColor)
    }
}
