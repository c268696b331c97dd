/*
 * Resolves a story's template to local draft file paths, downloading it first when the file is not
 * yet on disk. downloadTemplate suspends until download resumes its continuation, then checks the
 * file and resolves paths from the template directory. Failures come back as a false pair carrying
 * the throwable instead of being thrown, and release cancels an ongoing download.
 */
package renvolix

import android.util.Log
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Story
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StoryDownloadPresenter : StoryDownloader<DownloadView>() {
    override fun release() {
        cancelDownload()
    }

    /**
     * Returns false with null when the story has no template URL, false with the throwable when
     * the download fails, and otherwise the result of resolveDraftFilePaths.
     */
    suspend fun downloadTemplate(story: Story, activity: AlbumSelectActivity): Pair<Boolean, Any?> {
        val templateUrl = story.templateUrl ?: return Pair(false, null)
        val templateFile = File(AdUtils.getConfigPath(templateUrl))
        val templateDownloadUrl = story.templateUrl ?: return Pair(false, null)
        
        if (templateFile.exists()) {
            return StoryHelper.resolveDraftFilePaths(
                templateFile,
                AdUtils.getStoryTemplateDir(templateDownloadUrl)
            )
        }
        
        return try {
            // The coroutine suspends until download resumes the continuation; an exception it
            // resumes with is caught below.
            val response = suspendCoroutineUninterceptedOrReturn<File> { download(activity, story, it) }
            // Only the downloaded file's existence is checked here; the paths are still resolved
            // from templateFile and the template directory.
            if (response.exists()) {
                StoryHelper.resolveDraftFilePaths(
                    templateFile,
                    AdUtils.getStoryTemplateDir(templateDownloadUrl)
                )
            } else {
                Pair(false, null)
            }
        } catch (e: Throwable) {
            // Logging depends on the debug flag, but the throwable is returned either way.
            if (sDebug) {
                e.printStackTrace()
                Log.e("StoryDownLoadPresenter", e.toString())
            }
            Pair(false, e)
        }
    }

    companion object {
        @JvmField
        val sDebug: Boolean = AppConfig.DEBUG
    }
}
