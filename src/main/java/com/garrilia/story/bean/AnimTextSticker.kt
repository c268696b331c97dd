/*
 * Bundles a text sticker's data, its time range and a uuid, and parcels each nested object inline
 * followed by the uuid. Creator reads them back in the same order and hands each nested part to
 * that type's CREATOR, so the two sides must stay in step.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class AnimTextSticker(
        val data: Data,
        val timeRange: TimeRange,
        val uuid: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        timeRange.writeToParcel(parcel, flags)
        parcel.writeString(uuid)
    }

    class Creator : Parcelable.Creator<AnimTextSticker> {
        override fun createFromParcel(parcel: Parcel): AnimTextSticker {
            // No presence marker is written before data or timeRange, so both are read
            // unconditionally.
            val data = Data.CREATOR.createFromParcel(parcel)
            val timeRange =
                    TimeRange.CREATOR.createFromParcel(parcel)
            val uuid = parcel.readString()
            return AnimTextSticker(data, timeRange, uuid!!)
        }

        override fun newArray(size: Int): Array<AnimTextSticker?> {
            return arrayOfNulls<AnimTextSticker>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimTextSticker> = Creator()
    }
}
