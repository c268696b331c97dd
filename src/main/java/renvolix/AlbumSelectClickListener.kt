/*
 * Handles the two buttons of the album selection screen: type 0 runs the "next" step and any other
 * type goes back. The next step passes a click throttle and the panel's minimum-selection check,
 * then branches on the ordinal of activity.mode. Ordinal 0 launches a coroutine and stores it in
 * nextJob. Ordinal 1 turns the picks into MediaResource objects for the auto-build presenter, and
 * ordinals 2 and 3 turn them into MediaData for the editor or for the activity result. Every path
 * that gets past the checks then compares the panel's items with the static sSelectedList from the
 * previous tap, refreshes that list in some modes, and logs the result.
 */
package renvolix

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.MediaResource
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.statistics.logNewGuide
import com.veltatix.base.bean.MediaData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AlbumSelectClickListener(
    val activity: AlbumSelectActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> onNextClick()
            else -> onBackClick()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onNextClick() {
        // Read before the throttle check; the same reference is later searched, cleared and
        // refilled, so its contents carry over to the next tap.
        val previous = AlbumSelectActivity.sSelectedList
        // A throttled tap returns before any logging or guide-flag change.
        if (!ClickThrottle.canTrigger())
            return

        // The flag is reset here, so the guide "use" event is logged only once per guide display.
        if (AlbumSelectActivity.sGuideShowing) {
            logNewGuide("album_guide", "use")
            AlbumSelectActivity.sGuideShowing = false
        }

        // With no current panel, nothing happens, not even the closing logs.
        val panel = activity.currentAdapter ?: return
        // The panel decides from whether anything is selected; on false a centred custom toast
        // shows panel.selectedMin and the method stops before any mode work or logging.
        if (!panel.countEnabledNext(activity.mSelectedCollection.getSelectedItems().isNotEmpty())) {
            val toastView = LayoutInflater.from(activity).inflate(R.layout.layout_toast_center_2, null)
            toastView.findViewById<TextView>(R.id.tv_text).text =
                activity.getString(R.string.please_select_material_to_legal, panel.selectedMin)
            ToastUtils.showViewToast(activity, toastView)
            return
        }

        // Ordinals with no branch here skip straight to the shared snapshot and logging code
        // below.
        when (activity.mode.ordinal) {
            0 -> {
                val story = activity.story
                if (story != null) {
                    val strategy = story.strategy
                    // The content-click event needs both strategy and recId to be non-empty.
                    if (!strategy.isNullOrEmpty()) {
                        val recId = story.recId
                        if (!recId.isNullOrEmpty()) {
                            logContentClick(
                                "templates_card", "pg_select", null, story.recId, story.strategy,
                                "template", "make"
                            )
                        }
                    }
                }
                val source = activity.fromType
                val scope = activity.scope
                // TEMPLATE_AGAIN goes on at once; a first template waits for the prepare task
                // (downloadJob) first.
                val block: suspend CoroutineScope.() -> Unit = if (source == EntryPoint.TEMPLATE_AGAIN) {
                    { activity.runNextAlbum() }
                } else {
                    { AlbumSelectWaitCoroutine(activity).invoke() }
                }
                // Both template paths store their job in nextJob, so only the most recently
                // launched job is kept.
                activity.nextJob = CoroutineLauncher.launch(scope, null, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3)
            }

            1 -> {
                // Items whose URI gives no file path are dropped silently, so five picks with one
                // unresolved path yield four resources.
                val selected = activity.mSelectedCollection.items
                val resources = ArrayList<MediaResource>(selected.size)
                for (item in selected) {
                    val path = FileHelper.getFilePath(activity, item.uri)
                    if (path != null) {
                        resources.add(MediaResource(item.uri, path, item, path))
                    }
                }
                // The pair is logged as "first/second", e.g. (3, 2) becomes "3/2".
                val counts = activity.mSelectedCollection.typeCounts()
                logClick(
                    "cl_next_album", null, null, null, null, null, null, null, null,
                    "onetap", "${counts.first}/${counts.second}"
                )
                for (resource in resources) {
                    resource.toString()
                }
                val builder = activity.autoBuildPresenter
                // Without a presenter the list is built but nothing is launched; otherwise
                // pendingJob is replaced by the new job.
                if (builder != null) {
                    builder.pendingJob = builder.launch(OneTapBuildBlock(resources, builder, null, 0))
                }
            }

            2, 3 -> {
                val selected = activity.mSelectedCollection.items
                val mediaList = ArrayList<MediaData>(selected.size)
                for (item in selected) {
                    val path = FileHelper.getFilePath(activity, item.uri)
                    if (path != null) {
                        val media = MediaData()
                        // The id and the duration both go through toInt, so only their low 32 bits
                        // are kept.
                        media.setId(item.id.toInt())
                        media.setSize(item.size)
                        media.setDuration(item.duration.toInt().toLong())
                        media.setPath(path)
                        // MediaData's type: 1 for videos, 2 for pictures
                        media.setType(if (MediaTypeUtils.isVideo(item.mimeType)) 1 else 2)
                        mediaList.add(media)
                    }
                }
                val counts = activity.mSelectedCollection.typeCounts()
                val entryType = activity.mode
                // Only EDITOR and EDITOR_ADD_SOME act here; any other mode in this branch builds
                // the list and discards it.
                if (entryType == AlbumMode.EDITOR) {
                    logClick(
                        "cl_next_album", null, null, null, null, null, null, null, null,
                        "editor", "${counts.first}/${counts.second}"
                    )
                    // This job runs in CoroutineScopes.background() rather than activity.scope,
                    // and it is not stored anywhere.
                    CoroutineLauncher.launch(CoroutineScopes.background(), null, StoryCoroutine(activity, mediaList, null, 0) as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3)
                } else if (entryType == AlbumMode.EDITOR_ADD_SOME) {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("bundle.data", mediaList)
                    // Result code -1 is Activity.RESULT_OK; the caller reads the list from the
                    // "bundle.data" extra.
                    activity.finishWithResult(-1, intent)
                }
            }
        }

        // whether any item now in the panel was also picked last time
        var hasPrevious = false
        val currentPanel = activity.currentAdapter
        if (currentPanel != null) {
            val adapter = currentPanel.adapter
            if (adapter != null) {
                val data = adapter.data
                if (data != null) {
                    for (element in data) {
                        // The loop stops at the first panel element that is also in the previous
                        // snapshot.
                        hasPrevious = previous.contains(element)
                        if (hasPrevious) {
                            break
                        }
                    }
                    // The clear happens in every mode that gets here, but only TEMPLATE and
                    // AUTO_BUILD refill the list, so in other modes the next tap starts from an
                    // empty snapshot.
                    previous.clear()
                    val entryType = activity.mode
                    if (entryType == AlbumMode.TEMPLATE || entryType == AlbumMode.AUTO_BUILD) {
                        val latestPanel = activity.currentAdapter
                        // A cutout panel holds AlbumEditBean rows that wrap their MediaItem in a
                        // MediaResource; other panels are scanned for MediaItem elements directly.
                        if (latestPanel is CutoutSelectCategory) {
                            for (bean in latestPanel.adapter.data as List<AlbumEditBean>) {
                                val mediaResource = bean.mediaResource
                                if (mediaResource != null) {
                                    val item = mediaResource.item
                                    // The contains check keeps each item only once, even when two
                                    // rows share it.
                                    if (item != null && !previous.contains(item)) {
                                        previous.add(item)
                                    }
                                }
                            }
                        } else {
                            for (element in data) {
                                if (element is MediaItem && !previous.contains(element)) {
                                    previous.add(element)
                                }
                            }
                        }
                    }
                }
            }
        }
        // hasPrevious is logged as "1" or "0".
        logClick("next", null, null, if (hasPrevious) "1" else "0")
        val fragment = activity.mediaFragment
        if (fragment != null) {
            val zoom = fragment.columnCount.toString()
            val layoutManager = fragment.gridLayoutManager
            // Logs the fragment's column count and the grid span count, with 0 when there is no
            // layout manager.
            logClick(
                "cl_zoom", null, null, null, null, null, zoom, null, null, null, null,
                (layoutManager?.spanCount ?: 0).toString()
            )
        }
    }

    private fun onBackClick() {
        activity.onBackPressed()
    }
}
