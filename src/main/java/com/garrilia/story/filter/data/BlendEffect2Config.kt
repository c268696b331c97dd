package com.garrilia.story.filter.data

/**
 * 三重渲染
 *
 * BlendEffect2
 */
data class BlendEffect2Config(
    val blendMode1: Int,
    val resImageName1: String,
    val blendMode2: Int,
    val resImageName2: String,
    val alphaFactor: Float = 1.0f,
    val resParentPath: String? = null
)
