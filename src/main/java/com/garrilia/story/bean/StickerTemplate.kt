/*
 * Holds a sticker's background, anchor, type and list of intro animation names, and passes them
 * through a Parcel as three strings followed by a string list.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StickerTemplate(
    val background: String,
    val anchor: String,
    val type: String,
    val introAnimation: ArrayList<String>
):Parcelable{
    class Creator : Parcelable.Creator<StickerTemplate> {
        override fun createFromParcel(parcel: Parcel): StickerTemplate {
          // Each !! throws if the parcel holds null where a string is expected. writeToParcel
          // writes only these non-null fields, so a parcel it wrote passes.
          val background = parcel.readString()!!
          val anchor = parcel.readString()!!
          val type = parcel.readString()!!
          val introAnimation = parcel.createStringArrayList()!!
          return StickerTemplate(background,anchor,type,introAnimation)
        }

        override fun newArray(size: Int): Array<StickerTemplate?> {
          return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerTemplate> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(background)
       parcel.writeString(anchor)
       parcel.writeString(type)
       parcel.writeStringList(introAnimation)
    }
}
