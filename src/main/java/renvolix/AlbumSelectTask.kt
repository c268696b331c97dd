package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logDownload
import com.garrilia.story.statistics.logShow

internal suspend fun AlbumSelectActivity.runNextAlbum() {
    logDownload("next_album", storyId.toString(), resultCode = "start")
    logShow("wait_album", text = storyId.toString())
    val time = System.currentTimeMillis()
    val dialog = CompoundProgressDialog(this)
    netErrorDialog = dialog
    DialogUtils.show(dialog)
    netErrorDialog?.listener = AlbumCancelAction(this, time, 0)
    // The list is refreshed at this point, as AlbumSelectWaitCoroutine does before the same check.
    currentAdapter?.adapter?.notifyDataSetChanged()
    if (!isSelectedFilesValid()) {
        DialogUtils.dismissSafely(netErrorDialog)
        ToastUtils.show(this, R.string.tips_list_contain_not_exist_file, 0)
        val id = storyId.toString()
        val duration = (System.currentTimeMillis() - time).toInt()
        logDownload("next_album", id, take = duration, resultCode = "fail")
        return
    }
    handleAlbumNext(time)
}

// The template fetch is prepareStory, whose result AlbumSelectWaitCoroutine reads as the same pair.
@Suppress("UNCHECKED_CAST")
internal suspend fun AlbumSelectActivity.loadStoryTemplate() : Pair<Boolean, Throwable?>? {
    return prepareStory() as Pair<Boolean, Throwable?>?
}

@Suppress("UNCHECKED_CAST")
internal suspend fun AlbumSelectActivity.fetchTemplate() : Pair<Boolean, Throwable?>? {
    return prepareStory() as Pair<Boolean, Throwable?>?
}
