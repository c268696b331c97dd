/*
 * Handles the wait after the user asks for the next album. It logs start and wait events and shows
 * a cancellable progress dialog. It then awaits the activity's download job, or reruns preparation
 * on the IO dispatcher, and checks the selected files before handing off to handleAlbumNext. All
 * state lives on AlbumSelectActivity (downloadJob, netErrorDialog, storyId, currentAdapter), so
 * this class keeps nothing between calls.
 */
package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logDownload
import com.garrilia.story.statistics.logShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlbumSelectWaitCoroutine(
    private val activity: AlbumSelectActivity,
) {
    suspend operator fun invoke() {
        logDownload(
            "next_album",
            activity.storyId.toString(),
            null,
            null,
            null,
            null,
            null,
            "start",
            null
        )
        logShow(
            "wait_album",
            null,
            null,
            activity.storyId.toString(),
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Every exit reports elapsed milliseconds from this instant. For example, a start at 10000
        // and a failure at 12500 reports 2500.
        val startTime = System.currentTimeMillis()

        // The dialog is stored on the activity so the invalid-file path below can dismiss it
        // through the same reference.
        activity.netErrorDialog = CompoundProgressDialog(activity)
        DialogUtils.show(activity.netErrorDialog)
        activity.netErrorDialog?.listener = AlbumCancelAction(activity, startTime, 1)
        // 等待已有的下载任务完成
        val downloading = activity.downloadJob?.isActive == true
        // A null job yields (false, null), which leads to the retry branch. A job that already
        // finished returns its stored result at once, so an earlier failure also leads to a retry.
        val result = activity.downloadJob?.await() as Pair<Boolean, Throwable?>?
            ?: Pair<Boolean, Throwable?>(false, null)
        val isSuccess = result.first
        val throwable = result.second

        // A running job that failed is reported without a retry.
        if (!isSuccess && downloading) {
            // 已有下载任务失败
            activity.onAlbumNextFailed(
                throwable,
                (System.currentTimeMillis() - startTime).toInt()
            )
            return
        }

        if (!isSuccess && !downloading) {
            // 没有进行中的下载任务时重新下载
            val retryResult: Pair<Boolean, Throwable?> = withContext(Dispatchers.IO) {
                activity.prepareStory() as Pair<Boolean, Throwable?>
            }
            if (!retryResult.first) {
                activity.onAlbumNextFailed(
                    retryResult.second,
                    (System.currentTimeMillis() - startTime).toInt()
                )
                return
            }
        }

        // This is reached after a successful await or a successful retry, so the list shows the
        // prepared data before the selection is checked.
        activity.currentAdapter?.adapter?.notifyDataSetChanged()
        // If the selection is invalid, the code closes the dialog, shows a toast and logs "fail"
        // with the elapsed time, without calling onAlbumNextFailed.
        if (!activity.isSelectedFilesValid()) {
            DialogUtils.dismiss(activity.netErrorDialog)
            ToastUtils.show(
                activity,
                R.string.tips_list_contain_not_exist_file,
                0
            )
            val storyId = activity.storyId.toString()
            val n = (System.currentTimeMillis() - startTime).toInt()
            logDownload(
                "next_album",
                storyId,
                null,
                n,
                null,
                null,
                null,
                "fail",
                null
            )
            return
        }

        // This runs only when the download succeeded and every selected file is still valid.
        activity.handleAlbumNext(startTime)
    }
}
