/*
 * Stores one row of the story_record table in Room, holding a template id, a classify id, six
 * nullable tag strings, a type and a time, and lets the same object be passed through a Parcel.
 * writeToParcel flattens the fields, and the nested Creator, exposed as CREATOR, rebuilds them in
 * the same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps each constructor property to a story_record column; with autoGenerate, an _id of 0
 * makes Room assign a new key on insert.
 */
@Entity(tableName = "story_record")
data class StoryRecord(
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0,
    @ColumnInfo(name = "templateId")
    var templateId: Long = 0,
    @ColumnInfo(name = "classifyId")
    var classifyId: Long = 0,
    @ColumnInfo(name = "scenes")
    var scenes: String? = null,
    @ColumnInfo(name = "tags")
    var tags: String? = null,
    @ColumnInfo(name = "stylesTags")
    var stylesTags: String? = null,
    @ColumnInfo(name = "dynamicTags")
    var dynamicTags: String? = null,
    @ColumnInfo(name = "materialTags")
    var materialTags: String? = null,
    @ColumnInfo(name = "feelingTags")
    var feelingTags: String? = null,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "time")
    var time: Long = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order so createFromParcel can read them back positionally;
     * adding, removing or reordering a field must change both methods together, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(_id)
        parcel.writeLong(templateId)
        parcel.writeLong(classifyId)
        parcel.writeString(scenes)
        parcel.writeString(tags)
        parcel.writeString(stylesTags)
        parcel.writeString(dynamicTags)
        parcel.writeString(materialTags)
        parcel.writeString(feelingTags)
        parcel.writeInt(type)
        parcel.writeLong(time)
    }

    class Creator : Parcelable.Creator<StoryRecord> {
        override fun createFromParcel(parcel: Parcel): StoryRecord {
            return StoryRecord(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<StoryRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryRecord> = Creator()
    }
}
