/*
 * Groups resources under a category id and name; the JSON key "stickers" or "filters" fills
 * resources.
 */
package com.garrilia.story.bean

import com.google.gson.annotations.SerializedName

data class ResourceCategory(
    val classifyId: Long,
    val classifyName: String,
    @SerializedName("stickers", alternate = ["filters"])
    val resources: List<Resource>?
)
