/*
 * Forwards to PicCropUtil.cropImageSuspend, passing dur times 1,000,000 as a Long and null last.
 */
package renvolix

import com.garrilia.story.zennovik.data.StoryMediaFile

suspend fun SpeechSegmentJob(media: StoryMediaFile, start: Float, dest: String, dur: Float) =
    PicCropUtil.cropImageSuspend(
        media,
        start,
        dest,
        (dur * 1000000).toLong(),
        null
    )
