/*
 * Wraps a single integer value that defaults to -1 when omitted.
 */
package com.garrilia.story.bean

data class TabBottomData(
    val value : Int = -1
)
