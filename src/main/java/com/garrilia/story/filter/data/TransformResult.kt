/*
 * Holds a decomposed 2D transform: translation, scale, rotation and skew.
 */
package com.garrilia.story.filter.data

data class TransformResult(
    val tx: Float,
    val ty: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val skewX: Float,
    val skewY: Float,
)
