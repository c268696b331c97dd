/*
 * Carries a filter name, its time range and optional parameters, and writes them to an Android
 * Parcel. writeToParcel and createFromParcel must handle fields in the same order: name, then list
 * size and floats, then a 0/1 presence flag, then the nested FilterParam fields.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class FilterInfo(

    var filter: String,
    var timeRange: List<Float>,
    var params: FilterParam?

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterInfo> {

            override fun createFromParcel(parcel: Parcel): FilterInfo {
                // A null string read back becomes an empty name.
                return FilterInfo(
                    parcel.readString() ?: "",
                    // element count followed by the floats
                    parcel.readInt().let { count ->
                        ArrayList<Float>(count).apply { repeat(count) { add(parcel.readFloat()) } }
                    },
                    // presence flag followed by the params
                    if (parcel.readInt() == 0) null else FilterParam.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FilterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(filter)
        // For example, timeRange [0.5, 2.0] writes 2, 0.5, 2.0.
        timeRange.iterator().let {
            parcel.writeInt(timeRange.size)
            while (it.hasNext()) {
                parcel.writeFloat(it.next())
            }
        }
        // The flag tells the reader whether FilterParam fields follow or should not be read.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params!!.writeToParcel(parcel, p1)
        }
    }
}
