/*
 * Wraps one RatioType value and passes it in a Parcel as the constant's name.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Ratio(var key: RatioType) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Ratio> {
        /**
         * Throws if the string is null or matches no RatioType constant name.
         */
        override fun createFromParcel(parcel: Parcel): Ratio = Ratio(RatioType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<Ratio?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key.name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
