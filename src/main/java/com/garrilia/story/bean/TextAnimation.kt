/*
 * Pairs an animation type string with a TransformAnimation and parcels them in order. The string
 * goes first, then the TransformAnimation writes its own fields into the same parcel.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class TextAnimation(
    val animationType: String,
    val transformAnimation: TransformAnimation
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.animationType)
        this.transformAnimation.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TextAnimation> {
        /**
         * Reading mirrors writeToParcel's order, and a null animationType makes the !! throw.
         */
        override fun createFromParcel(source: Parcel): TextAnimation {
            return TextAnimation(
                source.readString()!!,
                TransformAnimation.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<TextAnimation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextAnimation> = Creator()
    }
}
