// StoryHelper2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryHelper2.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryHelper2's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build

object StoryHelper2LeftOut {
    fun createSession(): FailableDeferred {
        var helperState = FailableDeferred(true)
        helperState.loadState(null)
        return helperState
    }

    fun createUnlockedState(): Mutex2 {
        return Mutex2(false)
    }

    fun updateFileStatus(list: ArrayList<CachedFile>, invalidateMd5HashCode: Boolean) {
    /**
     * Emits exactly one value and then always throws FlowAbortException carrying owner, so the
     * caller must catch it to end collection after the first element.
     */
    suspend fun collectValue(collector: FlowCollector<Any?>, value: Any?, owner: Any?) {
        collector.emit(value)
        throw FlowAbortException(owner)
    }

    /**
     * Reads every row of table "aa" into an AdInfo2. With no helper, a database that fails to open
     * or a failing query, the list is empty. If reading fails midway, the rows read so far are
     * still returned.
     */
    fun loadRecordList(): ArrayList<AdInfo2> {
        var adList = ArrayList<AdInfo2>()
        var lists = ArrayList<TemplateRecord>()
        CacheDatabase.dbHelper?.let {
            var database: SQLiteDatabase? = null
            try {
                database = it.readableDatabase
            } catch (ignored: Exception) {
            }
            database?.let {
                var cursor: Cursor? = null
                try {
                    cursor = it.query("aa", null, null, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            lists.add(TemplateRecord(cursor))
                        } while (cursor.moveToNext())
                    }
                } catch (ignored: Exception) {
                } finally {
                    // Runs on every path, including an empty table where moveToFirst is false.
                    IoUtils.closeQuietly(cursor)
                }
            }

            lists.forEach {
                adList.add(AdInfo2(it))
            }
        }
        return adList
    }

    fun invariant(typeParameter: TypeReference): TypeProjection = TypeProjection(Variance.INVARIANT, typeParameter)

    /**
     * Each call registers another receiver wrapping callback. The optional broadcast is limited to
     * this app's package, and a send failure is ignored.
     */
    fun registerReceiver(context: Context, callback: ResultCallback5) {
        if (MessageHub.enabled.get()) {
            val intent = Intent("MEtJaRdHrRkcPbFJIIdCibDdOAkGZAIg")
            intent.setPackage(context.packageName)
            try {
                context.sendBroadcast(intent)
            } catch (ignored: Throwable) {
            }
        }
        val helper = com.facebook.internal.e(callback, 3)
        val filter = IntentFilter("fTXYWMxjWmylyPCgiTAYgH")
        // Apps targeting API 34 must pass an export flag when registering for a non-system action,
        // so from that level registration goes through PlatformCompat.
        if (Build.VERSION.SDK_INT >= 34) PlatformCompat.registerReceiverCompat(context, helper, filter)
        else context.registerReceiver(helper, filter)
    }

}
}
