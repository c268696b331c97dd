/*
 * Gets a story template ready for the album-select screen by decoding it from a local file whose
 * path comes from the story's templateUrl. When that file is absent, it first suspends on a
 * callback-style download and decodes once the file exists. release cancels any download still
 * running.
 */
package renvolix

import android.util.Log
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StoryTemplateDownloadPresenter : StoryDownloader<DownloadView>() {

    companion object {
        @JvmField
        val debug = AppConfig.DEBUG
    }

    suspend fun prepareTemplate(template: StoryTemplate, story: Story, activity: AlbumSelectActivity): Pair<Boolean, Throwable?> {
        val templateUrl = story.templateUrl
        // A null templateUrl gives no file, so the method returns (false, null) without
        // downloading.
        val file = if (templateUrl != null) File(AdUtils.getConfigPath(templateUrl)) else null

        if (file == null) {
            return Pair(false, null)
        }
        if (file.exists()) {
            return StoryHelper.decodeTemplateResources(story, template)
        }
        return try {
            // Cache miss — download the template first.
            val mine = suspendCoroutineUninterceptedOrReturn<File> { download(activity, story, it) }
            // Existence is checked again, because a finished download does not guarantee the file
            // is on disk.
            if (mine.exists()) StoryHelper.decodeTemplateResources(story, template)
            else Pair(false, null)
        } catch (throwable: Throwable) {
            if (debug) {
                throwable.printStackTrace()
                Log.e("StoryDownLoadPresenter", Unit.toString())
            }
            // Failures carry their throwable, while (false, null) means no file and no error.
            Pair(false, throwable)
        }
    }

    override fun release() {
        if (debug) {
            Log.d("StoryDownLoadPresenter", "cancelPaddingTemplate isActivity")
        }
        // Cancels the running download; nothing happens when there is none.
        cancelDownload()
    }
}
