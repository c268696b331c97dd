/*
 * Runs one queued file download on a worker thread and records the outcome on shared CacheEntry2
 * records. run drives the transfer and logs an FD analytics event for every outcome. Through
 * updateStatus it sets the target's status and saves the tracker record through CacheDatabase;
 * status 64 also broadcasts the alias and logs an FN event. Each path that finishes run removes
 * the task's alias from the provider's task map under InstanceCreator.lock.
 */
package renvolix

import android.os.SystemClock
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads the target CacheEntry2's URL into the payload file and checks its md5. On a match it
 * moves the file onto the target file. It makes up to 3 attempts, 5 seconds apart.
 */
class FileDownloadTask(@JvmField val task: TaskDispatcher, @JvmField val resource: BillingPrefs) : Runnable,
    Comparable<Any?> {
    /**
     * Starts at 1. updateStatus moves it to 2 at each attempt and to 64 or 128 at the end, and the
     * copy loop stops once it reads 16.
     */
    @JvmField
    val status: AtomicInteger = AtomicInteger(1)

    // Set when the platform refuses cleartext HTTP; later attempts of this
    // task then switch http:// to https://.
    @JvmField
    var cleartextBlocked: Boolean = false

    // Set when an https:// attempt fails for another reason; the next
    // attempt retries the same https:// address.
    @JvmField
    var fallbackToHttps: Boolean = false

    /**
     * Acts only on a real change, so repeating a status does nothing. 64 and 128 also copy the
     * status onto the target entry and save the tracker record, while other values only update the
     * counter.
     */
    fun updateStatus(statusNew: Int) {
        val record = this.resource.tracker as CacheEntry2
        val fileCache = this.task.target as CacheEntry2
        if (statusNew != status.get()) {
            status.set(statusNew)
            when (statusNew) {
                64 -> {
                    fileCache.status = 64
                    // Takes the final file path, which run fills by renaming the payload just
                    // before it reports 64.
                    fileCache.fontFileName = fileCache.file.absolutePath
                    val alias = record.alias
                    CacheDatabase.saveFile(record)
                    MessageHub.broadcastAction(alias)
                    AnalyticsEvents.logEvent(
                        CommonUtils6.bundleOfPairs(
                            "action_s",
                            "FN",
                            "name_s",
                            alias
                        ).apply {
                            putInt("number_l", 2)
                            putString("id_s", record.md5)
                            putLong(
                                "duration_l",
                                SystemClock.elapsedRealtime() - record.ownerId
                            )
                        }, true)
                }

                128 -> {
                    fileCache.status = 128
                    CacheDatabase.pending
                    CacheDatabase.saveFile(record)
                }
            }
        }
    }

    /**
     * Returns 0 for every FileDownloadTask, so no task ranks ahead of another. Any other argument
     * fails the cast with ClassCastException.
     */
    override fun compareTo(other: Any?): Int {
        other as FileDownloadTask
        other.task
        return 0
    }

    override fun run() {
        val localFile = this.task.payload as File
        val realtime = SystemClock.elapsedRealtime()
        var result = 0
        var attempts = 0
        while (true) {
            // If status is already 16, the transfer is skipped with result 0, so only the FD
            // event, the payload delete and the map removal run.
            if (status.get() != 16) {
                updateStatus(2)
                // A stale payload is deleted before each attempt; otherwise its parent directories
                // are created. A file without a parent ends the loop with result 0.
                if (localFile.exists()) {
                    localFile.delete()
                } else {
                    val parentFile =
                        localFile.parentFile ?: break
                    parentFile.mkdirs()
                }
                // The address is used as given; the scheme is matched ignoring case.
                val rawUrl = (this.task.target as CacheEntry2).downloadUrl
                val downloadUrl =
                    if (cleartextBlocked && rawUrl.contains(
                            "http://",
                            true
                        )
                    ) rawUrl.replace(
                        "http://",
                        "https://",
                        true
                    ) else if (fallbackToHttps && rawUrl.contains("https://", false)) {
                        fallbackToHttps = false
                        rawUrl
                    } else {
                        rawUrl
                    }
                var input: InputStream? = null
                var output: FileOutputStream? = null
                var result2 = false
                try {
                    // Connecting may take 10 s and each read 20 s; a timeout or any other failure
                    // lands in the catch with result2 still false.
                    val conn = URL(downloadUrl).openConnection()
                    conn.connectTimeout = 10000
                    conn.readTimeout = 20000
                    conn.connect()
                    input = conn.inputStream
                    output = FileOutputStream(localFile)
                    val buf = ByteArray(1024)
                    var n = input.read(buf)
                    // The copy ends at end of stream or when status reads 16. result2 is true only
                    // if status is still 2, so a stop mid-copy counts as a failed attempt.
                    while (n > 0 && status.get() != 16) {
                        output.write(buf, 0, n)
                        n = input.read(buf)
                    }
                    result2 = status.get() == 2
                } catch (e: Exception) {
                    val message = e.message
                    if (message != null && message.contains("Cleartext HTTP traffic", false)
                        && message.contains("not permitted", false)
                    ) {
                        cleartextBlocked = true
                    } else if (!cleartextBlocked && downloadUrl.contains(
                            "https://",
                            false
                        )
                    ) {
                        fallbackToHttps = true
                    }
                } finally {
                    IoUtils.closeQuietly(input)
                    IoUtils.closeQuietly(output)
                }
                // Example: three failed attempts give attempts 3, about 10 s of sleeping and
                // status 128, and the loop then exits with result 0.
                if (!result2) {
                    attempts++
                    if (attempts >= 3) {
                        updateStatus(128)
                    } else {
                        SystemClock.sleep(5000)
                        continue
                    }
                }
                result = if (result2) 1 else 0
            }
            break
        }
        val fileCache = this.task.target as CacheEntry2
        val str = fileCache.alias
        val md5 = fileCache.md5
        val realtime2 = SystemClock.elapsedRealtime()
        // Logged before the md5 check, with number_l 1 or 0, the attempt count and the time since
        // run started.
        AnalyticsEvents.logEvent(
            CommonUtils6.bundleOfPairs(
                "action_s",
                "FD",
                "name_s",
                str
            ).apply {
                putInt("number_l", result)
                putString("id_s", md5)
                putInt("count_l", attempts)
                putLong("duration_l", realtime2 - realtime)
            }, true)
        // The digest's hex string is compared with the entry's md5. A match replaces any existing
        // target file with the payload and sets 64, and a mismatch sets 128.
        if (result != 0) {
            val computed = AppUtils6.computeFileMd5(localFile)
            val md5Str = if (computed == null) null else HexUtils.toHex(computed)
            updateStatus(
                if (TextUtils.equals(
                        (this.task.target as CacheEntry2).md5,
                        md5Str
                    )
                ) {
                    val finalFile = (this.task.target as CacheEntry2).file
                    if (finalFile.exists()) { finalFile.delete() }
                    localFile.renameTo(finalFile); 64
                } else {
                    128
                }
            )
        }
        // The payload is deleted in every case; after a successful rename nothing is left at this
        // path.
        localFile.delete()
        val fontVar = ScreenUtilsProvider.get()
        val target = this.task
        synchronized(InstanceCreator.lock) {
            @Suppress("UNCHECKED_CAST")
            (fontVar.tasks as HashMap<String, *>).remove((target.target as CacheEntry2).alias)
        }
    }
}
