/*
 * Carries an animation's alpha, angle, distance, duration, rotate flag, x and y scale and
 * transition type, and copies them to and from a Parcel. Parcel values carry no field names, so
 * writeToParcel and createFromParcel must keep the same sequence. A read out of order would take
 * one float for another.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TransformAnim(
    var alpha: Float,
    var angle: Float,
    var distance: Float,
    var duration: Float,
    var enableRotate: Boolean,
    var scaleX: Float,
    var scaleY: Float,
    var transitionType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(alpha)
        parcel.writeFloat(angle)
        parcel.writeFloat(distance)
        parcel.writeFloat(duration)
        // Written as 1 or 0; the reader maps any nonzero int to true.
        parcel.writeInt(if (enableRotate) 1 else 0)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeString(transitionType)
    }

    companion object CREATOR : Parcelable.Creator<TransformAnim> {
        override fun createFromParcel(parcel: Parcel): TransformAnim {
            return TransformAnim(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransformAnim?> {
            return arrayOfNulls(size)
        }
    }
}
