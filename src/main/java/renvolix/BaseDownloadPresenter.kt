package renvolix

import android.content.Context
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logDownload
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The template download presenters' base: downloads and unzips a story's template, StoryTracker
 * (kind 3) publishing the running request in currentRequest and resuming with the unzipped file.
 */
abstract class BaseDownloadPresenter : BasePresenter2<Any?>() {
    @JvmField
    val debug: Boolean = AppConfig.DEBUG

    @JvmField
    val tag: String = "StoryDownLoadPresenter"

    @JvmField
    var currentRequest: com.liulishuo.okdownload.DownloadTask? = null

    /**
     * Suspends until StoryTracker resumes the continuation with the template file or a failure.
     */
    suspend fun downloadTemplate(context: Context, story: Story): File = suspendCancellableCoroutine {
        val startTime = System.currentTimeMillis()
        logDownload("template_download", resultCode = "start", id = story.id.toString())
        if (debug) Log.d(tag, "downloadTemplate")
        prepare(context, story, StoryTracker(this, story, startTime, it as Continuation<Any>))
    }
}
