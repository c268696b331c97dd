/*
 * Holds a two-dimensional line segment as mutable start and end points.
 */
package com.garrilia.story.filter.data

import android.graphics.PointF

data class Line2D(
    var start: PointF,   // 起点
    var end: PointF      // 终点
)
