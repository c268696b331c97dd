package com.garrilia.story.filter.data

/**
 * 渐变矩形属性配置表
 *
 * ShaderGradientRect
 *
 */
data class GradientRect(
    val topLeft: Color,
    val topRight: Color,
    val bottomLeft: Color,
    val bottomRight: Color
)
