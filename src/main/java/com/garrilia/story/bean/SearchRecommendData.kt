/*
 * Holds one page of recommended templates; templateList may be null.
 */
package com.garrilia.story.bean

data class SearchRecommendData(
    val total: Int,
    val isEnd:Int,
    val nextFrom:Int,
    val templateList:ArrayList<Story>?,
)
