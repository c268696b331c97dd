/*
 * Pairs a TransformAnim with a type string and parcels them inline: the TransformAnim's own fields
 * go first, then the string, and the Creator reads them back in that order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class HideAnimation(
    var transformAnim: TransformAnim,
    var type: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transformAnim.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<HideAnimation> {
        override fun createFromParcel(parcel: Parcel): HideAnimation {
            // Both reads share one parcel position, so TransformAnim's CREATOR must consume
            // exactly what its writeToParcel wrote before type is read.
            return HideAnimation(
                transformAnim = TransformAnim.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out HideAnimation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
