/*
 * Holds one album clip's edit state (duration, media, crop result, placement offset and mode
 * flags) and turns it into a Parcel and back so it can pass between Android components.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order,
 * because the parcel is read by position. Booleans travel as 1 or 0 ints, and the optional media
 * resource is written after a presence marker.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class AlbumEditBean(
        var duration: Float,
        var hashCodeToClip: Int = -1,
        var mediaResource: MediaResource? = null,
        var isCheckMode: Boolean = false,
        var isEditable: Boolean = true,
        //裁剪后的地址
        var cropPath: String = "",
        var clipType: Int = 0,
        var ratio: Float = 1.0F,
        //当前粘贴在视频上的offset
        var inPointTime: Float = 0.0F,
        //视频丢失时使用占位视频
        var isLostUsePlaceHold: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<AlbumEditBean> {
        override fun createFromParcel(parcel: Parcel): AlbumEditBean {
            return parcel.run {
                AlbumEditBean(
                        duration = readFloat(),
                        hashCodeToClip = readInt(),
                        mediaResource = if (readInt() == 0) null else MediaResource.CREATOR.createFromParcel(
                                this
                        ),
                        isCheckMode = readInt() != 0,
                        isEditable = readInt() != 0,
                        cropPath = readString()!!,
                        clipType = readInt(),
                        ratio = readFloat(),
                        inPointTime = readFloat(),
                        isLostUsePlaceHold = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<AlbumEditBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumEditBean> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeFloat(duration)
            writeInt(hashCodeToClip)
            // Copying the var into a local lets the null check smart-cast it. Without the copy,
            // resource.writeToParcel would not compile against the nullable property.
            val resource = mediaResource
            if (resource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The resource's fields are written inline right after marker 1. This matches the
                // reader, which calls MediaResource.CREATOR at the same position.
                resource.writeToParcel(dest, flags)
            }
            writeInt(if (isCheckMode) 1 else 0)
            writeInt(if (isEditable) 1 else 0)
            writeString(cropPath)
            writeInt(clipType)
            writeFloat(ratio)
            writeFloat(inPointTime)
            writeInt(if (isLostUsePlaceHold) 1 else 0)
        }
    }
}
