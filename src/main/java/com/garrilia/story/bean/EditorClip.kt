/*
 * Describes a clip by track index, position, inPoint and duration, and parcels those four numbers
 * in constructor order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class EditorClip(
    val trackIndex: Int,
    val position: Int,
    var inPoint: Long,
    val duration: Long,
) : Parcelable {
    /**
     * Because path is declared outside the constructor, it is left out of equals, hashCode, copy
     * and toString. writeToParcel does not write it either, so a clip rebuilt from a parcel has a
     * null path.
     */
    var path: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trackIndex)
        parcel.writeInt(position)
        parcel.writeLong(inPoint)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditorClip> {
        override fun createFromParcel(parcel: Parcel): EditorClip {
            return EditorClip(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EditorClip?> {
            return arrayOfNulls(size)
        }
    }
}
