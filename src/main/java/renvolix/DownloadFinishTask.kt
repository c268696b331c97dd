package renvolix

import android.content.Context
import com.garrilia.story.statistics.logClick
import java.io.File
import kotlinx.coroutines.Dispatchers

internal fun TemplateDownloader.finishDownload(
    downloadedFile: ObjectHolder,
    outputDir: ObjectHolder,
    version: String?,
    context: Context,
    templateUrl: ObjectHolder
) {
    if (currentRequest() != null) {
        val file = downloadedFile.value
        logClick("do_finish_download")
    }
    val destinationDir = outputDir.value.toString() + File.separator + "zennovik-" + version + "-" +
            System.currentTimeMillis() + ""
    val applicationId = templateUrl.value
    launchCoroutine(
        scope = scope,
        context = Dispatchers.IO,
        block = FinishDownloadAction(applicationId, destinationDir, context, this, null)
    )
}
