/*
 * Describes one story record that is stored as a row of the Room table mark_story and can also
 * travel as a Parcelable. Each property maps to a column with the same name, and id is the primary
 * key. The Parcel constructor and writeToParcel share one field order: a long, six strings, two
 * ints, a float and a long.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mark_story")
data class MarkStoryData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "staticUrl")
    var staticUrl: String?,
    @ColumnInfo(name = "dynamicUrl")
    var dynamicUrl: String?,
    @ColumnInfo(name = "templateUrl")
    var templateUrl: String?,
    @ColumnInfo(name = "fileSize")
    var fileSize: String?,
    @ColumnInfo(name = "m3u8Url")
    var m3u8Url: String?,
    @ColumnInfo(name = "isPayed")
    var isPayed: Int = 0,
    @ColumnInfo(name = "payType")
    var payType: Int = 0,
    @ColumnInfo(name = "ratio")
    var ratio: Float = 0f,
    @ColumnInfo(name = "updateTime")
    var updateTime: Long = 0L
) : Parcelable {
    /**
     * Every argument is passed here, so the defaults on the last four properties matter only to
     * callers who omit them. readString returns null wherever null was written, which matches the
     * nullable string properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readLong()
    ) {
    }

    /**
     * A new column must be written here and read in the constructor at the same position, or every
     * later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(staticUrl)
        parcel.writeString(dynamicUrl)
        parcel.writeString(templateUrl)
        parcel.writeString(fileSize)
        parcel.writeString(m3u8Url)
        parcel.writeInt(isPayed)
        parcel.writeInt(payType)
        parcel.writeFloat(ratio)
        parcel.writeLong(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkStoryData> {
        override fun createFromParcel(parcel: Parcel): MarkStoryData {
            return MarkStoryData(parcel)
        }

        override fun newArray(size: Int): Array<MarkStoryData?> {
            return arrayOfNulls(size)
        }
    }
}
