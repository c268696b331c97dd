/*
 * Describes a sticker placed on a canvas and flattens it to a Parcel field by field;
 * Creator.createFromParcel reads the fields back in exactly the order writeToParcel writes them,
 * so a change to one side must be mirrored in the other. Nullable stickerTemplate and
 * stickerIsPayed are preceded by an int flag, each float list by its length, and nested
 * StickerTemplate, TimeRange and Matrix2D objects are written inline by their own writeToParcel.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

/**
 * 贴纸
 */
data class ImageSticker(
    var stickerTemplate: StickerTemplate?,
    var contentID: String,
    var uuid:String,
    var timeRange: TimeRange,
    var transform: List<Float>,
    var canvasSize: List<Float>,//画布尺寸
    var stickerSize: List<Float>,//贴纸view宽高
    var stickerTransform: Matrix2D,
    var directory: URL?,

    var horizontalFlip: Boolean = false,
    var isByUserAdd: Boolean = false,
    var stickerIsPayed:Int?,
    var stickerImgPath:String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入 StickerTemplate 的字段或 null 标志
        if (stickerTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // 如果 StickerTemplate 不为 null，则写入其字段
            stickerTemplate?.writeToParcel(parcel, flags)
        }
        parcel.writeString(contentID)
        parcel.writeString(uuid)
        timeRange.writeToParcel(parcel, flags)
        // each float list is written as its size followed by its values
        parcel.writeInt(transform.size)
        transform.forEach {
            parcel.writeFloat(it)
        }
        parcel.writeInt(canvasSize.size)
        canvasSize.forEach {
            parcel.writeFloat(it)
        }
        parcel.writeInt(stickerSize.size)
        stickerSize.forEach {
            parcel.writeFloat(it)
        }
        stickerTransform.writeToParcel(parcel, flags)
        // URL is Serializable, so directory, possibly null, goes through Java serialization rather
        // than as a plain string.
        parcel.writeSerializable(directory)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (horizontalFlip) 1 else 0)
        parcel.writeInt(if (isByUserAdd) 1 else 0)
        // Copying to a local lets the null check smart-cast the mutable property to Int; null
        // writes only 0, while 5 writes 1 then 5.
        val payed = stickerIsPayed
        if (payed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payed)
        }
        parcel.writeString(stickerImgPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageSticker> {
        override fun createFromParcel(parcel: Parcel): ImageSticker {
            val hasStickerTemplate = parcel.readInt() != 0
            val stickerTemplate = if (hasStickerTemplate) {
                StickerTemplate.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val contentID = parcel.readString()
            val uuid = parcel.readString()
            val timeRange = TimeRange.CREATOR.createFromParcel(parcel)
            // The length prefix sizes each list, so a list written as 3 followed by three floats
            // reads back exactly three floats.
            val transformSize = parcel.readInt()
            val transform = ArrayList<Float>(transformSize)
            for (i in 0 until transformSize) {
                transform.add(parcel.readFloat())
            }
            val canvasSizeCount = parcel.readInt()
            val canvasSize = ArrayList<Float>(canvasSizeCount)
            for (i in 0 until canvasSizeCount) {
                canvasSize.add(parcel.readFloat())
            }
            val stickerSizeCount = parcel.readInt()
            val stickerSize = ArrayList<Float>(stickerSizeCount)
            for (i in 0 until stickerSizeCount) {
                stickerSize.add(parcel.readFloat())
            }
            val stickerTransform = Matrix2D.CREATOR.createFromParcel(parcel)
            // The cast is nullable, so a null directory written by writeSerializable passes
            // through unchanged.
            val directory = parcel.readSerializable() as URL?
            val horizontalFlip = parcel.readInt() != 0
            val isByUserAdd = parcel.readInt() != 0
            // The second readInt happens only when the flag is non-zero, matching the one or two
            // ints written for stickerIsPayed.
            val stickerIsPayed = if (parcel.readInt() != 0) parcel.readInt() else null
            val stickerImgPath = parcel.readString()

            // 直接创建 ImageSticker 对象
            return ImageSticker(stickerTemplate, contentID!!,uuid!!, timeRange, transform, canvasSize,
                stickerSize, stickerTransform, directory, horizontalFlip, isByUserAdd, stickerIsPayed, stickerImgPath)
        }

        override fun newArray(size: Int): Array<ImageSticker?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
