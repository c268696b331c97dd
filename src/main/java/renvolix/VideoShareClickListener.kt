/*
 * Handles clicks on a video-share view according to the type fixed at construction. Types 0 and 1
 * call the view's watermark callback, with type 1 logging the click first; any other type toggles
 * playback.
 */
package renvolix

import android.view.View
import androidx.core.view.isVisible
import com.garrilia.story.statistics.logClick

class VideoShareClickListener(
    val owner: VideoShareView,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.onRemoveWaterMark?.invoke()
            }
            1 -> {
                logClick("cl_watermark")
                owner.onRemoveWaterMark?.invoke()
            }
            else -> {
                owner.run {
                    // playback state 3 means ready
                    val isPlaying =
                        player?.playbackState == 3 && player?.playWhenReady == true
                    // A pause shows the resume icon and a play hides it. With no player, isPlaying
                    // is false, so the icon is hidden.
                    if (isPlaying) {
                        player?.playWhenReady = false
                        binding.mIvResume.isVisible = true
                    } else {
                        player?.playWhenReady = true
                        binding.mIvResume.isVisible = false
                    }
                }
            }
        }
    }
}
