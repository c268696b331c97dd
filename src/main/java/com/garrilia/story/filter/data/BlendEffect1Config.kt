package com.garrilia.story.filter.data

/**
 * 双重纹理渲染 配置表
 *
 * BlendEffect1
 */
data class BlendEffect1Config(
    val blendMode: Int,
    val resParentPath: String? = null,
    val alphaFactor: Float = 1.0f,
    val resImageName: String
)
