/*
 * Holds one page of search results; templateList may be null.
 */
package com.garrilia.story.bean

data class SearchDataResult(
    val total: Int,
    val version: Long,
    val nextFrom:Int,
    val isEnd: Int,
    val templateList:ArrayList<Story>?,
)
