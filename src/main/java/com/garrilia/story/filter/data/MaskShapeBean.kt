/*
 * Describes one mask shape option, with reverse and softness settings that can change.
 */
package com.garrilia.story.filter.data

data class MaskShapeBean(
    val shapeTitle: String,
    val shapeRes: Int,
    val maskType: String,
    var isReverse: Boolean = false,
    var softness: Float = 0f,
)
