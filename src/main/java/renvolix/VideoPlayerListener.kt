/*
 * Relays ExoPlayer callbacks for one VideoPlayerView into its views and into play statistics for
 * the StoryVideoCardView behind its play-state listener. Buffering hides the cover and stops
 * progress callbacks. The ready state sets the screen-on flag, cover background and progress bar,
 * and logs startup and stall times. The ended state and automatic item transitions report a play
 * end. The card's startTime, totalDuration and lastPlayTime are shared with the card: each is read
 * here and reset to 0 so each delay is logged once. The play-state listener must be a
 * DelegateHolder whose delegate is a StoryVideoCardView, or the casts throw.
 */
package renvolix

import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logContentPlay
import com.garrilia.story.widget.StoryVideoCardView
import com.garrilia.story.widget.VideoPlayerView
import java.io.File

class VideoPlayerListener(val playerView: VideoPlayerView) : Player.Listener {
    /**
     * Reason 0 is the player's automatic move from one item to the next, such as a repeat, and it
     * is reported as a play end.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        if (reason == 0) {
            playerView.playStateListener?.reportPlayEnd()
        }
    }

    /**
     * playstate follows ExoPlayer's Player constants: 2 buffering, 3 ready, 4 ended. State 1
     * reaches only the trailing pause call.
     */
    @Suppress("DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playstate: Int) {
        if (playerView.debug) {
            Log.d(playerView.logTag, "playWhenReady:$playWhenReady,  playstate:$playstate")
        }
        when (playstate) {
            // Pending progress callbacks are dropped in every buffering case; updateProgress is
            // called again once ready and playing.
            2 -> {
                if (playWhenReady) {
                    playerView.resetViews()
                    if (playerView.binding.cover.visibility != View.GONE) {
                        playerView.binding.cover.visibility = View.GONE
                    }
                }
                playerView.progressHandler.removeCallbacksAndMessages(null)
            }
            3 -> {
                // 播放时保持屏幕常亮
                playerView.binding.texture.keepScreenOn = playWhenReady
                // 展示/隐藏loading背景
                if (playWhenReady) {
                    playerView.binding.cover.setBackgroundResource(0)
                } else {
                    playerView.binding.cover.setBackgroundResource(
                        R.drawable.shape_video_play
                    )
                }
                // The rest runs only while playing; a ready but paused player only gets the
                // screen-on flag cleared and the cover background set.
                if (playWhenReady) {
                    if (playerView.binding.cover.visibility != View.VISIBLE) {
                        playerView.binding.cover.visibility = View.VISIBLE
                    }
                    if (playerView.binding.texture.visibility != View.VISIBLE) {
                        playerView.binding.texture.visibility = View.VISIBLE
                    }
                    val playStateListener = playerView.playStateListener
                    if (playStateListener != null) {
                        val cardView =
                            (playStateListener as DelegateHolder).delegate as StoryVideoCardView
                        if (cardView.horizontalProgress?.visibility != View.VISIBLE) {
                            cardView.horizontalProgress?.visibility = View.VISIBLE
                        }
                        cardView.showNormalLayout()
                        val layoutParams = cardView.horizontalProgress?.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            // The margin is written, and a layout pass requested, only when the
                            // value differs, so repeated ready callbacks cause no relayout.
                            if (layoutParams.topMargin != cardView.playState) {
                                layoutParams.topMargin = cardView.playState
                                cardView.horizontalProgress?.requestLayout()
                            }
                        }
                        if (cardView.autoPlay) {
                            // Startup delay is wall time since startTime minus totalDuration:
                            // started 10,000 ms ago with a totalDuration of 4,000 gives 6,000 ms.
                            if (cardView.startTime > 0L) {
                                if (cardView.debug) {
                                    LogUtils.logDuration(
                                        cardView.totalDuration,
                                        "logPlay passWhenResumeDifferenceTime:",
                                        cardView.tag
                                    )
                                }
                                val duration =
                                    System.currentTimeMillis() - cardView.startTime - cardView.totalDuration
                                logContentPlay(
                                    "display_video_rate",
                                    loadingDuration = duration,
                                    contentId = cardView.story?.id.toString(),
                                    flag = "play"
                                )
                                cardView.startTime = 0L
                                cardView.totalDuration = 0L
                            }
                            // Gaps of 1000 ms or less are not logged, but lastPlayTime is zeroed
                            // either way.
                            if (cardView.lastPlayTime > 0L) {
                                val time = System.currentTimeMillis() - cardView.lastPlayTime
                                if (time > 1000L) {
                                    val externalStorageDirectory: File? =
                                        Environment.getExternalStorageDirectory()
                                    val path = externalStorageDirectory?.path
                                    // Free external storage is block size times available blocks;
                                    // an empty path or a StatFs failure gives 0.
                                    val size = if (!path.isNullOrEmpty()) {
                                        val statFs = try {
                                            StatFs(path)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (statFs != null) {
                                            statFs.blockSizeLong * statFs.availableBlocksLong
                                        } else 0L
                                    } else 0L
                                    // Whole megabytes by integer division: 262,144 blocks of 4,096
                                    // bytes is 1,073,741,824 bytes, logged as 1024Mb.
                                    val memory = (size / 1024 / 1024).toString()
                                    logContentPlay(
                                        "display_caton_rate",
                                        catonTime = time,
                                        contentId = cardView.story?.id.toString(),
                                        flag = "${memory}Mb"
                                    )
                                }
                                cardView.lastPlayTime = 0L
                            }
                        }
                    }
                    playerView.showLoading()
                    playerView.updateProgress()
                }
            }
            4 -> {
                playerView.playStateListener?.reportPlayEnd()
            }
        }
        // Runs after every state change, including states the when ignores, unless the view has
        // been released.
        if (!playerView.isReleased) {
            playerView.pause(false)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        if (playerView.debug) {
            BufferUtils.logWithPrefix("playError:", error.message, playerView.logTag)
        }
        val playStateListener = playerView.playStateListener
        if (playStateListener != null) {
            val errorMsg = error.message
            val cardView =
                (playStateListener as DelegateHolder).delegate as StoryVideoCardView
            if (cardView.debug) {
                BufferUtils.logWithPrefix("playError:", errorMsg, cardView.tag)
            }
            if (cardView.autoPlay) {
                // A null content layout, player view, progress or duration skips the failure log.
                val currentProgress = cardView.contentLayout?.playVideoView?.currentProgress
                if (currentProgress != null) {
                    val duration = cardView.contentLayout?.playVideoView?.duration
                    if (duration != null) {
                        // Multiplying by 1.0 makes the division fractional: 30,000 of 120,000
                        // gives 0.25 before formatDouble with 2. A duration of 0 or less logs 0.0
                        // instead of dividing.
                        val ratio =
                            if (duration <= 0L) 0.0 else StringFormatUtils.formatDouble(currentProgress * 1.0 / duration, 2)
                        logContentPlay(
                            "display_video_rate",
                            contentId = cardView.story?.id.toString(),
                            flag = "fail",
                            percentage = ratio,
                        )
                    }
                }
            }
        }
        // Views are reset and keep-screen-on cleared on every error, whether or not anything was
        // logged.
        playerView.resetViews()
        playerView.binding.texture.keepScreenOn = false
    }

}
