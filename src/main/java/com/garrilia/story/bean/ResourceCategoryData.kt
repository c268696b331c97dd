/*
 * Holds one page of resource categories along with its total count and paging fields.
 */
package com.garrilia.story.bean

import java.util.ArrayList

data class ResourceCategoryData(
    val total: Int,
    val isEnd: Int,
    val nextFrom: Int,
    val classifyList: ArrayList<ResourceCategory>?,
)
