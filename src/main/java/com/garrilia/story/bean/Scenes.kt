/*
 * Carries an id and optional text across Android parcels, writing and reading the two fields in
 * the same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Scenes(
    val id: Long,
    val text: String?
):Parcelable{

    class Creator : Parcelable.Creator<Scenes> {
        override fun createFromParcel(parcel: Parcel): Scenes {
            // Reads must follow the order in writeToParcel, the long id first and then the string,
            // or the fields shift.
            val id = parcel.readLong()
            val text = parcel.readString()
            return Scenes(id,text)
        }

        override fun newArray(size: Int): Array<Scenes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scenes> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
    }

}
