/*
 * Defines a story subject as a data class that can be passed through an Android Parcel, along with
 * its optional list of Story items. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Nullable Longs and the list are each preceded by an int presence
 * flag. The list's Story items are delegated to Story's own Parcelable code. CREATOR links the two
 * directions, and equals and hashCode cover every constructor field.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is required. Every other field has a default, so a subject can be built from an id
 * alone, and numberOfSubscribers then starts at 1, not 0.
 */
data class StorySubject(val id:Long,
                        val subjectName: String?=null,
                        val icon: String?=null,
                        val showIcon: Int = 0, var storyIndex: Int = 0,
                        var bannerUrl: String? = null,
                        var description: String? = null,
                        var templateCount:Long?=null,
                        var executeCount:Long?=null,
                        var hidden: Int = 0,
                        var isSubscribe: Int = 0,
                        var numberOfSubscribers: Long = 1,
                        var backgroundImage:String?=null,
                        var numberOfChanges: Int = 0,
                        var templateList:ArrayList<Story>?=null):Parcelable{


    /**
     * Reads must follow writeToParcel's order one for one. An extra or missing read shifts every
     * later field and corrupts the rest of the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0)null else parcel.readLong(),
        if (parcel.readInt()==0)null else parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt()==0) null else {
            // Stories are written one after another without per-item null markers
            val size = parcel.readInt()
            // The size is read before the items, so the ArrayList is presized to hold exactly that
            // many Stories.
            val list = ArrayList<Story>(size)
            // Each item is read through Story.CREATOR in sequence, so it relies on
            // Story.writeToParcel consuming exactly what Story's parcel constructor reads back.
            for (i in 0 until size) list.add(Story.CREATOR.createFromParcel(parcel))
            list
        }
    ) {
    }

    /**
     * Writes the same sequence the Parcel constructor reads. Adding a field means changing both
     * places at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(subjectName)
        parcel.writeString(icon)
        parcel.writeInt(showIcon)
        parcel.writeInt(storyIndex)
        parcel.writeString(bannerUrl)
        parcel.writeString(description)
        // For example, a null templateCount writes only 0, while a value of 5 writes 1 and then
        // 5L. The reader uses the flag to decide whether a long follows.
        parcel.writeInt(if (templateCount==null)0 else 1)
        if (templateCount!=null)parcel.writeLong(templateCount!!)
        parcel.writeInt(if (executeCount==null)0 else 1)
        if (executeCount!=null)parcel.writeLong(executeCount!!)
        parcel.writeInt(hidden)
        parcel.writeInt(isSubscribe)
        parcel.writeLong(numberOfSubscribers)
        parcel.writeString(backgroundImage)
        parcel.writeInt(numberOfChanges)

        // A null list writes a single 0. A list of two Stories writes 1, 2, and then both Stories.
        // An empty list writes 1 and 0, so it reads back as an empty list rather than null.
        if (templateList==null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(templateList!!.size)
            templateList!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all fields. templateList is compared through ArrayList equality, which checks the
     * Story elements one by one in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorySubject) return false

        if (id != other.id) return false
        if (subjectName != other.subjectName) return false
        if (icon != other.icon) return false
        if (showIcon != other.showIcon) return false
        if (storyIndex != other.storyIndex) return false
        if (bannerUrl != other.bannerUrl) return false
        if (description != other.description) return false
        if (templateCount != other.templateCount) return false
        if (executeCount != other.executeCount) return false
        if (hidden != other.hidden) return false
        if (isSubscribe != other.isSubscribe) return false
        if (numberOfSubscribers != other.numberOfSubscribers) return false
        if (backgroundImage != other.backgroundImage) return false
        if (numberOfChanges != other.numberOfChanges) return false
        if (templateList != other.templateList) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using multiplier 31 and 0 for nulls. Fields
     * that are equal therefore always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + showIcon
        result = 31 * result + storyIndex
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (templateCount?.hashCode() ?: 0)
        result = 31 * result + (executeCount?.hashCode() ?: 0)
        result = 31 * result + hidden
        result = 31 * result + isSubscribe
        result = 31 * result + numberOfSubscribers.hashCode()
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + numberOfChanges
        result = 31 * result + (templateList?.hashCode() ?: 0)
        return result
    }

    companion object{
        @JvmField val CREATOR = object:Parcelable.Creator<StorySubject>{
            override fun createFromParcel(parcel: Parcel) = StorySubject(parcel)

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<StorySubject?> {
                return arrayOfNulls(size)
            }

        }
    }


}
