package renvolix

import android.content.Context
import com.meicam.sdk.NvsMediaFileConvertor
import com.meicam.sdk.NvsStreamingContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A downloaded template video (sourcePath) written to its save path (destPath) by the engine's file
 * convertor, from start to end, as ClipTranscodeCoroutine converts a clip; FileConvertCallback reports
 * the progress and the kept file to the downloader's page. Run on the IO dispatcher by finishDownload
 * (DownloadFinishTask.kt). The coroutine form's continuation selects nothing.
 */
class FinishDownloadAction(
    private val sourcePath: Any?,
    private val destPath: String,
    private val context: Context,
    private val downloader: TemplateDownloader,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = sourcePath.toString()
        val duration = NvsStreamingContext.getInstance().getAVFileInfo(source)?.duration ?: 0L
        val convertor = NvsMediaFileConvertor()
        convertor.setMeidaFileConvertorCallback(FileConvertCallback(source, context, destPath, downloader, convertor), false)
        convertor.convertMeidaFile(source, destPath, false, 0L, duration, null)
    }
}
