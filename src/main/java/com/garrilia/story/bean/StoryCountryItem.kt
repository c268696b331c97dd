/*
 * Carries the pay countries, a pay type and a time range of longs, and makes them Parcelable. The
 * time range is written as its count followed by each long, then rebuilt into an ArrayList on
 * read.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryCountryItem(val payCountryList: List<String>, val payType: Int, val timeRange: List<Long>) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<StoryCountryItem> {
        override fun createFromParcel(parcel: Parcel): StoryCountryItem {
            return StoryCountryItem(
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                arrayListOf<Long>().apply {
                    // For example, a count of 2 reads two longs into the range.
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<StoryCountryItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(payCountryList)
        parcel.writeInt(payType)
        parcel.writeInt(timeRange.size)
        timeRange.forEach {
            parcel.writeLong(it)
        }
    }
}
