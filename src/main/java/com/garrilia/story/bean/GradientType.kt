/*
 * Pairs a string key with a Gradient value as a background type and writes the key followed by the
 * gradient's own fields to a Parcel.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *    渐变 背景
 *
 * */
data class GradientType(
    var key: String,
    var value: Gradient
): BaseBackgroundType(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradientType> {

            override fun createFromParcel(parcel: Parcel): GradientType {
                // A null key is read back as an empty string; the gradient is read inline with no
                // presence flag.
                return GradientType(
                    parcel.readString() ?: "",
                    Gradient.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<GradientType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(key)
        value.writeToParcel(parcel, p1)
    }
}
