/*
 * Holds three integer resource IDs for a guide entry and makes them Parcelable: writeToParcel
 * writes title, subtitle and video as three ints, and the nested Creator reads them back in the
 * same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class GuideInfoBean(val titleRes: Int,
                         val subtitleRes: Int,
                         val videoRes: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(titleRes)
            writeInt(subtitleRes)
            writeInt(videoRes)
        }
    }

    class Creator : Parcelable.Creator<GuideInfoBean> {
        override fun createFromParcel(parcel: Parcel): GuideInfoBean {
            parcel.apply {
                // Kotlin evaluates arguments left to right, so the three reads line up with
                // titleRes, subtitleRes, videoRes as written.
                return GuideInfoBean(readInt(), readInt(), readInt())
            }
        }

        override fun newArray(size: Int): Array<GuideInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
