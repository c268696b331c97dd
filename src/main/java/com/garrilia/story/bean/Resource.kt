/*
 * Models a resource item and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the fourteen constructor fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must always change
 * together. The local path and isDownloading flag reset to their defaults on the receiving side.
 * emptyResource builds a placeholder with zeroed numbers and blank strings.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>描述：资源实体（素材）</p>
 */
data class Resource(
    val id: Long,
    var name: String,
    val previewUrl: String,
    val zipUrl: String,
    val width: Int,
    val height: Int,
    val ratio: Float,
    val isPayed: Int,
    val payType: Int,
    val price: Int,
    val iconStatus: Int,
    val resourceType: Long,
    val fileSize: String,
    var minorName: String? = null,
) : Parcelable {

    // 本地存储路径
    var path: String? = null

    // 是否下载中
    var isDownloading = false

    companion object {
        // path and isDownloading are local state and are not parcelled.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                // Arguments follow the exact write order; the !! on name, previewUrl, zipUrl and
                // fileSize throws if the parcel holds null there, while minorName is read as
                // nullable.
                return Resource(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(previewUrl)
        parcel.writeString(zipUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(ratio)
        parcel.writeInt(isPayed)
        parcel.writeInt(payType)
        parcel.writeInt(price)
        parcel.writeInt(iconStatus)
        parcel.writeLong(resourceType)
        parcel.writeString(fileSize)
        // minorName may be written as null, which matches the plain readString for it on the
        // reading side.
        parcel.writeString(minorName)
    }
}

/**
 * resourceType is set to -1 while every other number is 0, and minorName defaults to an empty
 * string rather than null.
 */
fun emptyResource(name: String = "", minorName: String = ""): Resource {
    return Resource(
        id = 0L,
        name = name,
        previewUrl = "",
        zipUrl = "",
        width = 0,
        height = 0,
        ratio = 0f,
        isPayed = 0,
        payType = 0,
        price = 0,
        iconStatus = 0,
        resourceType = -1L,
        fileSize = "",
        minorName = minorName
    )
}
