package com.garrilia.story.filter.data

/**
 * 颜色 (x, y, z, w 分量)
 */
data class Color(val x: Int, val y: Int, val z: Int, val w: Int)
