/*
 * MusicTemplate makes a music template record Parcelable, with every constructor parameter
 * defaulted. writeToParcel writes primitives and strings in declaration order. The nullable tags
 * and aut are each preceded by an int presence flag, 0 for null and 1 for present.
 * createFromParcel reads the same sequence back through left-to-right argument evaluation, so both
 * methods must keep the same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class MusicTemplate(var templateId: Long = 0, var name:String ?= null, var staticUrl:String ?= null, var templateUrl:String ?= null, var templateSize:String ?= null, var templateMd5:String ?= null, var duration:Long = 0, var payed: Int = 0, var hot: Int = 0, var latest: Int = 0, var config: String?= null, var tags:ArrayList<Tag> ?= null, var aut:Author ?= null, var isDownload:Boolean = false,var musicSavePath:String ?= null,var status:Int = 0): Parcelable {
    companion object CREATOR : Parcelable.Creator<MusicTemplate> {
        override fun createFromParcel(parcel: Parcel): MusicTemplate {
            // The strings are read with nullable readString, so any null string field survives the
            // round trip as null.
            return MusicTemplate(parcel.readLong(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readLong(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString(),
                if (parcel.readInt() == 0) null else run {
                    // Tags are stored as a count followed by the entries
                    val size = parcel.readInt()
                    val tags = ArrayList<Tag>(size)
                    var i = 0
                    while (i != size) {
                        tags.add(Tag.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    tags
                },if(parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),parcel.readInt() != 0,parcel.readString(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<MusicTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.templateId)
        parcel.writeString(this.name)
        parcel.writeString(this.staticUrl)
        parcel.writeString(this.templateUrl)
        parcel.writeString(this.templateSize)
        parcel.writeString(this.templateMd5)
        parcel.writeLong(this.duration)
        parcel.writeInt(this.payed)
        parcel.writeInt(this.hot)
        parcel.writeInt(this.latest)
        parcel.writeString(this.config)

        // Copying the mutable property into a local lets the null check smart-cast it and fixes
        // one list for both the size and the loop.
        val tags = this.tags
        if(tags == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count is written before the entries, so the reader knows how many Tag records to
            // read. For example, two tags write 1, 2, and then both tags.
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel,flags)
            }
        }

        if(this.aut == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            this.aut!!.writeToParcel(parcel,flags)
        }

        parcel.writeInt(if (this.isDownload) 1 else 0)
        parcel.writeString(this.musicSavePath)
        // status is written last, so it is also the last value the reader reads.
        parcel.writeInt(this.status)
    }
}
