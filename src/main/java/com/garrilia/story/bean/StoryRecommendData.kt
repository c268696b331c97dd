/*
 * Holds a batch of recommended stories with its id, an effect time and a nullable item list.
 */
package com.garrilia.story.bean

data class StoryRecommendData(
    val batchId: Long,
    val effectTime: Long,
    val items: ArrayList<Story>?,
)
