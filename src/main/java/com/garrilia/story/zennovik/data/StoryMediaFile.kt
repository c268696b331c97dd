/*
 * Mutable description of a media file: pixel width and height, a type of TYPE_VIDEO or TYPE_IMAGE,
 * and a duration and angle that both default to 0.
 */
package com.garrilia.story.zennovik.data

/**
 * 媒体文件
 */
data class StoryMediaFile(
    var width: Int,
    var height: Int,
    var mediaType: Int,
    var duration: Long = 0,
    var angle:Int = 0
) {

    override fun toString(): String {
        return "StoryMediaFile(width=$width, height=$height, mediaType=$mediaType, duration=$duration, angle=$angle)"
    }

    companion object {

        /**
         * 视频
         */
        const val TYPE_VIDEO = 0

        /**
         * 图片
         */
        const val TYPE_IMAGE = 1

    }

}
