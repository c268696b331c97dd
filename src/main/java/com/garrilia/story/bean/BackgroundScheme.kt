/*
 * Holds an alpha, a Long colour value and an enabled flag. It is parcelled as a float, a long and
 * an int, in that order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class BackgroundScheme(
    var alpha: Float,
    var colorValue: Long,
    var isEnabled: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<BackgroundScheme> {
        override fun createFromParcel(parcel: Parcel): BackgroundScheme {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. The
            // flag comes back true for any nonzero int, and writeToParcel stores 1 or 0.
            return BackgroundScheme(parcel.readFloat(), parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BackgroundScheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundScheme> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeFloat(alpha);writeLong(colorValue);writeInt(if (isEnabled) 1 else 0)
        }
    }
}
