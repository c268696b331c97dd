/*
 * Stores one row of the story_scan table in Room, pairing a templateId with a time, and lets the
 * same object be passed through a Parcel. writeToParcel and Creator.createFromParcel must agree on
 * field order, and CREATOR is the static field Android looks up.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "story_scan")
data class StoryScan(
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0,
    @ColumnInfo(name = "templateId")
    var templateId: Long = 0,
    @ColumnInfo(name = "time")
    var time: Long = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes _id, templateId and time in that order, which matches the three positional reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(_id)
        parcel.writeLong(templateId)
        parcel.writeLong(time)
    }

    class Creator : Parcelable.Creator<StoryScan> {
        override fun createFromParcel(parcel: Parcel): StoryScan {
            return StoryScan(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<StoryScan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryScan> = Creator()
    }
}
