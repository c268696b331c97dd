/*
 * Groups nine cell indices with animation, border and texture-size values. Every field defaults to
 * -1 or -1f, so any value that is not supplied reads as negative.
 */
package com.garrilia.story.filter.data

data class NineSliceUniform(
    val cell0: Int = -1,
    val cell1: Int = -1,
    val cell2: Int = -1,
    val cell3: Int = -1,
    val cell4: Int = -1,
    val cell5: Int = -1,
    val cell6: Int = -1,
    val cell7: Int = -1,
    val cell8: Int = -1,
    val animIndex: Int = -1,
    val targetIndex: Int = -1,
    val sourceIndex: Int = -1,
    val animRatio: Float = -1f,
    val borderRatio: Float = -1f,
    val textureWidth: Float = -1f,
    val textureHeight: Float = -1f,
)
