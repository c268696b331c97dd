/*
 * Pairs a TransformAnim with a type string and parcels them by nesting, so the TransformAnim's own
 * fields are written inline first and then the type.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class ShowAnimation(
    var transformAnim: TransformAnim,
    var type: String
):Parcelable{
    class Creator : Parcelable.Creator<ShowAnimation> {
        override fun createFromParcel(parcel: Parcel): ShowAnimation {
            // The nested TransformAnim is read straight from the same parcel, so it must come
            // before the type string, as in writeToParcel.
            val anim: TransformAnim = TransformAnim.CREATOR.createFromParcel(parcel)
            val type = parcel.readString()!!
            return ShowAnimation(anim,type)
        }

        override fun newArray(size: Int): Array<ShowAnimation?> {
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transformAnim.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowAnimation> = Creator()
    }
}
