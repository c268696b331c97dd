/*
 * Parses a little-endian response body, read through field offsets into tables and vectors, into a
 * result code, refresh settings, template rows and file entries, then stores them and reports
 * progress. A nonzero result code ends parsing at once. Otherwise the settings are saved and table
 * "aa" is replaced with the template records. When file sync is enabled, each file entry may be
 * signature-checked, is compared with the cached rows while "vld" is set, and is queued for
 * download. Cached rows left unmatched are then deleted from table "f" and from disk, and the
 * queued entries are upserted into "f".
 */
package renvolix

import cloud.BaseDao

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Properties
import java.util.TreeMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.zip.CRC32
import okio.BufferedSource

/**
 * The trigger's target is cast to UpdateTrigger to decide whether the success broadcast is sent
 * and to set the analytics source flag.
 */
class AppListSyncTask(context: Context, val trigger: MultiCallbackHolder) :
    CachedDataLoader(context) {

    /**
     * Captured at construction, so every elapsed time in the broadcasts is measured from task
     * creation, not from the start of parsing; it is also passed into each CacheEntry2.
     */
    val startTime = SystemClock.elapsedRealtime()

    /**
     * Returns -1 on a nonzero result code, 0 when file sync is disabled, and otherwise the number
     * of files queued for download, which becomes 0 if their database write fails.
     */
    override fun parseBody(buffer: ByteBuffer): Int? {
        val root = StringTable2()
        // The byte order has to be set before the root offset is read, because getInt uses the
        // buffer's current order; the root table sits at position plus that offset, so position 4
        // with offset 12 puts it at 16.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        val rootOffset = buffer.getInt(buffer.position())
        root.position = buffer.position() + rootOffset
        root.buffer = buffer
        val nameOffset = root.offset(4)
        if (nameOffset != 0) {
            root.readString(nameOffset + root.position)
        }
        val codeOffset = root.offset(6)
        // Each scalar falls back to 0 when its field offset is 0, which means the field is absent
        // from this table.
        val resultCode: Short = if (codeOffset != 0) root.buffer.getShort(codeOffset + root.position) else 0
        val intervalOffset = root.offset(8)
        val intervalMinutes: Short =
            if (intervalOffset != 0) root.buffer.getShort(intervalOffset + root.position) else 0
        val fdcOffset = root.offset(14)
        val fdcValue = if (fdcOffset != 0) root.buffer.getInt(fdcOffset + root.position) else 0
        val itemsLengthOffset = root.offset(10)
        // The vector lengths at slots 10 and 12 bound the item loop and the file loop below.
        val itemCount = if (itemsLengthOffset != 0) root.vectorLength(itemsLengthOffset) else 0
        val filesLengthOffset = root.offset(12)
        val fileCount = if (filesLengthOffset != 0) root.vectorLength(filesLengthOffset) else 0
        val responseTimeOffset = root.offset(16)
        val responseTime = if (responseTimeOffset != 0) root.buffer.getLong(responseTimeOffset + root.position) else 0L
        // A nonzero code sends one broadcast with count 0 and the elapsed time, then returns -1
        // before any settings or database rows change.
        if (resultCode.toInt() != 0) {
            StoryHelper2.sendBroadcastWithExtras(
                context,
                this.trigger,
                0,
                true,
                resultCode.toInt(),
                SystemClock.elapsedRealtime() - startTime
            )
            return -1
        }

        val bundle = Bundle()
        // Converts minutes to milliseconds, so 15 becomes 900000.
        bundle.putLong("fsit", intervalMinutes * 60L * 1000)
        bundle.putInt("fdc", fdcValue)
        PrefsHelper.saveBundle(context, bundle)

        val templateRecords = ArrayList<TemplateRecord>()
        for (i in 0 until itemCount) {
            var item: StringTable2? = null
            val itemsOffset = root.offset(10)
            if (itemsOffset != 0) {
                val table = StringTable2()
                // Vector elements are 4-byte offsets, so element i sits at vectorStart plus i*4,
                // and indirect follows it to the child table.
                table.position = root.indirect(i * 4 + root.vectorStart(itemsOffset))
                table.buffer = root.buffer
                item = table
            }
            templateRecords.add(TemplateRecord(item))
        }

        // Starts at the parsed count and drops to 0 if the rewrite fails, so the broadcast
        // reflects what was stored.
        var savedCount = templateRecords.size
        // If there is no helper or the database cannot be opened, nothing is written, yet
        // savedCount keeps the parsed count.
        CacheDatabase.dbHelper?.let {
            val db = try {
                it.writableDatabase
            } catch (e: Exception) {
                null
            }

            val lock = AppListSyncTask::class.java
            if (db != null) {
                synchronized(lock) {
                    try {
                        System.currentTimeMillis()
                        db.beginTransaction()
                        // Deleting every row and inserting inside one transaction makes this a
                        // full replacement, and a failure before setTransactionSuccessful rolls
                        // back to the previous rows.
                        db.delete("aa", null, null)
                        for (record in templateRecords) {
                            db.insert("aa", null, record.toContentValues())
                        }
                        db.setTransactionSuccessful()
                    } catch (e: Exception) {
                        savedCount = 0

                    } finally {
                        // endTransaction is guarded and its exceptions are swallowed, so cleanup
                        // never throws out of parseBody.
                        try {
                            if (db.inTransaction()) {
                                db.endTransaction()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        // Manual app-update checks skip this success broadcast.
        if ((this.trigger.target as UpdateTrigger) != UpdateTrigger.MANUAL_CHECK_APP_UPDATE) {
            StoryHelper2.sendBroadcastWithExtras(
                context,
                this.trigger,
                savedCount,
                true,
                resultCode.toInt(),
                SystemClock.elapsedRealtime() - startTime
            )
        }
        if (!FeatureFlags.fileSyncEnabled) {
            return 0
        }

        // "vld" requests a pass that reconciles the cached file rows with this response; it is
        // reset to false after the file loop.
        val validationNeeded = PrefsProvider.getInstance(
            context,
            PrefsHelper.PREFS_NAME
        ).getBoolean("vld", false)
        val cachedFiles = ArrayList<CacheEntry2>()
        if (validationNeeded) {
            val records = CacheDatabase.getFiles()
            if (records != null) {
                cachedFiles.addAll(records)
            }
        }

        val toDownloadFiles = ArrayList<CacheEntry2>()
        val toEvaluateFiles = ArrayList<CacheEntry2>()
        // The sequence lazily yields one table per file-vector element; when the vector is absent
        // it yields nulls, which the !! below turns into an exception.
        sequence {
            repeat(fileCount) { index ->
                val filesOffset = root.offset(12)
                yield(
                    if (filesOffset != 0) {
                        StringTable2().apply {
                            position = root.indirect(index * 4 + root.vectorStart(filesOffset))
                            this.buffer = root.buffer
                        }
                    } else {
                        null
                    }
                )
            }
        }.forEach { entry ->
            val td = entry!!
            val fileNameOffset = td.offset(4)
            if (fileNameOffset != 0) {
                td.readString(fileNameOffset + td.position)
            }
            val file = CacheEntry2(td, this.startTime)
            val variablesLengthOffset = td.offset(22)
            val verificationVariables =
                if (variablesLengthOffset != 0) td.vectorLength(variablesLengthOffset) else 0
            val exemptOffset = td.offset(20)
            val exemptDownloadLimit =
                (if (exemptOffset != 0) td.buffer.getInt(exemptOffset + td.position) else 0) == 1
            val alias = file.alias

            // Exempt entries carry key/value variables. The keys are sorted and concatenated as
            // key=value with no separator, a fixed suffix is appended, and the MD5 hex of the
            // UTF-8 bytes is compared with file.localPath.
            if (exemptDownloadLimit) {
                //验证签名
                val map = Properties()
                repeat(verificationVariables) { i ->
                    val variablesOffset = td.offset(22)
                    val variable = if (variablesOffset != 0) {
                        StringTable2().apply {
                            position = td.indirect(i * 4 + td.vectorStart(variablesOffset))
                            this.buffer = td.buffer
                        }
                    } else {
                        null
                    }
                    // Because Properties is a map, a repeated title keeps its last subtitle.
                    map[variable!!.title] = variable.subtitle
                }

                val stringValues = HashMap<String, String>()
                for ((key, value) in map) {
                    stringValues[key.toString()] = value.toString()
                }
                val builder = StringBuilder()
                // TreeMap fixes the key order, so the same variables give the same digest whatever
                // order they arrive in.
                for ((key, value) in TreeMap(stringValues).entries) {
                    builder.append(key)
                    builder.append("=")
                    builder.append(value)
                }
                builder.append("YOUR_SIGNATURE_SALT")
                val digest = try {
                    MessageDigest.getInstance("MD5").digest(builder.toString().toByteArray(charset("UTF-8")))
                } catch (e: GeneralSecurityException) {
                    throw IOException(e)
                }
                val hex = StringBuilder()
                for (b in digest) {
                    // Masking with 0xff maps signed bytes to 0..255, and single digits are
                    // zero-padded, so byte 0x0a becomes "0a" and the result is always 32
                    // characters.
                    val part = Integer.toHexString(b.toInt() and 0xff)
                    if (part.length == 1) {
                        hex.append("0")
                    }
                    hex.append(part)
                }
                val signature = hex.toString()
                // On a match the entry is saved and handed to the executor. While validating, if a
                // cached row has the same alias, that row is spared from deletion and the entry is
                // not queued.
                if (TextUtils.equals(file.localPath, signature)) {
                    val holder = EditTextHelper(file, map)
                    CacheDatabase.saveFile(file)
                    (ScreenUtilsProvider.get().executor as ThreadPoolExecutor).execute(TaskRunner4(holder))
                    if (validationNeeded) {
                        val existingRecord =
                            cachedFiles.find { StringUtils3.areEqual(it.alias, file.alias) }
                        if (existingRecord != null) {
                            cachedFiles.remove(existingRecord)
                            return@forEach
                        }
                    }

                } else {
                    // A mismatch stores the entry with status 128 (bit 7), and the entry still
                    // goes on to validation and queuing.
                    file.status = 1 shl 7
                    CacheDatabase.saveFile(file)
                }
            }

            // An entry is skipped only when a cached row matches both its alias and md5 and the
            // local file, if present, also has that md5. Matched rows are removed from
            // cachedFiles, so the rows left at the end had no match.
            if (validationNeeded) {
                val f = File(context.filesDir, file.alias)
                val corrupted = f.exists() && !StringUtils3.areEqual(
                    AppUtils6.computeFileMd5(f)
                        ?.let { HexUtils.toHex(it) }, file.md5
                )
                val existed = cachedFiles.find {
                    StringUtils3.areEqual(it.alias, file.alias)
                            && StringUtils3.areEqual(it.md5, file.md5)
                }
                if (existed != null && !corrupted) {
                    cachedFiles.remove(existed)
                    return@forEach
                }
            }
            // Every entry that reaches this point is queued, whether or not it is logged below.
            toDownloadFiles.add(file)
            // When the experiment value is 1, the default, logging is sampled: it fires only when
            // the tens digit of CRC32 mod 100 is the same for the user id and the alias, so 37 and
            // 31 both give 3.
            val needPublish =
                ExperimentConfig.getInt("laxh5jG", 1) == 1
            var hit = true
            if (needPublish) {
                val group = CRC32()

                group.update(AppUtils.getUserId().toByteArray())
                val hash1 = group.value % 100L
                val int1 = hash1.toInt() / 10

                group.reset()

                group.update(alias.toByteArray())
                val hash2 = group.value % 100L
                val int2 = hash2.toInt() / 10
                hit = (int1 == int2)
            }
            if (hit) {
                AnalyticsEvents.logEvent(CommonUtils8.createBundle("action_s", "FU").apply {
                    putString(
                        "source_s",
                        if ((trigger.target as UpdateTrigger).immediate) "1" else "0"
                    )
                    putString("name_s", file.alias)
                    putString("id_s", file.md5)
                    putLong("publish_time_l", file.timestamp)
                    putLong(
                        "receive_time_cost_l",
                        if (file.timestamp == 0L) 0L
                        else (responseTime - file.timestamp)
                    )
                }, true)
            }
            // Non-exempt entries whose size has its low bit set are collected for updateFileStatus
            // at the end.
            if ((file.size and 1) == 1 && !exemptDownloadLimit) {
                toEvaluateFiles.add(file)
            }
        }

        if (validationNeeded) {
            // commit writes synchronously, so the flag is already cleared before the cleanup below
            // runs.
            PrefsProvider.getInstance(context, PrefsHelper.PREFS_NAME)
                .edit().putBoolean("vld", false).commit()
            // Rows left here matched nothing in the response; their table rows and their copies on
            // disk are removed.
            if (cachedFiles.isNotEmpty()) {
                val dbHelper = CacheDatabase.dbHelper
                val readableDatabase = dbHelper?.let {
                    try {
                        dbHelper.readableDatabase
                    } catch (e: Exception) {
                        null
                    }
                }
                val lock = CacheDatabase::class.java

                if (readableDatabase != null) {
                    synchronized(lock) {
                        try {
                            readableDatabase.beginTransaction()
                            for (item in cachedFiles) {
                                readableDatabase.delete("f", "f_n=?",
                                    arrayOf(item.alias))
                            }
                            readableDatabase.setTransactionSuccessful()
                        } catch (e: Exception) {
                            // Clearing the list on failure means no files are deleted from disk
                            // when the row deletion has rolled back.
                            cachedFiles.clear()

                        } finally {
                            try {
                                if (readableDatabase.inTransaction()) {
                                    readableDatabase.endTransaction()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                for (record in cachedFiles) {
                    val unzippedDirectory =
                        File(
                            context.filesDir,
                            record.alias
                        ).takeIf { it.exists() && isInsideDirectory(context.filesDir, it) }
                    if (unzippedDirectory != null) {
                        try {
                            if (unzippedDirectory.isDirectory) {
                                // Directories are emptied first because File.delete removes only
                                // files and empty directories.
                                CrashUtils.deleteRecursively(unzippedDirectory)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    if (unzippedDirectory != null) {
                        try {
                            unzippedDirectory.delete()
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        }

        val dbHelper = CacheDatabase.dbHelper
        val readableDatabase2 = dbHelper?.let {
            try {
                dbHelper.writableDatabase
            } catch (e: Exception) {
                null
            }
        }


        // Each queued entry updates the row with its alias if one exists and is inserted
        // otherwise, all within one transaction.
        if (readableDatabase2 != null && toDownloadFiles.isNotEmpty()) {
            synchronized(CacheDatabase::class.java) {
                try {
                    readableDatabase2.beginTransaction()

                    for (item in toDownloadFiles) {
                        var cursor: Cursor? = null
                        val existsQuery = try {
                            cursor = readableDatabase2.query(
                                "f", arrayOf("_id"),
                                "f_n=?",
                                arrayOf(item.alias),
                                null,
                                null,
                                null
                            )
                            cursor != null && cursor.moveToFirst()
                        } catch (e: Exception) {
                            false
                        } finally {
                            // Closed in finally on every path; a failed query counts as "no row",
                            // so the entry is inserted.
                            BaseDao.closeCursor(cursor)
                        }
                        if (existsQuery) {
                            readableDatabase2.update(
                                "f",
                                item.toContentValues(),
                                "f_n=?",
                                arrayOf(item.alias)
                            )
                            continue
                        }
                        readableDatabase2.insert("f", null, item.toContentValues())
                    }
                    readableDatabase2.setTransactionSuccessful()
                } catch (e: Exception) {
                    // On failure the transaction rolls back and the list is cleared, so the method
                    // returns 0.
                    toDownloadFiles.clear()

                } finally {
                    try {
                        if (readableDatabase2.inTransaction()) {
                            readableDatabase2.endTransaction()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        StoryHelper2.updateFileStatus(toEvaluateFiles, true)
        return toDownloadFiles.size
    }

    override fun readHeader(source: BufferedSource) {
        // Consumes a two-byte header ahead of the body and discards its value.
        source.readShort()
    }

    /**
     * Canonical paths resolve "..", and appending the separator keeps a sibling such as "files2"
     * from passing as inside "files"; an IOException counts as outside.
     */
    private fun isInsideDirectory(base: File, target: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            val targetPath = target.canonicalPath
            targetPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
