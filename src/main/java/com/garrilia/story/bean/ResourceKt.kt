@file:JvmName("ResourceKt")

package com.garrilia.story.bean

fun emptyResource(name: String = "", minorName: String = "") = Resource(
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
    minorName = minorName)
