/*
 * Pairs a description with a story list that may be null. The class is not parcelable.
 */
package com.garrilia.story.bean

data class AutoStoryData(
    val desc: String,
    val list: ArrayList<Story>?
)
