/*
 * Holds one keyframe as a float value, a float time and a curve object, and parcels them as two
 * floats followed by the curve, in the same order on both sides.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class KeyFrameAttribute(
    var value: Float,
    var time: Float,
    var curve: BaseKeyFrameCurve
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable(KeyFrameAttribute::class.java.classLoader)!!
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeFloat(time)
        parcel.writeParcelable(curve, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyFrameAttribute> {
        override fun createFromParcel(parcel: Parcel): KeyFrameAttribute {
            return KeyFrameAttribute(parcel)
        }

        override fun newArray(size: Int): Array<KeyFrameAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
