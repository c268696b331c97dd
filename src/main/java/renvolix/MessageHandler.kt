/*
 * Runs cache and configuration upkeep on a looper thread, chosen by the message code. Construction
 * registers five CooldownChecker modules and posts MSG_INIT, so the start-up work runs on the
 * looper after the constructor returns. MSG_INIT schedules delayed module runs for a fresh install
 * and resets counters after a version upgrade. It then dispatches an INIT trigger and, at most
 * once a day, trims the cache tables and the ccf folder. The other messages do one of these:
 * dispatch a trigger again, write a count map into a cache table in one transaction, start a
 * network sync, or delete rows by name. Each database step skips silently when no writable
 * database can be had.
 */
package renvolix

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Base64
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import cloud.BaseDao
import cloud.CacheDao

class MessageHandler(looper: Looper, application: Application) : Handler(looper) {

    @JvmField
    val context: Context = application

    /**
     * handleMessage picks modules out of this list by type, so the timer and reset paths reach
     * only the modules added in init.
     */
    @JvmField
    val modules = ArrayList<CooldownChecker>()

    init {
        modules.add(AdConfigLoader(application))
        modules.add(LaunchConfigTask(application))
        modules.add(ConfigProvider2(application))
        modules.add(FlstConfigProvider(application))
        modules.add(DlstCleanupTask(application))
        // MSG_INIT is posted, not called, so the start-up work runs on this handler's looper
        // rather than on the caller's thread.
        sendEmptyMessage(MSG_INIT)
    }

