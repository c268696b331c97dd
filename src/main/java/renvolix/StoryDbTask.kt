/*
 * Runs one fixed SQL statement on a SQLiteConnection, chosen by the integer type, with key bound
 * as the single argument. Each database branch prepares the statement, binds, steps, reads columns
 * by name and closes the statement in finally. Types 2, 4 and 6 read at most one row (mark_story
 * by id, my_story by time, story_scan by templateId) into MarkStoryData, MyStoryData or StoryScan,
 * and return null when no row matches. Types 3 and 5 delete from my_story by exact time and from
 * story_scan for times below key, and return the changed-row count. Any other type treats the
 * argument as an AppResolveInfo, logs a share click and returns Unit.
 */
package renvolix

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garrilia.story.bean.MarkStoryData
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.StoryScan
import com.garrilia.story.statistics.logClick

/**
 * For types 2 to 6, p1 must be a SQLiteConnection, or the cast throws ClassCastException; for
 * other types, key is only logged as text.
 */
class StoryDbTask(val key: Long, val type: Int) : ParamFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The read branches leave invoke through their own return; the delete branches yield the
        // value of their try block, which is the changed-row count.
        return when (type) {
            2 -> {
                val _sql: String = "select * from mark_story where id = ? limit 1"
                // The statement is closed in finally on every path, including when a column lookup
                // or a read throws.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // SQLite parameter indexes start at 1, so the single ? is index 1.
                    _stmt.bindLong(_argIndex, key)
                    // Columns are found by name, so the column order of "select *" does not
                    // matter; a missing column throws before step runs.
                    val _columnIndexOfId: Int =
                            getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int =
                            getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStaticUrl: Int =
                            getColumnIndexOrThrow(_stmt, "staticUrl")
                    val _columnIndexOfDynamicUrl: Int =
                            getColumnIndexOrThrow(_stmt, "dynamicUrl")
                    val _columnIndexOfTemplateUrl: Int =
                            getColumnIndexOrThrow(_stmt, "templateUrl")
                    val _columnIndexOfFileSize: Int =
                            getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfM3u8Url: Int =
                            getColumnIndexOrThrow(_stmt, "m3u8Url")
                    val _columnIndexOfIsPayed: Int =
                            getColumnIndexOrThrow(_stmt, "isPayed")
                    val _columnIndexOfPayType: Int =
                            getColumnIndexOrThrow(_stmt, "payType")
                    val _columnIndexOfRatio: Int =
                            getColumnIndexOrThrow(_stmt, "ratio")
                    val _columnIndexOfUpdateTime: Int =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                    val _result: MarkStoryData?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpStaticUrl: String?
                        if (_stmt.isNull(_columnIndexOfStaticUrl)) {
                            _tmpStaticUrl = null
                        } else {
                            _tmpStaticUrl = _stmt.getText(_columnIndexOfStaticUrl)
                        }
                        val _tmpDynamicUrl: String?
                        if (_stmt.isNull(_columnIndexOfDynamicUrl)) {
                            _tmpDynamicUrl = null
                        } else {
                            _tmpDynamicUrl = _stmt.getText(_columnIndexOfDynamicUrl)
                        }
                        val _tmpTemplateUrl: String?
                        if (_stmt.isNull(_columnIndexOfTemplateUrl)) {
                            _tmpTemplateUrl = null
                        } else {
                            _tmpTemplateUrl = _stmt.getText(_columnIndexOfTemplateUrl)
                        }
                        val _tmpFileSize: String?
                        if (_stmt.isNull(_columnIndexOfFileSize)) {
                            _tmpFileSize = null
                        } else {
                            _tmpFileSize = _stmt.getText(_columnIndexOfFileSize)
                        }
                        val _tmpM3u8Url: String?
                        if (_stmt.isNull(_columnIndexOfM3u8Url)) {
                            _tmpM3u8Url = null
                        } else {
                            _tmpM3u8Url = _stmt.getText(_columnIndexOfM3u8Url)
                        }
                        val _tmpIsPayed: Int
                        // Integers are read as 64-bit values and narrowed with toInt(), so a
                        // stored 4294967297 would come out as 1.
                        _tmpIsPayed = _stmt.getLong(_columnIndexOfIsPayed).toInt()
                        val _tmpPayType: Int
                        _tmpPayType = _stmt.getLong(_columnIndexOfPayType).toInt()
                        val _tmpRatio: Float
                        // ratio is read as a double and narrowed to Float.
                        _tmpRatio = _stmt.getDouble(_columnIndexOfRatio).toFloat()
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        // Arguments are passed by position and must stay in MarkStoryData's
                        // parameter order.
                        _result =
                                MarkStoryData(_tmpId, _tmpName, _tmpStaticUrl, _tmpDynamicUrl,
                                        _tmpTemplateUrl, _tmpFileSize, _tmpM3u8Url, _tmpIsPayed,
                                        _tmpPayType, _tmpRatio, _tmpUpdateTime)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // Every row whose time equals key is deleted, which can be more than one row.
                val _sql: String = "delete from my_story where time = ?"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    // step runs the delete; getTotalChangedRows then reports how many rows it
                    // changed, e.g. 2 when two rows had that time, and that count becomes the
                    // branch result.
                    _stmt.step()
                    getTotalChangedRows(p1)
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // Looks up by time, the same column branch 3 deletes by; only the first matching
                // row is read.
                val _sql: String = "select * from my_story where time = ? limit 1"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    val _columnIndexOfId: Int =
                            getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int =
                            getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfThumb: Int =
                            getColumnIndexOrThrow(_stmt, "thumb")
                    val _columnIndexOfTime: Int =
                            getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfAbsolutePath: Int =
                            getColumnIndexOrThrow(_stmt, "absolutePath")
                    val _columnIndexOfJsonFilePath: Int =
                            getColumnIndexOrThrow(_stmt, "jsonFilePath")
                    val _columnIndexOfDuration: Int =
                            getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfRatio: Int =
                            getColumnIndexOrThrow(_stmt, "ratio")
                    val _columnIndexOfNotCopyRes: Int =
                            getColumnIndexOrThrow(_stmt, "notCopyRes")
                    val _columnIndexOfLinkOldDir: Int =
                            getColumnIndexOrThrow(_stmt, "linkOldDir")
                    val _columnIndexOfFlag: Int =
                            getColumnIndexOrThrow(_stmt, "flag")
                    val _columnIndexOfCategory: Int =
                            getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfTemplateId: Int =
                            getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfStoryIsPayed: Int =
                            getColumnIndexOrThrow(_stmt, "storyIsPayed")
                    val _columnIndexOfStoryPayType: Int =
                            getColumnIndexOrThrow(_stmt, "storyPayType")
                    val _columnIndexOfExportVideoPath: Int =
                            getColumnIndexOrThrow(_stmt, "exportVideoPath")
                    val _result: MyStoryData?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpThumb: String?
                        if (_stmt.isNull(_columnIndexOfThumb)) {
                            _tmpThumb = null
                        } else {
                            _tmpThumb = _stmt.getText(_columnIndexOfThumb)
                        }
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_columnIndexOfAbsolutePath)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_columnIndexOfAbsolutePath)
                        }
                        val _tmpJsonFilePath: String?
                        if (_stmt.isNull(_columnIndexOfJsonFilePath)) {
                            _tmpJsonFilePath = null
                        } else {
                            _tmpJsonFilePath = _stmt.getText(_columnIndexOfJsonFilePath)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpRatio: Float
                        _tmpRatio = _stmt.getDouble(_columnIndexOfRatio).toFloat()
                        val _tmpNotCopyRes: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfNotCopyRes).toInt()
                        // Any nonzero stored value maps to true, e.g. 2 gives true and 0 gives
                        // false.
                        _tmpNotCopyRes = _tmp != 0
                        val _tmpLinkOldDir: String?
                        if (_stmt.isNull(_columnIndexOfLinkOldDir)) {
                            _tmpLinkOldDir = null
                        } else {
                            _tmpLinkOldDir = _stmt.getText(_columnIndexOfLinkOldDir)
                        }
                        val _tmpFlag: Int
                        _tmpFlag = _stmt.getLong(_columnIndexOfFlag).toInt()
                        val _tmpCategory: Int
                        _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
                        val _tmpTemplateId: Long
                        _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId)
                        val _tmpStoryIsPayed: Int
                        _tmpStoryIsPayed = _stmt.getLong(_columnIndexOfStoryIsPayed).toInt()
                        val _tmpStoryPayType: Int
                        _tmpStoryPayType = _stmt.getLong(_columnIndexOfStoryPayType).toInt()
                        val _tmpExportVideoPath: String?
                        if (_stmt.isNull(_columnIndexOfExportVideoPath)) {
                            _tmpExportVideoPath = null
                        } else {
                            _tmpExportVideoPath = _stmt.getText(_columnIndexOfExportVideoPath)
                        }
                        // name, thumb, absolutePath and jsonFilePath must not be NULL in the row,
                        // because !! throws NullPointerException here; linkOldDir and
                        // exportVideoPath stay nullable.
                        _result =
                                MyStoryData(_tmpId, _tmpName!!, _tmpThumb!!, _tmpTime, _tmpAbsolutePath!!,
                                        _tmpJsonFilePath!!, _tmpDuration, _tmpRatio, _tmpNotCopyRes,
                                        _tmpLinkOldDir, _tmpFlag, _tmpCategory, _tmpTemplateId,
                                        _tmpStoryIsPayed, _tmpStoryPayType, _tmpExportVideoPath)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                // The comparison is strict: with key 1000, a row with time 999 is removed and one
                // with time 1000 stays.
                val _sql: String = "delete from story_scan WHERE time <?"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    _stmt.step()
                    // Returns the number of rows the delete removed, 0 when none were older than
                    // key.
                    getTotalChangedRows(p1)
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                // story_scan names its id column "_id", unlike the other two tables read here.
                val _sql: String = "select * from story_scan where templateId=? limit 1"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    val _columnIndexOfId: Int =
                            getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfTemplateId: Int =
                            getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfTime: Int =
                            getColumnIndexOrThrow(_stmt, "time")
                    val _result: StoryScan?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTemplateId: Long
                        _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId)
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        // Only three columns are read, all as non-null Long values.
                        _result = StoryScan(_tmpId, _tmpTemplateId, _tmpTime)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // In this branch p1 must be an AppResolveInfo; key is logged as its decimal
                // string.
                val info = p1 as AppResolveInfo
                // packageName falls back to "more" when resolveInfo or its activityInfo is null,
                // while toDestination may be null in that case.
                logClick("cl_app_share", "preview", "text",
                        text = key.toString(), style = "two_level",
                        packageName = info.resolveInfo?.activityInfo?.packageName ?: "more",
                        toDestination = info.resolveInfo?.activityInfo?.name)
                // Returning Unit gives this branch a non-null result, unlike the read branches,
                // which can return null.
                return Unit
            }
        }
    }
}
