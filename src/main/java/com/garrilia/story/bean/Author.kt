/*
 * Holds an author's three string fields and parcels them as three strings in declaration order.
 * Creator reads them back by position, and toString prints them with their short field names.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val id: String,
    val nm: String,
    val hp: String
) : Parcelable {
    class Creator : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel) =
            Author(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Author?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = Creator()
    }

    override fun toString(): String {
        return "Author(id:$id,nm:$nm,hp:$hp)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        writeString(id);writeString(nm);writeString(hp);
    }
}
