/*
 * Music makes a music entry (beat times, name, time range, volume, optional display name, type and
 * loop flag) Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. A field added or moved in one must
 * change in the other in the same way.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Music constructor(var beatTimes: List<Double>, var name: String,var timeRange: TimeRange, var volume: Float,var displayName:String?,var musicType:Int = 0,var isLoop:Boolean = false): Parcelable {
    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            // Kotlin evaluates constructor arguments left to right, so the reads run in exactly
            // the order writeToParcel wrote the values.
            return Music(run {
                // Beat times are stored as a count followed by the values
                val size = parcel.readInt()
                val beatTimes = ArrayList<Double>(size)
                var i = 0
                while (i != size) {
                    beatTimes.add(parcel.readDouble())
                    i++
                }
                beatTimes
            },parcel.readString()!!,TimeRange.CREATOR.createFromParcel(parcel),parcel.readFloat(),parcel.readString(),parcel.readInt(),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Each nested TimeRange writes its own fields here, inline between name and volume.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beatTimes.size)
        for (beatTime in beatTimes) {
            parcel.writeDouble(beatTime)
        }
        parcel.writeString(name)
        timeRange.writeToParcel(parcel,flags)
        parcel.writeFloat(volume)
        parcel.writeString(displayName)
        parcel.writeInt(musicType)
        // The boolean is stored as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if(isLoop) 1 else 0)
    }
}
