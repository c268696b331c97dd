package com.garrilia.story.filter.data

/**
 * 着色器程序句柄
 *
 *
 * ShaderProgram
 *
 */
data class EffectShaderProgram(
    val programId: Int = -1,
    val aPositionHandler: Int = -1,
    val aCoordinateHandler: Int = -1,
    val uInputImageHandler: Int = -1,
    val uInputImage2Handler: Int = -1,
    val uInputImage3Handler: Int = -1,
    val uTextureWidthHandler: Int = -1,
    val uTextureHeightHandler: Int = -1,
    val uBaseTexWidthHandler: Int = -1,
    val uBaseTexHeightHandler: Int = -1,
    val uProgressHandler: Int = -1,
    val uTimerHandler: Int = -1,
)
