/*
 * Holds one overlay clip's opacity, sizes, timing, show/hide and key-frame animations, transform
 * and blend mode, and lets it cross Android Parcels. writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in exactly that order, so any change to one
 * side must be mirrored in the other. Nested beans serialize themselves through their own
 * writeToParcel and CREATOR.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class OverlayClip(
    var alpha: Float,
    var canvasSize: List<Float>,
    var clipInfo: Clip,
    var hideAnimation: HideAnimation,
    var localTimeRange: TimeRange,
    var showAnimation: ShowAnimation,
    var size: List<Float>,
    var timeRange: TimeRange,
    var transform: Matrix2D,
    var blendMode : String?,
    var keyFrameAnimation : KeyFrameAnimation?,

    ) : Parcelable {

    /**
     * Only the clip and the two time ranges feed this string, so clips that differ just in alpha,
     * size, transform, animations or blend mode give the same result.
     */
    fun hashStr(): String {
        return "${clipInfo.hashStr()}${localTimeRange.hashStr()}${timeRange.hashStr()}"
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.run {
            writeFloat(alpha)
            // Float lists are written as their size followed by each element
            writeInt(canvasSize.size)
            canvasSize.iterator().run { while (hasNext()) writeFloat(next()) }
            clipInfo.writeToParcel(this, p1)
            hideAnimation.writeToParcel(this, p1)
            localTimeRange.writeToParcel(this, p1)
            showAnimation.writeToParcel(this, p1)
            writeInt(size.size)
            size.iterator().run { while (hasNext()) writeFloat(next()) }
            timeRange.writeToParcel(this, p1)
            transform.writeToParcel(this, p1)
            // A null blend mode is written as a null string, and readString returns it as null.
            writeString(this@OverlayClip.blendMode)
            // A 1/0 flag comes before the optional animation so the reader can tell whether to
            // call its CREATOR; createFromParcel treats 0 as absent.
            if (keyFrameAnimation != null){
                writeInt(1)
                keyFrameAnimation?.writeToParcel(this, p1)
            }else{
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<OverlayClip> {
        override fun createFromParcel(parcel: Parcel): OverlayClip {
            parcel.run {
                return OverlayClip(
                    readFloat(),
                    readInt().let { count ->
                        ArrayList<Float>(count).apply {
                            // Reads exactly the count of floats written before; a count of 0 gives
                            // an empty list, and a negative count makes the ArrayList constructor
                            // throw.
                            var i = 0
                            while (i != count) {
                                add(readFloat())
                                i++
                            }
                        }
                    },
                    Clip.CREATOR.createFromParcel(this),
                    HideAnimation.CREATOR.createFromParcel(this),
                    TimeRange.CREATOR.createFromParcel(this),
                    ShowAnimation.CREATOR.createFromParcel(this),
                    readInt().let { count ->
                        ArrayList<Float>(count).apply {
                            // Same count-then-floats layout as canvasSize, here for size.
                            var i = 0
                            while (i != count) {
                                add(readFloat())
                                i++
                            }
                        }
                    },
                    TimeRange.CREATOR.createFromParcel(this),
                    Matrix2D.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0 ) null else KeyFrameAnimation.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<OverlayClip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverlayClip> = Creator()
    }
}
