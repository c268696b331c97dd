/*
 * Pairs a total count with a list of PromotionInfo that may be null.
 */
package com.garrilia.story.bean

data class PromotionData(
    val totalCount: Int,
    val list: ArrayList<PromotionInfo>?
)
