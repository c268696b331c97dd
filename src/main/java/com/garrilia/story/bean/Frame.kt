/*
 * Describes a frame's look and geometry (alpha, anchor, angle, colors, border, center, corner
 * radius and size) and round-trips it through an Android Parcel. createFromParcel reads fields
 * strictly in the order writeToParcel writes them. Each float list is stored as a count followed
 * by its values, and the corner radius is written inline by its own writeToParcel.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class Frame(
    val alpha: Float,
    val anchorPoint: List<Float>,
    val angle: Float,
    val backgroundColor: Int,
    val borderColor: Int,
    val borderWidth: Float,
    val center: List<Float>,
    val cornerRadius: CornerRadius,
    val size: List<Float>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Frame> {

            override fun createFromParcel(parcel: Parcel): Frame {
                // CornerRadius is read with no presence flag, so its fields must sit right after
                // center's list.
                return Frame(
                    parcel.readFloat(),
                    // each list is an element count followed by the floats
                    parcel.readInt().let { count ->
                        ArrayList<Float>(count).apply { repeat(count) { add(parcel.readFloat()) } }
                    },
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt().let { count ->
                        ArrayList<Float>(count).apply { repeat(count) { add(parcel.readFloat()) } }
                    },
                    CornerRadius.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { count ->
                        ArrayList<Float>(count).apply { repeat(count) { add(parcel.readFloat()) } }
                    }
                )
            }

            override fun newArray(size: Int): Array<Frame?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new field must be added at the same position here and in createFromParcel, or every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeFloat(alpha)
        anchorPoint.iterator().let {
            parcel.writeInt(anchorPoint.size)
            while (it.hasNext()) {
                parcel.writeFloat(it.next())
            }
        }
        parcel.writeFloat(angle)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(borderColor)
        parcel.writeFloat(borderWidth)
        // For example, center [10, 20] writes 2, 10, 20.
        center.iterator().let {
            parcel.writeInt(center.size)
            while (it.hasNext()) {
                parcel.writeFloat(it.next())
            }
        }
        // cornerRadius is non-null, so no flag precedes it.
        cornerRadius.writeToParcel(parcel, p1)

        size.iterator().let {
            parcel.writeInt(size.size)
            while (it.hasNext()) {
                parcel.writeFloat(it.next())
            }
        }
    }
}
