/*
 * Unpacks a zip or 7z archive into a folder beside it that is named after the archive, and reports
 * the result to a ProgressListener3. It also queues okdownload downloads into a temp file.
 * unzipAsync picks the extractor by the ".7z" suffix: it suspends until the 7z callback fires, or
 * it runs extractZipEntries directly, and it may then delete the archive. Both the success and the
 * failure report run in a coroutine launched on ioScope, so the listener may be called after
 * unzipAsync returns. The target folder is kept in an ObjectHolder so that the failure path can
 * remove a partly filled folder.
 */
package renvolix

import android.net.Uri
import android.util.Log
import com.hzy.lib7z.IExtractCallback
import com.hzy.lib7z.Z7Extractor
import com.garrilia.story.base.common.AppConfig
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Enumeration
import java.util.Objects
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * <p> Zip 包解压
 * <p>
 */
object FileUnzipper {

    /**
     * The scope from ScopeFactory is built on the first ioScope.value access, which happens only
     * when a result is reported.
     */
    val ioScope = lazy { ScopeFactory.INSTANCE.createScope() }

    val DEBUG = AppConfig.DEBUG

    val TAG = if (DEBUG) "ResourceDownload" else ""

    /**
     * 解压 zip / 7z 压缩包, 解压到压缩包所在目录下与压缩包同名的文件夹中
     *
     * @param listener 成功和失败回调
     * @param s checks the unzipped folder; a folder it refuses is deleted and reported as an error
     * @param f turns the unzipped folder into the one reported, when it returns one
     */
    suspend fun unzipAsync(
        path: String, listener: ProgressListener3,
        deleteZipFile: Boolean,
        s: ParamFunction<Any?, Any?>?,
        f: ParamFunction<Any?, Any?>?
    ) {
        // The holder starts as 0, not a File, so a failure before the folder is set makes the "as?
        // File" cast in the catch block yield null, and nothing is deleted.
        val unzipDirHolder = ObjectHolder(0)
        try {
            val zipFile = File(path)

            // A bare name such as "a.zip" has no parent, so the listener receives "zip parent not
            // exist".
            val zipFileParam = zipFile.parent

            if (zipFileParam.isNullOrEmpty()) {
                listener.onError("zip parent not exist")
                return
            }

            /**
             * 此处对解压后的文件夹名称进行了映射
             *
             * 解压后的文件夹名称 = 压缩包的名称
             */
            val dirName = zipFile.name.substringBeforeLast(".")

            // Example: "/res/pack.v2.zip" gives the folder "/res/pack.v2", since only the last
            // suffix is dropped.
            val unzipFolder =
                zipFileParam + File.separator + dirName

            if (DEBUG) Log.d(TAG, "zipFile.absolutePath:${zipFile.absolutePath}")

            val unzipFolderTemp = File(unzipFolder)
            if (!unzipFolderTemp.exists()) unzipFolderTemp.mkdirs()
            unzipDirHolder.value = File(unzipFolder + File.separator)

            /**
             * 判断是否为 7z 文件
             */
            val is7z = zipFile.name.endsWith(".7z")

            // The suffix check is case-sensitive, so "pack.7Z" goes to the zip path.
            if (is7z) {
                // The coroutine stays suspended until the extract callback resumes cont.
                val extracted = suspendCancellableCoroutine<Boolean> { cont ->
                    Z7Extractor.extractFile(
                        zipFile.absolutePath, unzipFolderTemp.absolutePath,
                        object : IExtractCallback {
                            // The error code and message are dropped; false becomes the
                            // IOException below, which ends in the catch block.
                            override fun onError(errorCode: Int, message: String?) = cont.resume(false)

                            override fun onSucceed() = cont.resume(true)
                        }
                    )
                }
                if (!extracted) throw IOException("7z extract error")
            } else {
                extractZipEntries(zipFile, unzipFolderTemp)
            }


            if (deleteZipFile) {
                // The archive is deleted only after extraction has succeeded, and the result of
                // the delete is ignored.
                zipFile.delete()
            }

            // 解压路径
            unzipDirHolder.value = File(unzipFolder + File.separator)
            ioScope.value.launch(CoroutineDispatchers.dispatcher) {
                val dir = unzipDirHolder.value as File
                // Without a check, only a non-empty folder counts as unzipped.
                if (if (s != null) s.invoke(dir) == true else isNonEmptyDir(dir)) {
                    // A null result from f falls back to the unzipped folder itself.
                    listener.onUnZipCompleted(f?.invoke(dir) as File? ?: dir)
                } else {
                    dir.deleteRecursively()
                    listener.onError("")
                }
            }
        } catch (e: Exception) {
            if (DEBUG) Log.d(TAG, "createNewFile 失败 ${e.message}")
            ioScope.value.launch(CoroutineDispatchers.dispatcher) {
                // A partly unzipped folder is removed before the error is reported.
                val dir = unzipDirHolder.value as? File
                // Only a non-empty folder is deleted here, so an empty one created earlier stays.
                if (dir != null && isNonEmptyDir(dir)) {
                    dir.deleteRecursively()
                }
                listener.onError(e.message)
            }
        }
    }

