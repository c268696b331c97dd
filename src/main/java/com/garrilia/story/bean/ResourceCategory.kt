package com.garrilia.story.bean

import renvolix.hp3

/**
 * resources is nullable, so callers must handle null as well as empty.
 */
data class ResourceCategory(
    val classifyId: Long,
    val classifyName: String,
    @hp3("stickers", alternate = ["filters"])
    val resources: List<Resource>?
)
