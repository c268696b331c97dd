/*
 * Tears down the album wait when its step starts or stops. Both callbacks do the same work: they
 * dismiss the activity's network error dialog, cancel its next and download jobs, and record a
 * cancelled next_album download plus a cancel click for the story.
 */
package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logDownload

class AlbumCancelAction(private val activity: AlbumSelectActivity, private val
startTime: Long, val variant: Int) : StepListener {
  override fun onStart() {
    DialogUtils.dismissSafely(activity.netErrorDialog)
    activity.nextJob?.cancel(null)
    activity.downloadJob?.cancel(null)

    // take is the milliseconds since startTime, cut to Int; for example, a startTime of 1000 and a
    // current time of 3500 give 2500.
    logDownload("next_album", activity.storyId.toString(), take = (System.currentTimeMillis() - startTime).toInt(), resultCode = "cancel")
    logClick("cl_cancel_wait_album", id = activity.storyId.toString())

  }

  override fun onStop() {
    DialogUtils.dismissSafely(activity.netErrorDialog)
    activity.nextJob?.cancel(null)
    activity.downloadJob?.cancel(null)

    logDownload("next_album", activity.storyId.toString(), take = (System.currentTimeMillis() - startTime).toInt(), resultCode = "cancel")
    logClick("cl_cancel_wait_album", id = activity.storyId.toString())

  }
}
