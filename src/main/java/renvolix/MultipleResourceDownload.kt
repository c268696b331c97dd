package renvolix

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/**
 * The sticker panel's downloads (log tag "MultipleResourceDownload"): one job a list position in
 * jobs, each fetching that sticker's package; the callback gets (path, error, position) on the
 * main thread, and pendingRequests holds the positions whose result is still on its way.
 */
class MultipleResourceDownload {
    @JvmField var callback: TriFunction<*, *, *, *>? = null
    @JvmField var scope: Any? = null
    @JvmField var tag: String = ""
    @JvmField var debug: Boolean = false
    @JvmField var jobs: Any? = null
    @JvmField val pendingRequests = HashSet<Int>()

    companion object {
        /**
         * Downloads and unpacks the sticker package at url (an unpacked one is reused), as the
         * resource helper does for its kinds, and gives its image folder; a failure gives the error.
         */
        @JvmStatic
        suspend fun fetchResource(holder: MultipleResourceDownload, url: String): Pair<String?, Throwable?> {
            return try {
                val toFile = File(ResourceHelper2.getStickerPath(url))
                val baseFile = FileUnzipper.getBaseFile(toFile)
                val dir = if (FileUnzipper.isNonEmptyDir(baseFile)) baseFile.path else
                    suspendCancellableCoroutine<String?> { cont ->
                        FileUnzipper.enqueueDownload(url, toFile, UnzipDownloadListener({ path: String? -> cont.resume(path) }))
                    }
                Pair(ResourceHelper2.findImageDir(dir), null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (holder.debug) Log.d(holder.tag, e.toString())
                Pair(null, e)
            }
        }
    }
}
