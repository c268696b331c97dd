package com.garrilia.story.bean

/**
 * A page of template categories, built by CategoryJsonDeserializer. classifyList may hold nulls
 * for entries that did not parse.
 */
data class CategoryData(val total: Int, val isEnd: Int, val nextFrom: Int, val classifyList: ArrayList<StoryCategory?>?)
