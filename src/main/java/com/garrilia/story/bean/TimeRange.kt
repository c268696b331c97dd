/*
 * Pairs a Duration with a Start and parcels duration first, then start, so createFromParcel reads
 * them back in that order. It also builds a string key from their fields.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TimeRange(
    var duration: Duration,
    var start: Start
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        duration.writeToParcel(parcel, flags)
        start.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimeRange> {
        override fun createFromParcel(parcel: Parcel): TimeRange {
            return TimeRange(
                Duration.CREATOR.createFromParcel(parcel),
                Start.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimeRange?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Appends duration timeScale, duration value, start timeScale and start value in that order,
     * with no separator between them.
     */
    fun hashStr(): String {
        val sb = StringBuilder()
        sb.append(duration.timeScale)
        sb.append(duration.value)
        sb.append(start.timeScale)
        sb.append(start.value)
        return sb.toString()
    }
}
