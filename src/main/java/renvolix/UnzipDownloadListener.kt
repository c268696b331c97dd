package renvolix

import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Hears a FileUnzipper.enqueueDownload download and unzips the archive it brings, as
 * ResourceDownloadKt.downloadWithListener does for its callback: the download's start, progress,
 * end and failure go to [listener]; a finished download whose file exists is unzipped beside it
 * on the IO scope (the archive deleted, [check] and [transform] as FileUnzipper.unzipAsync takes
 * them), and a missing file is reported as an unzip error.
 */
class UnzipDownloadListener(
    private val listener: ProgressListener3,
    private val check: ParamFunction<Any?, Any?>?,
    private val transform: ParamFunction<Any?, Any?>?
) : NotificationListener {

    /** Hands [result] the unzipped folder's path, or null when the download or the unzip fails. */
    constructor(result: (String?) -> Unit) : this(PathResult(result), null, null)

    override fun onDownloadStart(task: DownloadTask?) = listener.onStart(task)

    override fun onProgress(progress: Int) = listener.onProgress(progress)

    override fun onDownloadComplete(task: DownloadTask?, filePath: String?) {
        listener.onCompleted(task, filePath)
        val file = File(filePath ?: "")
        if (!file.exists()) {
            listener.onError("")
            return
        }
        FileUnzipper.ioScope.value.launch(Dispatchers.IO) {
            FileUnzipper.unzipAsync(file.absolutePath, listener, true, check, transform)
        }
    }

    override fun onDownloadFailed(task: DownloadTask?, error: Exception?, reason: String?) =
        listener.onFailed(task, error, reason)

    /** The one-result form: only the unzipped folder, or its absence, is reported. */
    private class PathResult(private val result: (String?) -> Unit) : ProgressListener3 {
        override fun onStart(request: DownloadTask?) {}

        override fun onProgress(progress: Int) {}

        override fun onCompleted(request: DownloadTask?, filePath: String?) {}

        override fun onFailed(request: DownloadTask?, error: Exception?, reason: String?) = result(null)

        override fun onUnZipCompleted(file: File) = result(file.path)

        override fun onError(error: String?) = result(null)
    }
}
