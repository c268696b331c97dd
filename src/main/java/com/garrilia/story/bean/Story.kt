/*
 * Holds a template record with identity, URLs, pricing fields, media dimensions and several tag
 * lists, and moves it between Android components through a Parcel. The parcel constructor and
 * writeToParcel are a matched pair. writeToParcel writes the fields in primary-constructor order,
 * and the parcel constructor reads them back in that same order, so adding or reordering a field
 * means changing both. Nullable nested objects and lists are framed by a 0/1 presence int, and
 * lists also by a size. forcePayType and the cached limit-free flag are declared outside the
 * primary constructor, so they are neither parceled nor part of equals, hashCode, copy or the
 * component functions.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The order of these parameters is the parcel layout. The defaults let callers build a partly
 * filled instance, with flowNativeAd starting at -1 and volume at true rather than zero or false.
 */
data class Story(var id: Long = 0,
                 var name: String? = null,
                 var staticUrl: String? = null,
                 var dynamicUrl: String? = null,
                 var templateUrl: String? = null,
                 var isPayed: Int = 0,
                 var price: Int = 0,
                 var iconStatus: Int = 0,
                 var remark: String? = null,
                 var templateJson: String? = null,
                 var historyCoverImage: String? = null,
                 var width: Int = 0,
                 var height: Int = 0,
                 var ratio: Float = 0f,
                 var selected: Boolean = false,
                 var imagePathNoWaterMark: String? = null,
                 var videoPath: String? = null,
                 val aut: Author? = null,
                 var categoryIndex: Int = 0,
                 var tags: ArrayList<Tag>? = null,
                 var volume: Boolean = true,
                 var fileSize: String? = null,
                 var m3u8Url: String? = null,
                 var payType: Int = 0,
                 var config: String? = null,
                 val strategy: String? = null,
                 val recId: String? = null,
                 var collectStatus: Int = 0,
                 val classify: Classify? = null,
                 val hiddenTags: ArrayList<Tag>? = null,
                 val scenes: ArrayList<Scenes>? = null,
                 var gifUrl: String? = null,
                 var extendJson: String? = null,
                 var configExpand: ExportConfig? = null,
                 val stylesTags: ArrayList<Tag>? = null,
                 val dynamicTags: ArrayList<Tag>? = null,
                 val materialTags: ArrayList<Tag>? = null,
                 val feelingTags: ArrayList<Tag>? = null,
                 val executeCount: Long = 0L,
                 var duration: Long = 0L,
                 var fragmentMin: Int = 0,
                 var fragmentMax: Int = 0,
                 var editorVersion: Int = 0,
                 var payExtentionList: String? = "",
                 var limitFreeTime: Long = 0L,
                 var limitPayType: Int = 0,
                 var coverPicture: String? = null,
                 var flowNativeAd: Int = -1,
) : Parcelable {
    // Defaults to -1. As a body property, it is lost when the object is parceled or copied.
    var forcePayType: Int = -1
        set(value) {
            field = value
            // Any value of zero or more clears payType and isPayed to 0. For example, setting 2 on
            // a story whose payType is 5 leaves payType at 0, so isLimitFree() then returns false
            // whatever limitFreeTime holds.
            if (value >= 0) {
                payType = 0
                isPayed = 0
            }
        }

    // Holds the last computed result. isLimitFree() overwrites it on every call, so a value stored
    // through setLimitFree lasts only until the next query.
    private var isLimitFree = false

    /**
     * 获取是否是该模版的VIP免费使用中
     *
     * @return 是否是该模版的VIP免费使用中
     */
    fun isLimitFree(): Boolean {
        // True only while payType is 5 and the millisecond deadline still lies ahead. With
        // limitFreeTime equal to the current time plus 60000, the result is true for the next
        // minute and false afterwards.
        isLimitFree = payType == 5 && limitFreeTime > System.currentTimeMillis()
        return isLimitFree
    }

    // The default argument false lets callers clear the stored flag without passing a value.
    fun setLimitFree(isLimitFree: Boolean = false) {
        this.isLimitFree = isLimitFree
    }

    // Replaces the generated data-class text with a short subset of fields for logging. The author
    // part comes from the Author's own toString.
    override fun toString(): String {
        return "Story(id:$id,name:$name,isPayed:$isPayed,payType:$payType,m3u8Url:$m3u8Url,gifUrl:$gifUrl,author:$aut,config:$config,templateUrl:$templateUrl,duration:$duration)"
    }

    // Reads values in exactly the order writeToParcel writes them. Each readInt before an object
    // or list is its presence flag: 0 yields null, and any other value means the object follows,
    // or a size followed by that many items. Booleans come back as true for any nonzero int.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this == 0) null else Author.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Classify.CREATOR.createFromParcel(parcel),
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Scenes>(size).also { list -> repeat(size) { list.add(Scenes.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this == 0) null else ExportConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().run { if (this == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).also { list -> repeat(size) { list.add(Tag.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    // Writes primitives and strings directly and booleans as 1 or 0. Each optional object or list
    // goes behind a presence flag, mirroring the parcel constructor field for field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            writeString(staticUrl)
            writeString(dynamicUrl)
            writeString(templateUrl)
            writeInt(isPayed)
            writeInt(price)
            writeInt(iconStatus)
            writeString(remark)
            writeString(templateJson)
            writeString(historyCoverImage)
            writeInt(width)
            writeInt(height)
            writeFloat(ratio)
            writeInt(if (selected) 1 else 0)
            writeString(imagePathNoWaterMark)
            writeString(videoPath)
            // The presence flag 1 comes before the Author's own fields, so the reader knows to
            // call Author.CREATOR at this position.
            if (aut == null) writeInt(0) else {
                writeInt(1)
                aut.writeToParcel(parcel, flags)
            }
            writeInt(categoryIndex)
            // A list is written as the flag, then the count, then each Tag. The reader
            // preallocates an ArrayList of that count and calls Tag.CREATOR that many times, so an
            // empty list comes back as empty rather than null.
            if (tags == null) writeInt(0) else {
                writeInt(1)
                writeInt(tags!!.size)
                tags?.forEach { it.writeToParcel(parcel, flags) }
            }
            writeInt(if (volume) 1 else 0)
            writeString(fileSize)
            writeString(m3u8Url)
            writeInt(payType)
            writeString(config)
            writeString(strategy)
            writeString(recId)
            writeInt(collectStatus)
            if (classify == null) writeInt(0) else {
                writeInt(1)
                classify.writeToParcel(parcel, flags)
            }
            if (hiddenTags == null) writeInt(0) else {
                writeInt(1)
                writeInt(hiddenTags!!.size)
                hiddenTags?.forEach { it.writeToParcel(parcel, flags) }
            }
            // Uses the same framing, but the items are Scenes, so the reader must use
            // Scenes.CREATOR at this position.
            if (scenes == null) writeInt(0) else {
                writeInt(1)
                writeInt(scenes!!.size)
                scenes?.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(gifUrl)
            writeString(extendJson)
            // Written after gifUrl and extendJson and before the four tag lists, matching the
            // position the constructor reads it from.
            if (configExpand == null) writeInt(0) else {
                writeInt(1)
                configExpand!!.writeToParcel(parcel, flags)
            }
            if (stylesTags == null) writeInt(0) else {
                writeInt(1)
                writeInt(stylesTags!!.size)
                stylesTags?.forEach { it.writeToParcel(parcel, flags) }
            }
            if (dynamicTags == null) writeInt(0) else {
                writeInt(1)
                writeInt(dynamicTags!!.size)
                dynamicTags?.forEach { it.writeToParcel(parcel, flags) }
            }
            if (materialTags == null) writeInt(0) else {
                writeInt(1)
                writeInt(materialTags!!.size)
                materialTags?.forEach { it.writeToParcel(parcel, flags) }
            }
            if (feelingTags == null) writeInt(0) else {
                writeInt(1)
                writeInt(feelingTags!!.size)
                feelingTags?.forEach { it.writeToParcel(parcel, flags) }
            }
            // The tail of the layout holds longs, ints and strings in primary-constructor order,
            // and flowNativeAd is the last value the constructor reads back.
            writeLong(executeCount)
            writeLong(duration)
            writeInt(fragmentMin)
            writeInt(fragmentMax)
            writeInt(editorVersion)
            writeString(payExtentionList)
            writeLong(limitFreeTime)
            writeInt(limitPayType)
            writeString(coverPicture)
            writeInt(flowNativeAd)
        }
    }

    // Zero reports that no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                return Story(parcel)
            }

            // Returns an array of nulls with the requested length, for the framework to fill when
            // it unparcels arrays of stories.
            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }
}
