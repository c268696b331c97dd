package com.garrilia.story.album.helper

/** How many pictures a template asks for. */
class ClipCountHelper {
    companion object {
        /** The fewest pictures a template with maxCount replaceable clips takes: each of them. */
        fun getMinRequiredCount(maxCount: Int): Int = maxCount
    }
}
