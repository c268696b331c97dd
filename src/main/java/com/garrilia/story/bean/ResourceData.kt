/*
 * Room entity for the resource_data table that records a resource's id, name, type, URL, local
 * path and file size. It is also Parcelable so it can be passed between components. autoId is the
 * generated primary key. The unique index on id and name rejects a second row with the same pair.
 * writeToParcel and CREATOR write and read the seven fields in the same order.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * <p>用途：素材数据存储实体</p>
 */
@Entity(
    tableName = "resource_data",
    indices = [
        Index(value = ["id", "name"], unique = true),
    ]
)
data class ResourceData(
    @ColumnInfo(name = "autoId")
    @PrimaryKey(autoGenerate = true)
    var autoId: Long,
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "type")
    var resourceType: Long,
    @ColumnInfo(name = "resourceUrl")
    var resourceUrl: String?,
    @ColumnInfo(name = "path")
    var path: String?,
    @ColumnInfo(name = "fileSize")
    var fileSize: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceData> {
            override fun createFromParcel(parcel: Parcel): ResourceData {
                // Only name is read with !!, matching the one non-null String column; the other
                // three strings may be null.
                return ResourceData(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResourceData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match createFromParcel: autoId, id, name, type, then the three nullable
        // strings.
        parcel.writeLong(autoId)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(resourceType)
        parcel.writeString(resourceUrl)
        parcel.writeString(path)
        parcel.writeString(fileSize)
    }
}
