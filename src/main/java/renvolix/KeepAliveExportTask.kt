/*
 * Saves the story record on the IO dispatcher, stores an export flag and the export path in
 * MmkvStore, and removes the timeline watermark. It then passes the output details to the
 * presenter's view and sets progress to 100.
 */
package renvolix

import com.meicam.sdk.NvsTimeline
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.zennovik.widget.StoryExpertView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun keepAliveExportTask(
    data: MyStoryData,
    timeline: NvsTimeline,
    renderer: MakeStoryPresenter,
    outputPath: String,
    outputWidth: Int,
    viewTarget: StoryExpertView,
) {
    withContext(Dispatchers.IO) {
        MakeStoryPresenter.saveStoryRecordOf(renderer, data)
    }

    MmkvStore.putValue(true, "sp_key_keep_alive_export_not_shared")
    MmkvStore.putValue(data.exportVideoPath, "sp_key_keep_alive_task_story_path")

    timeline.deleteWatermark()

    val storyView = renderer.getView()
    storyView?.updateStoryInfo(0, outputPath, "", MakeStoryPresenter.getStartTime(renderer), outputWidth, data)
    viewTarget.updateProgress(100)
    // The one-second pause keeps the full progress visible before the view switches to its empty
    // state.
    delay(1000)
    val viewReject = renderer.getView()
    viewReject?.showEmptyState()
}
