/*
 * Groups static helpers: checking cached files and scheduling their downloads, null-checking
 * arguments, building a browser user agent, broadcasting a result inside the app's package,
 * choosing a template button's text and icon, and opening search. The helpers do not call each
 * other; the user agent is the only value they cache on the object itself.
 */
package renvolix

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.android.R
import com.garrilia.story.widget.TextIconView
import java.io.File
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor

object StoryHelper2 {
    var state = 1
    @JvmField
    var userAgent: String? = null

    @JvmStatic
    fun updateFileStatus(list: ArrayList<CacheEntry2>, invalidateMd5HashCode: Boolean) {
        if (list.isNotEmpty()) {
            var temp = ArrayList<CacheEntry2>()
            for (obj in list) {
                var cachedFile: CacheEntry2 = obj
                var file: File = cachedFile.file
                var valid = false
                if (file.exists()) {
                    var md5: Any? = null
                    val digest = AppUtils6.computeFileMd5(file)
                    if (digest != null) {
                        md5 = HexCodec.toHex(digest)
                    }
                    if (cachedFile.md5 == md5) {
                        valid = true
                    }
                }
                if (valid) {
                    temp.add(cachedFile)
                    MessageHub.broadcastAction(cachedFile.alias)
                    // ownerId is read as an elapsedRealtime stamp here: an entry stamped at 10,000
                    // ms and checked at 12,500 ms logs duration_l 2500.
                    val duration = SystemClock.elapsedRealtime() - cachedFile.ownerId
                    val bundle = CommonUtils6.bundleOf("action_s", "FN", "name_s", cachedFile.alias)
                    bundle.putInt("number_l", 3)
                    bundle.putString("id_s", cachedFile.md5)
                    bundle.putLong("duration_l", duration)
                    AnalyticsEvents.logEvent(bundle, true)
                } else {
                    var task = TaskDispatcher(cachedFile)
                    // When invalidateMd5HashCode is false, a task already queued for the alias is
                    // left running and no new one is added.
                    if (invalidateMd5HashCode) {
                        // cancel a running download of the same file and remove its partial output
                        val queue = ScreenUtilsProvider.get()
                        // Under InstanceCreator.lock, a running task for this alias is moved to state
                        // 16, its target and part files are deleted, and it is dropped from the
                        // map. Removing it here lets the check below queue a fresh task.
                        synchronized(InstanceCreator.lock) {
                            val alias = cachedFile.alias
                            val tasks = queue.tasks
                            val running = tasks[alias]
                            if (running != null) {
                                if (running.status.get() != 16) {
                                    running.updateStatus(16)
                                }
                                val dispatcher = running.task
                                val target = (dispatcher.target as CacheEntry2).file
                                if (target.exists()) {
                                    target.delete()
                                }
                                if ((dispatcher.payload as File).exists()) {
                                    (dispatcher.payload as File).delete()
                                }
                                tasks.remove(alias)
                            }
                        }
                    }
                    val queue = ScreenUtilsProvider.get()
                    val callback = BillingPrefs(cachedFile, 25)
                    val alias = cachedFile.alias
                    val tasks = queue.tasks
                    // At most one task per alias sits in the map; the new task is put in the map
                    // after it is handed to the executor.
                    if (tasks[alias] == null) {
                        val downloadTask = FileDownloadTask(task, callback)
                        queue.executor.execute(downloadTask)
                        tasks.put(alias, downloadTask)
                    }
                }
            }
            var db: SQLiteDatabase? = null
            // Without a helper or a writable database the status update is skipped, while
            // downloads already queued keep running.
            CacheDatabase.dbHelper?.let {
                try {
                    db = it.writableDatabase
                } catch (ignored: Exception) {
                }
            }
            if (db == null) {
                return
            }
            try {
                synchronized(UsageCounter::class.java) {
                    var contentValues = ContentValues().apply {
                        put("st", 0x40)
                    }
                    // One placeholder per valid entry: three entries give "f_n in (?,?,?)" with
                    // their three aliases as arguments, so aliases are bound rather than spliced
                    // into the SQL.
                    var sBuilder = StringBuilder()
                    sBuilder.append("f_n in (")
                    var size = temp.size
                    for (i in 0 until size) {
                        if (i > 0) {
                            sBuilder.append(",")
                        }
                        sBuilder.append("?")
                    }
                    sBuilder.append(")")
                    var whereArgs = ArrayList<String>()
                    for (v: CacheEntry2 in temp) {
                        whereArgs.add(v.alias)
                    }
                    db!!.update("f", contentValues, sBuilder.toString(), whereArgs.toTypedArray())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    @JvmStatic
    fun checkNonNullArgs(size: Int, elements: Array<Any?>) {
        for (index in 0 until size) {
            if (elements[index] == null) {
                ThrowHelper.throwNullPointer("at index $index")
                break
            }
        }
    }

    @Synchronized
    fun getUserAgent(): String = if (userAgent != null) userAgent!!
    else {
        val builder = StringBuilder("Mozilla/5.0 (Linux; Android ")
        val release = Build.VERSION.RELEASE
        if (release.length > 0) {
            builder.append(release)
        } else {
            // An empty release falls back to "1.0", while an empty model is simply left out,
            // giving "en_US;  Build/..." with two spaces.
            builder.append("1.0")
        }
        builder.append("; ")
        builder.append(Locale.getDefault().toString())
        builder.append("; ")
        val model = Build.MODEL
        if (model.length > 0) {
            builder.append(model)
        }
        val raw = builder.append(" Build/").append(Build.ID)
            .append(") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36")
            .toString()
        // keep printable ASCII characters only
        val filtered = StringBuilder()
        for (ch in raw) {
            if (ch >= ' ' && ch <= '~') {
                filtered.append(ch)
            }
        }
        val result = filtered.toString()
        userAgent = result
        result
    }

    /**
     * holder.target must be an UpdateTrigger, or the cast throws before anything is sent. The
     * broadcast reaches only this app's package, and send failures are ignored.
     */
    fun sendBroadcastWithExtras(
        context: Context,
        holder: MultiCallbackHolder,
        code: Int,
        success: Boolean,
        errorCode: Int,
        duration: Long
    ) {
        val intent = Intent("YzoQojYlonQasieVUqoXZBZObADclZ").apply {
            putExtra("extra_s", success)
            putExtra("extra_m", (holder.target as UpdateTrigger).immediate)
            putExtra("extra_c", code)
            putExtra("extra_e", errorCode)
            putExtra("extra_d", duration)
        }
        intent.setPackage(context.packageName)
        try {
            context.sendBroadcast(intent)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Checks run in a fixed priority and the first match wins: vip shows free-to-use-today, a
     * useCount of 1 shows free trial plus limited use, then the sku-flag rules, and anything
     * unmatched shows use template without an icon.
     */
    fun updateButtonState(view: TextIconView, vip: Boolean, skuFlag: Int, type: Int, useCount: Int) {
        if (vip) {
            view.setIconVisibility(View.GONE)
            view.setText(view.context.getString(R.string.free_to_use_today))
            return
        }
        if(useCount == 1){
            view.setIconVisibility(View.GONE)
            view.setText(view.context.getString(R.string.free_trail) + view.context.getString(R.string.limited_use))
            return
        }
        // Subscribed here means SubHelper reports VIP, BillingUtils reports a subscription, or the
        // yearly template sku is owned; any of these skips both sku-flag branches.
        if (skuFlag == 0 && !SubHelper.instance.isVip() && !com.garrilia.story.billing.BillingUtils.isSubscribed() && !SubHelper.hasProSku("subs_yearly_template")) {
            SystemClock.elapsedRealtime()
            // With skuFlag 0 the free icon shows only when the experiment value read here is 0 and
            // the remake guide flag is set; otherwise control falls through to the plain button at
            // the end.
            if (ExperimentConfig.getInt("XGsjN6a", 1) == 0 && MmkvStore.getBoolean("new_user_to_remake_guide", false)) {
                view.setText(R.string.use_template)
                view.setIconVisibility(View.VISIBLE)
                view.setIcon(R.drawable.ic_use_btn_free)
                return
            }
        }
        if (skuFlag != 0 && !SubHelper.instance.isVip() && !com.garrilia.story.billing.BillingUtils.isSubscribed() && !SubHelper.hasProSku("subs_yearly_template")) {
            // Type 2 is checked twice: with has_follow_ins true it shows use template, otherwise
            // follow_us with its icon; e.g. skuFlag 3, type 2, has_follow_ins false gives
            // follow_us.
            if (type == 2 && MmkvStore.getBoolean("has_follow_ins", false)) {
                view.setIconVisibility(View.GONE)
                view.setText(R.string.use_template)
                return
            }
            // Types 1, 5 and -0x7e5 all show free trial without an icon; type 4 shows unlock with
            // the ad icon, and any other type shows use template.
            if (type == -0x7e5 || type == 1) {
                view.setIconVisibility(View.GONE)
                view.setText(R.string.free_trail)
                return
            }
            if (type == 2) {
                view.setText(R.string.follow_us)
                view.setIconVisibility(View.VISIBLE)
                view.setIcon(R.drawable.ic_btn_ins)
                return
            }
            if (type == 4) {
                view.setIconVisibility(View.VISIBLE)
                view.setText(R.string.unlock_template)
                view.setIcon(R.drawable.ic_btn_ad)
                return
            }
            if (type == 5) {
                view.setIconVisibility(View.GONE)
                view.setText(R.string.free_trail)
                return
            }
            view.setIconVisibility(View.GONE)
            view.setText(R.string.use_template)
            return
        }
        view.setIconVisibility(View.GONE)
        view.setText(R.string.use_template)
    }

    fun openSearch(fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, SearchActivity::class.java)
        // Any requestCode of 0 or more starts search for a result; -1 or below starts it without
        // one.
        if (requestCode > -1) fragment.startActivityForResult(intent, requestCode)
        else fragment.startActivity(intent)
        // Passing 0 for both animations turns off the transition; the call is skipped when the
        // fragment has no activity.
        fragment.activity?.overridePendingTransition(0, 0)
    }
}
