/*
 * Pairs an integer res value with a title string, immutably.
 */
package com.garrilia.story.bean

data class SubBottomItem(
    val res: Int,
    val title: String,
)
