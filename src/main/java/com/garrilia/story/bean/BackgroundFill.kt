/*
 * Describes a fill as an angle plus a list of Long colour values. It is parcelled as the angle,
 * then the colour count, then each colour. Creator reads the count first and uses it to size its
 * list.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class BackgroundFill(
    val angle: Float,
    val colors: List<Long>
) : Parcelable {
    class Creator : Parcelable.Creator<BackgroundFill> {
        override fun createFromParcel(parcel: Parcel): BackgroundFill {
            val angle = parcel.readFloat()
            // The count sets how many longs follow. For example, a list of two colours writes 2
            // and then two longs, and the loop reads exactly two back. An empty list writes 0 and
            // reads back as an empty list.
            val size = parcel.readInt()
            val colors = ArrayList<Long>(size)
            for (i in 0 until size) {
                colors.add(parcel.readLong())
            }
            return BackgroundFill(angle, colors)
        }

        override fun newArray(size: Int): Array<BackgroundFill?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundFill> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout: angle, colors.size, then each color
        with(dest) {
            writeFloat(angle)
            writeInt(colors.size)
            for (color in colors) {
                writeLong(color)
            }
        }
    }
}
