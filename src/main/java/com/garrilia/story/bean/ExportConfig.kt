/*
 * Carries a version number, a platform string and an optional list of EditorClip values, and
 * parcels them so that a null list survives the round trip. writeToParcel emits a presence marker
 * before the list, and the creator branches on it, building the list with one EditorClip creator
 * call per written clip.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ExportConfig(
    val version: Int,
    val platform: String,
    val clipList: ArrayList<EditorClip>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(platform)
        // When the list exists, this writes the marker 1, then the count, then each clip inline.
        // For example, two clips give 1, 2, then the four fields of each clip. An empty list
        // writes 1 and 0, so it reads back as empty rather than null.
        clipList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel,flags)
            }
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExportConfig> {
        override fun createFromParcel(parcel: Parcel): ExportConfig {
            val version = parcel.readInt()
            val platform = parcel.readString()!!
            // A leading 0 marks a null clip list, otherwise the size and the clips follow
            val clipList = if (parcel.readInt() == 0) {
                null
            } else {
                val clipSize = parcel.readInt()
                // The capacity is preset to the written count, and repeat runs zero times for a
                // count of 0, which yields an empty list.
                ArrayList<EditorClip>(clipSize).also {
                    repeat(clipSize) { _ ->
                        it.add(EditorClip.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ExportConfig(version, platform, clipList)
        }

        override fun newArray(size: Int): Array<ExportConfig?> {
            return arrayOfNulls(size)
        }
    }
}
