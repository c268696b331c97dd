/*
 * Room entity for rows of the "my_story" table that is also Parcelable. writeToParcel writes every
 * constructor field in declaration order, and Creator.createFromParcel reads them back in that
 * same order and passes them by position to the constructor, so both lists must change together.
 * The companion object holds file-name and category constants and exposes CREATOR for the Android
 * runtime.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 is treated as unset and Room assigns a new key on insert.
 */
@Entity(tableName = "my_story")
data class MyStoryData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id") var id: Long = 0L,
        @ColumnInfo(name = "name") var name: String,
        @ColumnInfo(name = "thumb") var thumb: String = "",
        @ColumnInfo(name = "time") var time: Long = 0L,
        @ColumnInfo(name = "absolutePath") var absolutePath: String = "",
        // 模板json文件路径
        @ColumnInfo(name = "jsonFilePath") var jsonFilePath: String = "",

        @ColumnInfo(name = "duration") var duration: Int = 0,

        // 视频比例
        @ColumnInfo(name = "ratio") var ratio: Float = 1.0f,

        // 不需要拷贝资源
        @ColumnInfo(name = "notCopyRes") var notCopyRes: Boolean = false,

        // 链接到旧目录
        @ColumnInfo(name = "linkOldDir") var linkOldDir: String?,

        // 标记类型
        @ColumnInfo(name = "flag") var flag: Int = 0,

        @ColumnInfo(name = "category") var category: Int = 0,

        @ColumnInfo(name = "templateId") var templateId: Long = 0L,

        // 故事是否已购买
        @ColumnInfo(name = "storyIsPayed") var storyIsPayed: Int = 0,

        // 故事购买类型
        @ColumnInfo(name = "storyPayType") var storyPayType: Int = 0,

        // 导出视频地址
        @ColumnInfo(name = "exportVideoPath") var exportVideoPath: String?,

        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(thumb)
        parcel.writeLong(time)
        parcel.writeString(absolutePath)
        parcel.writeString(jsonFilePath)
        parcel.writeInt(duration)
        parcel.writeFloat(ratio)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0; the reader maps
        // any nonzero value back to true.
        parcel.writeInt(if (notCopyRes) 1 else 0)
        // linkOldDir and exportVideoPath may be null and are read back without a non-null
        // assertion.
        parcel.writeString(linkOldDir)
        parcel.writeInt(flag)
        parcel.writeInt(category)
        parcel.writeLong(templateId)
        parcel.writeInt(storyIsPayed)
        parcel.writeInt(storyPayType)
        parcel.writeString(exportVideoPath)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MyStoryData> {
        override fun createFromParcel(parcel: Parcel): MyStoryData {
            // Arguments follow writeToParcel's order exactly; the non-null strings use !!, so a
            // parcel holding null there throws a NullPointerException.
            return MyStoryData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<MyStoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * File names expected inside a story's directory.
         */
        const val TEMPLATE_JSON = "config.json"

        const val THUMB_NAME = "thumb.png"

        // 保存草稿
        const val CATEGORY_DRAFT = 1

        /**
         * Equals the default value of the category field.
         */
        const val CATEGORY_WORK = 0

        const val CATEGORY_ALL = 2

        @JvmField
        val CREATOR: Parcelable.Creator<MyStoryData> = Creator()
    }
}
