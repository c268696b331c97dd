/*
 * Holds a 2D point of two floats and lets it cross Android Parcels. writeToParcel writes x then y,
 * and the Creator reads them back in that order, so the two must stay in step.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Position2D(
    var x : Float,
    var y : Float
    ): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.run {
                writeFloat(x)
                writeFloat(y)
            }
        }

        class Creator : Parcelable.Creator<Position2D> {
            override fun createFromParcel(parcel: Parcel): Position2D {
                return parcel.run {
                    Position2D(
                        readFloat(),
                        readFloat()
                    )
                }
            }

            override fun newArray(size: Int): Array<Position2D?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Position2D> = Creator()
        }
}
