/*
 * Holds a transition's duration and its type string, and parcels them as a float followed by a
 * string. Both sides must keep that order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Transition(
    var duration: Float,
    var type: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Transition> {
        override fun createFromParcel(parcel: Parcel): Transition {
            // type is non-null, so a null string from a mismatched parcel throws here instead of
            // building a Transition with a null type.
            return Transition(parcel.readFloat(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Transition?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(duration)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
