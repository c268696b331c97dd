/*
 * Holds a text sticker's canvas and sticker sizes, matrix, style, text, uuid, time range,
 * transform list and a user-added flag, and copies them to and from a Parcel. writeToParcel writes
 * each float list as a count followed by its floats and passes the parcel to each nested object's
 * own writeToParcel. CREATOR.createFromParcel reads the values back in exactly that order, so the
 * two methods must change together. The flag travels as an int.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TextSticker(
    var canvasSize: MutableList<Float>,
    var stickerSize: MutableList<Float>,
    var stickerTransform: Matrix2D,
    var styleData: StyleData,
    var text: String,
    var uuid: String,
    var timeRange: TimeRange,
    var transform: MutableList<Float>,
    var isByUserAdd: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many floats follow, so [1080f, 1920f] goes out as
        // 2, 1080f, 1920f.
        parcel.writeInt(canvasSize.size)
        canvasSize.forEach {
            parcel.writeFloat(it)
        }
        parcel.writeInt(stickerSize.size)
        stickerSize.forEach {
            parcel.writeFloat(it)
        }
        stickerTransform.writeToParcel(parcel, flags)
        styleData.writeToParcel(parcel, flags)
        parcel.writeString(text)
        parcel.writeString(uuid)
        timeRange.writeToParcel(parcel, flags)
        parcel.writeInt(transform.size)
        transform.forEach {
            parcel.writeFloat(it)
        }
        parcel.writeInt(if (isByUserAdd) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TextSticker> {
        override fun createFromParcel(parcel: Parcel): TextSticker {
            // Kotlin evaluates these arguments left to right, which matches the write order;
            // reordering the parameters alone would misalign every later read.
            return TextSticker(
                parcel.readInt().let { size ->
                    ArrayList<Float>(size).also { arr ->//canvasSize
                        repeat(size) {
                            arr.add(parcel.readFloat())
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<Float>(size).also { arr ->//Sticker size
                        repeat(size) {
                            arr.add(parcel.readFloat())
                        }
                    }
                },
                Matrix2D.CREATOR.createFromParcel(parcel),
                StyleData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                TimeRange.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<Float>(size).also { temp ->
                        repeat(size) {
                            temp.add(parcel.readFloat())
                        }
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TextSticker?> {
            return arrayOfNulls(size)
        }
    }
}
