/*
 * Describes an animation setup and moves it through a Parcel. The setup has level, mode, element
 * duration and interval, a float time range, transform data and transition types, all read-only
 * after construction. writeToParcel writes the primitives and the list inline and hands
 * transformData to its own writeToParcel at its position. createFromParcel calls
 * TransformData.CREATOR at that same point, so those values are read exactly where they were
 * written.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TransformAnimation(
    val animationLevel: String,
    val animationMode: String,
    val elementAnimationDuration: Float,
    val maxElementAnimationInterval: Float,
    val timeRange: MutableList<Float>,
    val timeTransitionType: String,
    val transformData: TransformData,
    val transitionType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animationLevel)
        parcel.writeString(animationMode)
        parcel.writeFloat(elementAnimationDuration)
        parcel.writeFloat(maxElementAnimationInterval)
        // The list goes out as its size, then each float, so [0f, 2.5f] becomes 2, 0f, 2.5f.
        parcel.writeInt(timeRange.size)
        timeRange.forEach {
            parcel.writeFloat(it)
        }
        parcel.writeString(timeTransitionType)
        transformData.writeToParcel(parcel, flags)
        parcel.writeString(transitionType)
    }

    companion object CREATOR : Parcelable.Creator<TransformAnimation> {
        override fun createFromParcel(parcel: Parcel): TransformAnimation {
            return TransformAnimation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt().let { size ->
                    ArrayList<Float>(size).also { arr ->
                        repeat(size) {
                            arr.add(parcel.readFloat())
                        }
                    }
                },
                parcel.readString()!!,
                TransformData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransformAnimation?> {
            return arrayOfNulls(size)
        }
    }
}