    // File 是 非空的 文件夹
    fun isNonEmptyDir(file: File): Boolean {
        // file.list() returns null when the path is not a readable directory, and that counts as
        // empty.
        return file.exists() && file.isDirectory && (file.list()?.size ?: 0) > 0;
    }

    /**
     * Drops everything from the first dot on, so "pack.v2.zip" gives "pack", unlike the folder
     * naming in unzipAsync.
     */
    fun getBaseFile(file: File): File = File(
            file.parentFile,
            file.name.substringBefore(".")
        )

    /**
     * 进入到下载队列
     */
    fun enqueueDownload(
        route: String,
        file: File,
        itemSource: NotificationListener,
    ) {
        // Example: "pack.zip" downloads first to "pack.temp" in the same folder.
        val temp =
            File(file.parentFile, "${file.name.substringBefore(".")}.temp")

        // TaskDispatcher moves the finished temp file to file before itemSource hears of it.
        val param = TaskDispatcher(itemSource, false, file, 18)
        val downloadListener =
            FileDownloadListener(param, temp, route)

        // The task writes into the temp file's folder under the temp name, so the target file is
        // not touched while downloading.
        val parentUri = Uri.fromFile(temp.parentFile)
        // okdownload queues the task only when it is not already ready, running or finishing.
        val request = com.liulishuo.okdownload.DownloadTask.Builder(route, parentUri)
            .setFilename(temp.name).build()
        request.enqueue(downloadListener)
    }

    /**
     * 将 zip 包中的文件解压到 [targetDir], 跳过目录项以及包含 "../" 的条目
     */
    @Throws(IOException::class)
    fun extractZipEntries(zipFile: File, targetDir: File) {
        // The archive is closed in the finally block even when an entry fails to extract.
        val zip = ZipFile(zipFile)
        try {
            val entries: Enumeration<out ZipEntry> = zip.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                if (!entry.name.contains("../") && !entry.isDirectory) {
                    val outFile = File(targetDir, entry.name)
                    // There are no directory entries to create folders from, so each file's parent
                    // folders are made on demand.
                    val parent = outFile.parentFile
                    if (parent != null && !parent.exists()) {
                        outFile.parentFile?.mkdirs()
                    }
                    // createNewFile returns false for a file that already exists, so such a file
                    // keeps its old content and the entry is skipped.
                    if (outFile.createNewFile()) {
                        var input: BufferedInputStream? = null
                        var output: BufferedOutputStream? = null
                        try {
                            input = zip.getInputStream(entry).buffered()
                            output = FileOutputStream(outFile).buffered()
                            val buffer = ByteArray(1048576)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        } catch (e: Exception) {
                            if (DEBUG) Log.d(TAG, "解压 zip失败 ${e.message}")
                            // The exception is rethrown, so it leaves extractZipEntries and
                            // reaches the catch block of unzipAsync.
                            throw e
                        } finally {
                            input?.close()
                            // Closing the buffered output writes out any bytes still held in its
                            // buffer.
                            output?.close()
                        }
                    }
                }
            }
        } finally {
            zip.close()
        }
    }
}
