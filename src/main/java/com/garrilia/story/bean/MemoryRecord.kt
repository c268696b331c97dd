/*
 * Defines a Room entity for the memory_record table and makes it Parcelable. The fields are
 * written as long, int, string, long and read back by position into the constructor in that same
 * order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is set, an id of 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "memory_record")
data class MemoryRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "style")
    var style: String? = null,
    @ColumnInfo(name = "time")
    var time: Long = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
        dest.writeString(style)
        dest.writeLong(time)
    }

    companion object CREATOR : Parcelable.Creator<MemoryRecord> {
        override fun createFromParcel(parcel: Parcel): MemoryRecord {
            // Arguments are evaluated left to right, so the reads follow the write order.
            // Reordering the constructor parameters would mix up the values.
            return MemoryRecord(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MemoryRecord?> {
            return arrayOfNulls(size)
        }
    }
}
