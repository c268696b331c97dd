/*
 * Handles two buttons of the memory result screen: type 0 runs the fragment's pending updater and
 * any other type exports. Export stops playback in the NvsStreamingContext, saves the current
 * timeline position in fragment.pendingTimestamp, grabs a frame at that position, and opens the
 * export view with that frame, the template's ratio and a StoryTaskRunnable.
 */
package renvolix

import android.view.View
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.fragment.MakeStoryMemoryFragment
import com.garrilia.story.statistics.logClick

class MemoryExportClickListener(
    val fragment: MakeStoryMemoryFragment,
    val type: Int
): View.OnClickListener{
    override fun onClick(p0: View?) {
        when (type){
            0 -> onActionClick()
            else -> onExportClick()
        }

    }

    fun onActionClick() {
        // Does nothing when no updater is pending.
        fragment.pendingUpdater?.invoke()
    }

    private fun onExportClick() {
        if (ClickThrottle.canTrigger()) {
            logClick("recall_result_export", null, null, fragment.fromSource)
            val storyData = fragment.storyState
            // Without story state or a template, only the click log above happens.
            if (storyData != null && storyData.getStoryTemplate() != null) {
                val streamingContext = NvsStreamingContext.getInstance()
                // Stopping first fixes the position, so the grabbed frame matches the stored
                // timestamp.
                streamingContext.stop()
                val position = streamingContext.getTimelineCurrentPosition(fragment.timeline)
                fragment.pendingTimestamp = position

                if (AppConfig.DEBUG) {
                    LogHelper.logValue(
                        position,
                        "context.getTimelineCurrentPosition(mTimeline):",
                        "memory_fg",
                    )
                }

                val captureImageFromTimeline = streamingContext.grabImageFromTimeline(
                    fragment.timeline,
                    fragment.pendingTimestamp,
                    NvsRational(
                        1,
                        1,
                    ),
                )
                val storyExportView = fragment.getBinding().expertView
                val ratio = ImageCropHelper.getTemplateRatio(fragment.storyState?.getRatioType())
                val m = StoryTaskRunnable(16, fragment, captureImageFromTimeline)
                storyExportView.showExport(captureImageFromTimeline, ratio, m, true)
            }
        }
    }
}
