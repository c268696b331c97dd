/*
 * Carries an EPG channel reference, made up of a channel id and an optional name, as a Parcelable.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryEpg(
    val epgSchedulingChannelReId: Long,
    val channelName: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryEpg> {

        override fun createFromParcel(parcel: Parcel): StoryEpg {

            // Fields are read in the order writeToParcel writes them: the id first, then the name,
            // which may be null.
            return StoryEpg(
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoryEpg?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(epgSchedulingChannelReId)
        parcel.writeString(channelName)
    }
}
