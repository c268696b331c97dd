/*
 * Wraps a list of stories, empty by default, in one object.
 */
package com.garrilia.story.bean

data class FeedBlind(
    val storyList: ArrayList<Story> = arrayListOf()
)
