package com.garrilia.story.filter.data

/**
 * LUT相关配置表
 *
 * LUT
 *
 */
data class LUTConfig(
    val uniAlpha: Float,
    val resParentPath: String? = null,
    val resImageName: String
)
