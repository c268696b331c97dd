/*
 * Provides two helpers for transition effects. getRelativeValue rescales a fraction taken from the
 * range from..to and passes it, with start and end, to LogUtils.interpolate. transition_setTexture
 * binds a 2D texture to a texture unit and sets nearest-point filtering and the wrap mode chosen
 * by TextureWarpType.
 */
package com.garrilia.story.base.effect

import android.opengl.GLES20
import renvolix.LogUtils

/**
 * 获取相对值，注意这个不是进度
 * @param fraction 进度
 * @param start   起始值
 * @param end   结束值
 * @param from   来源值
 * @param to  目标值
 */
fun getRelativeValue(fraction: Float, from: Float = 0F, to: Float = 1F, start: Float, end: Float): Float {
    // The fraction is rescaled to the sub-range first: with fraction 0.5, from 0.25 and to 0.75 it
    // becomes (0.5 - 0.25) / 0.5 = 0.5, and with the defaults 0 and 1 it is passed unchanged. from
    // and to must differ.
    return LogUtils.interpolate(end, start, (fraction - from) / (to - from), start)
}

internal fun transition_setTexture(unit: Int, textureId: Int, textureWarpType: TextureWarpType) {
    // The unit is activated before binding, so the bind and the parameter calls below act on the
    // texture bound to that unit.
    GLES20.glActiveTexture(unit)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    /*
     * GL_NEAREST：最近点采样
     */
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
    // Each of the three TextureWarpType values sets the same wrap mode on both S and T.
    when (textureWarpType) {
        TextureWarpType.CLAMP_TO_EDGE -> {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }
        TextureWarpType.REPEATE -> {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT)

        }
        TextureWarpType.MIRROR_REPEATE -> {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT)
        }
    }
}
