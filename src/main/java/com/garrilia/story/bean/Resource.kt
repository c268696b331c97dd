package com.garrilia.story.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * <p>描述：资源实体（素材）</p>
 */
@Parcelize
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
    @IgnoredOnParcel
    var path: String? = null

    // 是否下载中
    @IgnoredOnParcel
    var isDownloading = false
}

/**
 * Builds a placeholder Resource with id 0, resourceType -1, empty URLs and zero size and price
 * fields. Only name and minorName come from the caller, and path stays null.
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
