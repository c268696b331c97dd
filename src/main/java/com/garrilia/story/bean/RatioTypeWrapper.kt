/*
 * Pairs a RatioType value with its width-to-height ratio.
 */
package com.garrilia.story.bean

data class RatioTypeWrapper(
    val ratioType: RatioType,
    val ratio: Float, // 宽高比
)