    /**
     * Starts each module that is enabled and not flagged disabled, either because its cooldown has
     * expired or because the trigger is immediate. A coalescable trigger first resets the state of
     * every module.
     */
    fun dispatch(reason: UpdateTrigger) {
        // Builds a bundle that tags this pass with the trigger's text under flag_s.
        CommonUtils8.createBundle("action_s", "C_SY")
            .putString("flag_s", reason.toString())

        if (reason.coalescable) {
            modules.forEach { it.reset() }
        }

        for (module in modules) {
            // For example, when reason.immediate is false, an enabled module that is not disabled
            // runs only if isExpired() returns true.
            if (module.isEnabled() && !module.disabled && (reason.immediate || module.isExpired())) {
                val callback = MultiCallbackHolder(reason)
                // The module is flagged before its work starts, so later dispatches pass over it
                // while disabled stays true. Each started module gets its own MultiCallbackHolder
                // for this trigger.
                module.disabled = true
                module.handleResult(callback)
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_INIT -> {
                val now = System.currentTimeMillis()
                val firstUse = AppUtils.getFirstUseTime()
                // Fresh-install window, true when first use was between 1 ms and just under 15 s
                // ago. For example, a difference of 9000 passes, while 0, 15000, or a negative
                // value after a clock change all fail.
                if (now - firstUse in 1L until 15000L) {
                    modules.find { it is LaunchConfigTask }?.let {
                        // LaunchConfigTask gets its own thread and TimerHandler, with a deadline
                        // 15 s of uptime ahead.
                        val thread = HandlerThread("CHFA" + SystemClock.elapsedRealtime())
                        thread.start()
                        TimerHandler(thread.looper, arrayOf(it), SystemClock.elapsedRealtime() + 15000L, 202L)
                    }
                    val disabledModules = ArrayList<CooldownChecker>()
                    modules.forEach { module ->
                        if (module is FlstConfigProvider || module is DlstCleanupTask || module is ConfigProvider2) {
                            disabledModules.add(module)
                        }
                    }
                    val threadName = "CHFF" + SystemClock.elapsedRealtime()
                    val delayedModules = disabledModules.toTypedArray()
                    val thread = HandlerThread(threadName)
                    thread.start()
                    TimerHandler(thread.looper, delayedModules, SystemClock.elapsedRealtime() + 15000L, 2002L)
                }

                val currentVersion = AppUtils.getVersionCode()
                val lastVersion = PrefsProvider.getInstance(context, PrefsHelper.PREFS_NAME).getInt("samv", 0)
                // Runs once per version. For example, stored 40 and current 41 stores 41 and
                // resets counters, since 40 > 0. Stored 0 (first run) only records the version,
                // and a stored value at or above the current one does nothing.
                if (lastVersion in 0 until currentVersion) {
                    // The new version is committed before the reset, so the reset is not repeated
                    // on the next start even if it fails partway.
                    PrefsProvider.getInstance(context, PrefsHelper.PREFS_NAME).edit().putInt("samv", currentVersion).commit()
                    if (lastVersion > 0) {
                        val helper = CacheDatabase.dbHelper
                        if (helper != null) {
                            val database: SQLiteDatabase? = try {
                                helper.writableDatabase
                            } catch (e: Exception) {
                                null
                            }
                            if (database != null) {
                                try {
                                    // Zeroes v_c in every row of f under the UsageCounter class
                                    // lock, the same lock MSG_CACHE_BODY writes use. A failure is
                                    // swallowed, so table a is still tried.
                                    synchronized(UsageCounter::class.java) {
                                        val values = ContentValues()
                                        values.put("v_c", 0)
                                        database.update("f", values, null, null)
                                    }
                                } catch (e: Exception) {
                                }
                                ReentrantLock()
                                try {
                                    // Same for table a, under the CacheDao class lock that
                                    // MSG_CACHE_CONFIG uses.
                                    synchronized(CacheDao::class.java) {
                                        val values = ContentValues()
                                        values.put("v_c", 0)
                                        database.update("a", values, null, null)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Modules are reset and vld is set to true even when no database could be
                        // opened.
                        modules.forEach { it.reset() }
                        PrefsProvider.getInstance(context, PrefsHelper.PREFS_NAME)
                            .edit()
                            .putBoolean("vld", true)
                            .commit()
                    }
                }

                // Comes after the version reset, so the INIT dispatch sees modules already reset.
                dispatch(UpdateTrigger.INIT)

                val lastCleanTime = PrefsHelper.getLong2(context, "lcod", 0L)
                val currentTime = System.currentTimeMillis()
                // Daily cleanup. It runs when more than 86,400,000 ms (24 h) have passed since
                // lcod, or when the clock is behind the stored time. An lcod of 0 therefore always
                // runs. The time is saved first, so a later failure still waits a full day.
                if (currentTime < lastCleanTime || currentTime - lastCleanTime > 86400000L) {
                    PrefsProvider.getInstance(context, PrefsHelper.PREFS_NAME).edit().putLong("lcod", currentTime).commit()
                    val recordCount = CacheDatabase.countKeys()
                    // Only the single oldest entry is removed per pass, and only when the key
                    // count exceeds the uaTEv22 value, which defaults to 4000.
                    if (recordCount > ExperimentConfig.getInt("uaTEv22", 4000)) {
                        val helper = CacheDatabase.dbHelper
                        if (helper != null) {
                            val database: SQLiteDatabase? = try {
                                helper.writableDatabase
                            } catch (e: Exception) {
                                null
                            }
                            if (database != null) {
                                // Oldest entry by "l_s_t"; its name is stored Base64-encoded and XOR-masked.
                                var cursor: Cursor? = null
                                var oldestName: String? = null
                                try {
                                    // Sorted ascending by l_s_t, so the first row is the least
                                    // recent.
                                    cursor = database.query("m_t", arrayOf("m_n"), null, null, null, null, "l_s_t")
                                    if (cursor != null && cursor.moveToFirst()) {
                                        val bytes = Base64.decode(cursor.getString(0), 0)
                                        for (index in bytes.indices) {
                                            bytes[index] = (bytes[index].toInt() xor 0x23).toByte()
                                        }
                                        oldestName = String(bytes, Charsets.UTF_8)
                                    }
                                } catch (e: Exception) {
                                } finally {
                                    if (cursor != null) {
                                        BaseDao.closeCursor(cursor)
                                    }
                                }
                                // If the query failed or returned no rows, oldestName stays null
                                // and nothing is deleted; otherwise that name's rows go from both
                                // a and m_t.
                                if (oldestName != null) {
                                    ReentrantLock()
                                    database.delete("a", "m_n=?", arrayOf(oldestName))
                                    database.delete("m_t", "m_n=?", arrayOf(oldestName))
                                }
                            }
                        }
                    }
                    // The ccf folder under filesDir is emptied and removed on each daily pass,
                    // whatever the record count. Each step's failure is ignored, so the other step
                    // still runs.
                    val ccfDir = File(context.filesDir, "ccf")
                    if (ccfDir.exists()) {
                        try {
                            if (ccfDir.isDirectory) {
                                StorageUtils2.deleteContents(ccfDir)
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            ccfDir.delete()
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            MSG_DISPATCH -> {
                // An obj that is not an UpdateTrigger is dropped.
                val reason = msg.obj
                if (reason is UpdateTrigger) {
                    dispatch(reason)
                }
            }

            MSG_CACHE_CONFIG -> {
                @Suppress("UNCHECKED_CAST")
                val config = msg.obj as HashMap<String, Int>
                val helper = CacheDatabase.dbHelper
                if (helper != null) {
                    val database: SQLiteDatabase? = try {
                        helper.writableDatabase
                    } catch (e: Exception) {
                        null
                    }
                    if (database != null) {
                        val dao = CacheDao(database)
                        // All pairs are written in one transaction under the CacheDao class lock.
                        // If any putEntry throws, setTransactionSuccessful is skipped and the
                        // transaction is left unmarked. An empty map opens no transaction.
                        if (config.isNotEmpty()) {
                            synchronized(CacheDao::class.java) {
                                try {
                                    database.beginTransaction()
                                    for ((key, count) in config) {
                                        dao.putEntry(key, count)
                                    }
                                    (dao.database as SQLiteDatabase).setTransactionSuccessful()
                                } catch (e: Exception) {
                                } finally {
                                    dao.endTransactionSafely()
                                }
                            }
                        }
                    }
                }
            }

            MSG_CACHE_BODY -> {
                @Suppress("UNCHECKED_CAST")
                val metadata = msg.obj as HashMap<String, Int>
                val helper = CacheDatabase.dbHelper
                if (helper != null) {
                    val database: SQLiteDatabase? = try {
                        helper.writableDatabase
                    } catch (e: Exception) {
                        null
                    }
                    if (database != null) {
                        // Same pattern as MSG_CACHE_CONFIG, but counts go through incrementCount
                        // under the UsageCounter lock, which the version reset of table f also
                        // takes.
                        val dao = UsageCounter(database, 10)
                        if (metadata.isNotEmpty()) {
                            synchronized(UsageCounter::class.java) {
                                try {
                                    database.beginTransaction()
                                    for ((key, count) in metadata) {
                                        dao.incrementCount(key, count)
                                    }
                                    (dao.database as SQLiteDatabase).setTransactionSuccessful()
                                } catch (e: Exception) {
                                } finally {
                                    dao.endTransactionSafely()
                                }
                            }
                        }
                    }
                }
            }

            MSG_PUSH_CACHE -> {
                // Builds a sync run for the MANUAL_CHECK_APP_UPDATE trigger with a new
                // FlstConfigProvider rather than the one in modules. It runs asynchronously, with
                // a callback that wraps this handler.
                val callback = ReaderWrapper(this)
                val trigger = MultiCallbackHolder(UpdateTrigger.MANUAL_CHECK_APP_UPDATE)
                val provider = FlstConfigProvider(context)
                val request = AnalyticsRequest(context, provider, trigger)
                val syncTask = AppListSyncTask(context, trigger)
                NetworkAdHelper(context, request, syncTask).executeAsync(callback)
            }

            MSG_DELETE_CORRUPT -> {
                // obj must be a String. Rows in "aa" whose p equals it are deleted under
                // AppListSyncTask's class monitor, the lock of its own writes to "aa".
                val fileName = msg.obj as String
                val helper = CacheDatabase.dbHelper
                if (helper != null) {
                    val database: SQLiteDatabase? = try {
                        helper.writableDatabase
                    } catch (e: Exception) {
                        null
                    }
                    if (database != null) {
                        synchronized(AppListSyncTask::class.java) {
                            database.delete("aa", "p=?", arrayOf(fileName))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val MSG_INIT = 0
        /**
         * Public alias for MSG_INIT, so outside code can refer to the start-up message code.
         */
        const val messageId = MSG_INIT
        private const val MSG_DISPATCH = 1
        private const val MSG_CACHE_CONFIG = 2
        private const val MSG_CACHE_BODY = 3
        private const val MSG_PUSH_CACHE = 4
        private const val MSG_DELETE_CORRUPT = 5
    }
}
