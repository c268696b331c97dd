package renvolix

import android.content.Context
import com.garrilia.story.statistics.logClick
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun TemplateDownloader.finishDownload(
    downloadedFile: ObjectHolder,
    outputDir: ObjectHolder,
    version: String?,
    context: Context,
    templateUrl: ObjectHolder
) {
    if (view != null) {
        val file = downloadedFile.value
        logClick("do_finish_download")
    }
    val destinationDir = outputDir.value.toString() + File.separator + "zennovik-" + version + "-" +
            System.currentTimeMillis() + ""
    val applicationId = templateUrl.value
    scope.launch(
        context = Dispatchers.IO,
        block = FinishDownloadAction(applicationId, destinationDir, context, this, null)
    )
}
