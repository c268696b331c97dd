/*
 * Carries one story category, including two optional lists of Story items, and makes it Parcelable
 * so it can be passed between Android components. writeToParcel writes the fields in a fixed order
 * and createFromParcel reads them back in the same order, with no keys, so the two methods must
 * change together or every later read shifts. Each list is written as a flag (0 for null, 1 for
 * present), then its size, then each Story's own parcel data.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryCategory(
    var classifyId: Long,
    var classifyName: String? = null,
    var icon: String? = null,
    var showIcon: Int = 0,
    var storyIndex: Int = 0,
    var numberOfChanges: Int = 0,
    var templateList: ArrayList<Story>? = null,
    var templates: ArrayList<Story>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryCategory> {

        override fun createFromParcel(parcel: Parcel): StoryCategory {

            // Each list is read as a presence flag, its size and the items' own parcel data
            return StoryCategory(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<Story>().apply {
                    // The size read here sets how many Story records are read next. A null list
                    // and an empty list stay distinct: null is flag 0, and empty is flag 1 with
                    // size 0.
                    repeat(parcel.readInt()) {
                        add(Story.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<Story>().apply {
                    repeat(parcel.readInt()) {
                        add(Story.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<StoryCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(classifyId)
        parcel.writeString(classifyName)
        parcel.writeString(icon)
        parcel.writeInt(showIcon)
        parcel.writeInt(storyIndex)
        parcel.writeInt(numberOfChanges)
        // A local val lets Kotlin smart-cast the mutable property to non-null, and it fixes the
        // list so the size written matches the items written.
        val templateList = templateList
        if (templateList == null) {
            parcel.writeInt(0)
        } else {
            // For example, two items give 1, 2, then two Story records, while null gives a single
            // 0.
            parcel.writeInt(1)
            parcel.writeInt(templateList.size)
            templateList.forEach {
                // The caller's flags are passed through unchanged to each Story.
                it.writeToParcel(parcel, flags)
            }
        }
        val templates = templates
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templates.size)
            templates.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
