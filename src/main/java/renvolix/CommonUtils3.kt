/*
 * Groups helpers used across the app. They handle a tapped push notification by logging analytics
 * events and opening its link, provide kotlinx Flow terminal operators built on collectors that
 * abort collection, and manage a shared, reference-counted partial wake lock. Other helpers look
 * up the process name, compute MD5 hex strings, load drawables and icon files, check OkHttp
 * cacheability and copy collections into arrays. The wake-lock helpers must run under `lock`:
 * startWakefulService creates the lock through init and acquires once per newly marked intent, and
 * completeWakefulIntent releases once per marked intent. The first-element Flow helpers preset a
 * holder with CommonUtils4.NULL_VALUE so that an empty flow can be told apart from a flow whose
 * element is null.
 */
package renvolix

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import android.os.PowerManager
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.peltevio.sdk.push.ui.PushActivity

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.MessageDigest
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

object CommonUtils3 {
    /**
     * Guards the wake lock and the wakeful extra on intents, so that marking an intent and
     * acquiring, or unmarking and releasing, happen as one step.
     */
    @JvmField
    val lock = Any()
    /**
     * Created lazily by init and reference counted, so every acquire in startWakefulService needs
     * a matching release in completeWakefulIntent before the CPU lock drops.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Cleared the first time getCompatDrawable hits NoClassDefFoundError. From then on every call
     * skips AppCompat and goes straight to ResourcesCompat. It is volatile so other threads see
     * the change.
     */
    @Volatile
    var appCompatAvailable = true

    /**
     * Shared zero-length result that toObjectArray returns for empty collections instead of
     * allocating a new array each time.
     */
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /** Read by MediaClickPrompter before its prompt; nothing sets it, so it keeps its default. */
    @JvmField
    var initialized = false

    /** Whether the device is an Amazon one (Fire tablets and TVs), where the media-click prompt is not shown. */
    @JvmStatic
    fun isAmazonDevice(): Boolean = "Amazon".equals(android.os.Build.MANUFACTURER, ignoreCase = true)

    /**
     * Reads the notification data from the activity's intent extras and logs one click event. It
     * then opens the URL by its form: xapplink goes through linkHandler, Play Store links are
     * pinned to the store app, http(s) goes through linkHandler or a browser intent, and any other
     * URL goes through a plain ACTION_VIEW. Each normal exit finishes the activity when it is a
     * PushActivity, so that activity only serves as a pass-through.
     */
    fun handlePushClick(activity: Activity) {
        val fromPushActivity = activity is PushActivity
        val extras = activity.intent.extras
        if (extras != null) {
            extras.getString("extra_arg1")
            var type = extras.getInt("extra_arg2")
            var url = extras.getString("extra_uri")
            var trigger = extras.getString("extra_id")
            var container = extras.getString("extra_arg3")
            var messageJson = extras.getString("extra_arg4")
            val bundle = Bundle()
            // Notifications sent from the FCM console carry their data in the extras
            if (extras.getString("google.message_id") != null) {
                // Without a body there is nothing to decode, so the click ends here.
                val body = extras.getString("body") ?: run {
                    if (fromPushActivity) {
                        activity.finish()
                    }
                    return
                }
                // For console messages, the type and URL come from the parsed card (messageType
                // and actionMain), replacing the values read from the app's own extras above.
                val payload = CardUtils.parseMessageCard(body)
                if (payload == null) {
                    Log.w("renvolix.k81", "find fcm console notification body: " + body + " parse error!")
                    if (fromPushActivity) {
                        activity.finish()
                    }
                    return
                }
                type = payload.messageType
                url = payload.actionMain
                trigger = extras.getString("messageId")
                container = extras.getString("sid")
                bundle.putString("from_source_s", "fcm_notification")
                // Rebuilds a PushMessage from the console extras and serializes it, so both
                // notification sources reach the shared JSON parsing below in the same form. The
                // toLong and toInt calls throw NumberFormatException on non-numeric strings, and
                // nothing here catches that.
                val message = PushMessage()
                message.remoteId = extras.getString("messageId")
                message.contactId = extras.getString("sid")
                message.content = extras.getString("body")
                val time = extras.getString("time")
                if (time != null) {
                    message.remoteTime = time.toLong()
                }
                val module = extras.getString("module")
                if (module != null) {
                    message.module = module.toInt()
                }
                val messageType = extras.getString("messageType")
                if (messageType != null) {
                    message.messageType = messageType.toInt()
                }
                val validTime = extras.getString("validtime")
                if (validTime != null) {
                    message.expireSeconds = validTime.toLong()
                }
                messageJson = message.toJson()
            }
            bundle.putString("name_s", "_push")
            bundle.putString("action_s", "push_notify_click")
            bundle.putString("trigger_s", trigger)
            // When extra_arg2 is absent, getInt yields 0, so this records "0".
            bundle.putString("type_s", "" + type)
            bundle.putString("url_s", url)
            bundle.putString("container_s", container)
            // The same event code is used by this event and by the per-branch events logged below.
            AnalyticsLogger.logEvent(67244405, bundle)
            var message: PushMessage?
            try {
                message = PushMessage()
                val json = JSONObject(messageJson)
                message.localId = json.optLong("mLocalMessageId")
                message.remoteId = json.optString("mRemoteMessageId")
                message.contactId = json.optString("mContactId")
                message.remoteTime = json.optLong("mRemoteMessageTime")
                message.content = json.optString("mMessageBody")
                message.status = json.optInt("mStatus")
                message.serverTime = json.optLong("mServerTime")
                message.module = json.optInt("mModule")
                message.messageType = json.optInt("mMessageType")
                message.expireSeconds = json.optLong("mMsgExpire")
            } catch (e: Exception) {
                e.printStackTrace()
                message = null
            }
            if (message != null) {
                CardUtils.parseMessageCard(message.content)
            }
            if (url == null || TextUtils.isEmpty(url)) {
                if (fromPushActivity) {
                    activity.finish()
                }
                return
            }
            // The handler may be null. The per-branch result_code_s records whether it was
            // available ("true") or not ("false").
            val handler = AppGlobals.linkHandler
            // xapplink URLs can only be opened through the handler. With no handler, nothing opens
            // and the event is logged with "false". Exceptions from openLink are swallowed, and
            // the result stays "true".
            if (url.startsWith("xapplink:")) {
                val xalBundle = CommonUtils6.bundleOf("name_s", "_push", "action_s", "push_notify_click_xal")
                xalBundle.putString("container_s", container)
                if (handler == null) {
                    xalBundle.putString("result_code_s", "false")
                } else {
                    xalBundle.putString("result_code_s", "true")
                    try {
                        handler.openLink(url, true)
                    } catch (e: Exception) {
                    }
                }
                AnalyticsLogger.logEvent(67244405, xalBundle)
            } else if (!url.startsWith("market://details?id=")
                && !url.startsWith("https://play.google.com/store/apps/details?id=")
            ) {
                // Custom schemes are handed to whichever app claims them. If no activity matches,
                // startActivity throws and the exception is swallowed, so nothing opens.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val otherBundle = CommonUtils6.bundleOf("name_s", "_push", "action_s", "push_notify_click_other")
                    otherBundle.putString("container_s", container)
                    // Here type_s carries the full URL, whereas the http branch records the
                    // literal "http".
                    otherBundle.putString("type_s", url)
                    AnalyticsLogger.logEvent(67244405, otherBundle)
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    val httpBundle = CommonUtils6.bundleOf("name_s", "_push", "action_s", "push_notify_click_http")
                    httpBundle.putString("container_s", container)
                    httpBundle.putString("type_s", "http")
                    if (handler == null) {
                        httpBundle.putString("result_code_s", "false")
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        // "true" is recorded after the attempt, whether or not openLink threw.
                        try {
                            handler.openLink(url, false)
                        } catch (e: Exception) {
                        }
                        httpBundle.putString("result_code_s", "true")
                    }
                    AnalyticsLogger.logEvent(67244405, httpBundle)
                }
            } else {
                val gpBundle = CommonUtils6.bundleOf("name_s", "_push", "action_s", "push_notify_click_gp")
                gpBundle.putString("container_s", container)
                AnalyticsLogger.logEvent(67244405, gpBundle)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        // Reached when the extras are null and after every handled URL.
        if (fromPushActivity) {
            activity.finish()
        }
    }

    /**
     * Accepts a non-negative size or one of the two negative constants, -1 or -2; anything else
     * fails require. For example, buffer(f, -3) throws IllegalArgumentException, while buffer(f,
     * 5) becomes f.buffer(5, SUSPEND).
     */
    fun <T> buffer(f: Flow<T>, capacity: Int): Flow<T>? {
        var capacity = capacity
        require(!(capacity < 0 && capacity != -2 && capacity != -1)) { StringFormatUtils.concatInt(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ") }
        val strategy: kotlinx.coroutines.channels.BufferOverflow
        // -1 is turned into a zero-capacity buffer that drops the oldest value, which keeps only
        // the latest element, as kotlinx's conflate does. -2 passes through unchanged with
        // SUSPEND.
        if (capacity == -1) {
            capacity = 0
            strategy = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
        } else {
            strategy = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
        }
        // kotlinx fuses the buffer into the flow's own channel where it has one
        return f.buffer(capacity, strategy)
    }

    /**
     * Collects f through FlowCollectorWrapper in mode 0, passing h and a holder. It returns null
     * when collection completes, and otherwise decides whether the caught throwable t1 is returned
     * or rethrown. If t1 is the throwable recorded in holder.element, or is this coroutine's own
     * cancellation, it is rethrown. If nothing was recorded, t1 is returned to the caller as an
     * upstream failure. If both exist and differ, the non-cancellation one is thrown, with the
     * other attached as suppressed.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun <T> collectWithCatch(f: Flow<T>, h: FlowCollector<T>): Throwable? {
        val holder = Ref.ObjectRef<Any?>()
        val t1 = try {
            f.collect(FlowCollectorWrapper(0, h, holder))
            return null
        } catch (e: Throwable) {
            e
        }
        val t2: Throwable? = holder.element as Throwable?
        if (t2 == null || t2 != t1) {
            // Tells this coroutine's own cancellation apart from other failures, because
            // cancellation must propagate rather than be returned as a value.
            val job = coroutineContext[Job]
            val ce = if (job != null && job.isCancelled) job.getCancellationException() else null
            if (ce == null || ce != t1) {
                if (t2 == null) {
                    return t1
                }
                // A cancellation must not hide the recorded failure, so t2 becomes the primary
                // exception and carries t1 as suppressed.
                if (t1 is CancellationException) {
                    t2.addSuppressed(t1)
                    throw t2
                }
                t1.addSuppressed(t2)
                throw t1
            }
        }
        throw t1
    }

    /**
     * Creates the partial wake lock only once. setReferenceCounted(true) means that, for example,
     * two acquires followed by one release still hold the CPU awake. This method does no locking
     * of its own; startWakefulService calls it while holding `lock`.
     */
    @JvmStatic
    fun init(context: Context) {
        if (wakeLock == null) {
            val helper = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder")
            wakeLock = helper
            helper.setReferenceCounted(true)
        }
    }

    /**
     * Clears the wakeful mark before releasing. A second call with the same intent therefore finds
     * false and releases nothing, which keeps releases equal to the acquires made by
     * startWakefulService. If the wake lock was never created, nothing happens.
     */
    fun completeWakefulIntent(intent: Intent) {
        synchronized(lock) {
            if (wakeLock != null) {
                if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)

                    wakeLock!!.release()
                }
            }
        }
    }

    /**
     * Starts the holder at the NULL_VALUE sentinel and hands the predicate and holder to
     * FlowCollectorWrapper in mode 2. Whatever other than the sentinel is left in holder.element
     * is returned, so a matching element that is null is a valid result. If the sentinel is still
     * there after collection, no element matched and NoSuchElementException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> firstMatching(f: Flow<T>, gc: suspend (T) -> Boolean): T? {
        val holder = Ref.ObjectRef<Any?>()
        holder.element = CommonUtils4.NULL_VALUE
        val collector = FlowCollectorWrapper(2, gc, holder)
        try {
            f.collect(collector)
        } catch (e: FlowAbortException) {
            // Only the abort raised by this collector ends the collection normally
            if (e.value !== collector) {
                throw e
            }
            // Even when the abort came from this collector, a coroutine cancelled in the meantime
            // raises its cancellation here instead of returning a value.
            coroutineContext.ensureActive()
        }
        val a = holder.element
        return if (a !== CommonUtils4.NULL_VALUE) {
            a as T
        } else {
            throw NoSuchElementException("Expected at least one element matching the predicate")
        }
    }

    /**
     * Uses FirstItemCollector in mode 0 over a holder preset to the sentinel. An empty flow
     * therefore throws NoSuchElementException, while a flow whose first element is null returns
     * null. Only a FlowAbortException carrying this exact collector counts as normal completion;
     * any other one belongs to another operator and is rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> first(f: Flow<T>): T? {
        val holder = ObjectHolder(0)
        holder.value = CommonUtils4.NULL_VALUE
        val collector = FirstItemCollector(holder, 0)
        try {
            f.collect(collector)
        } catch (e: FlowAbortException) {
            if (e.value !== collector) {
                throw e
            }
            coroutineContext.ensureActive()
        }
        val a = holder.value
        return if (a !== CommonUtils4.NULL_VALUE) {
            a as T
        } else {
            throw NoSuchElementException("Expected at least one element")
        }
    }

    /**
     * Uses FirstItemCollector in mode 1 without presetting the sentinel. An empty flow returns
     * whatever holder.value held at construction instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> firstOrNull(f: Flow<T>): T? {
        val holder = ObjectHolder(0)
        val collector = FirstItemCollector(holder, 1)
        try {
            f.collect(collector)
        } catch (e: FlowAbortException) {
            if (e.value !== collector) {
                throw e
            }
            coroutineContext.ensureActive()
        }
        return holder.value as T?
    }

    fun getProcessName(): String? {
        var processName: String? = ""
        try {
            val mCat = File("/proc/" + android.os.Process.myPid() + "/cmdline")
            val MFR = BufferedReader(FileReader(mCat))
            processName = MFR.readLine().trim { it <= ' ' }
            MFR.close()
        } catch (e: Exception) {
            e.printStackTrace()
            processName = ""
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        processName = tryGetProgressNameByActivityManager()
        if (!TextUtils.isEmpty(processName)) {
            return processName
        }

        processName = tryGetProgressNameByActivityThread()
        return processName
    }

    /**
     * Reaches the process name through the application's LoadedApk and its ActivityThread using
     * reflection on non-public framework members. Any failure prints a stack trace and leaves the
     * empty string.
     */
    private fun tryGetProgressNameByActivityThread(): String? {
        var processName: String? = ""
        try {
            val ctx = getApplication()
            val mLoadedApk = ctx.javaClass.getField("mLoadedApk")
            mLoadedApk.isAccessible = true
            val loadApkObj = mLoadedApk[ctx]

            var mActivityThread = loadApkObj.javaClass.getDeclaredField("mActivityThread")
            mActivityThread.isAccessible = true
            val activityThreadObj = mActivityThread[loadApkObj]

            val processNameGetter = activityThreadObj.javaClass.getDeclaredMethod("getProcessName")

            processName = processNameGetter.invoke(activityThreadObj) as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return processName
    }

    /**
     * Scans the running processes for this process's pid. An entry with a null name keeps the scan
     * going. Exceptions are swallowed, and an empty string replaces null, so callers never get
     * null from here.
     */
    private fun tryGetProgressNameByActivityManager(): String? {
        var progressName: String? = null
        try {
            val ctx = getApplication()
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (am != null) {
                val infos = am.runningAppProcesses
                if (infos != null && infos.size != 0) {
                    val pid = android.os.Process.myPid()
                    for (info in infos) {
                        if (info.pid == pid) {
                            progressName = info.processName
                            if (progressName != null) {
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        if (progressName == null) {
            progressName = ""
        }
        return progressName
    }

    /**
     * Returns the lowercase hex MD5 of the bytes, two digits per byte, so the result is always 32
     * characters. Returns null only if the digest cannot be computed.
     */
    @JvmStatic
    fun md5Hex(source: ByteArray): String? {
        val md5 = "MD5"
        var md5Digester: MessageDigest? = null
        try {
            md5Digester = MessageDigest.getInstance(md5)
            md5Digester!!.update(source)
            val md5Bytes = md5Digester.digest()
            val sb = StringBuffer()
            for (i in md5Bytes.indices) {
                var b = md5Bytes[i].toInt()
                // Maps a signed byte to 0..255; for example, byte -1 becomes 255, which is written
                // as "ff".
                if (b < 0) {
                    b += 256
                }
                // Pads single-digit values, so 10 becomes "0a" rather than "a".
                if (b < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(b))
            }
            return sb.toString()
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Tries AppCompat first with the remote context. NoClassDefFoundError disables AppCompat for
     * all later calls and falls through. IllegalStateException falls back to a theme-less
     * ContextCompat load only when the two contexts belong to different packages; otherwise it is
     * rethrown. Resources.NotFoundException also falls through. The final path loads through
     * ResourcesCompat, using the given theme or else the remote context's own theme.
     */
    fun getCompatDrawable(applicationContext: Context, remoteContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        if (appCompatAvailable) {
            try {
                val remoteDrawable = getAppCompatDrawable(remoteContext, resId, theme)
                return remoteDrawable
            } catch (e: NoClassDefFoundError) {
                appCompatAvailable = false
            } catch (e: IllegalStateException) {
                if (applicationContext.getPackageName() != remoteContext.getPackageName()) {
                    return ContextCompat.getDrawable(remoteContext, resId)
                }
                throw e
            } catch (ignored: Resources.NotFoundException) {
            }

        }
        val newTheme = theme ?: remoteContext.getTheme()
        return ResourcesCompat.getDrawable(remoteContext.getResources(), resId, newTheme)
    }

    /**
     * With a theme, it wraps the context so resource resolution uses that theme and its resources'
     * configuration. applyOverrideConfiguration only works before the wrapper's resources are
     * first used, which is why it runs right after construction.
     */
    fun getAppCompatDrawable(context: Context, drawableRes: Int, theme: Resources.Theme?): Drawable? {
        var context = context
        if (theme != null) {
            context = ContextThemeWrapper(context, theme)
            val conf = theme.getResources().configuration
            context.applyOverrideConfiguration(conf)
        }
        return AppCompatResources.getDrawable(context, drawableRes)
    }

    /**
     * Only searches when the ExperimentConfig value is 1; any other mode returns null at once. It
     * scans the plain files in getIconDirectory(false) and returns the first one whose trimmed
     * name equals iconName, otherwise null.
     */
    fun findIconFile(iconName: String?): File? {
        SystemClock.elapsedRealtime()
        val mode = ExperimentConfig.getInt("uGQEDnE", 0)
        if (mode == 1) {
            val iconDirectory = getIconDirectory(false)
            if (iconDirectory != null && iconDirectory.exists() && iconDirectory.isDirectory()) {
                val files = iconDirectory.listFiles()
                for (f in files!!) {
                    if (!f.isDirectory()) {
                        val path = f.getPath()
                        // File name without directory and extension
                        var substring = ""
                        if (path != null) {
                            try {
                                if (path.length != 0) {
                                    substring = path.substring(
                                        StringUtils.indexOfFrom("/", path, 6) + 1,
                                        StringUtils.indexOfFrom(".", path, 6)
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                        if (substring == iconName) {
                            return f
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns null when the configured string is empty. Otherwise it builds, without checking that
     * it exists, a File in the "icon_resource" files subdirectory. The child name is cut from the
     * configured string using StringUtils.indexOfFrom; with onlyName false, the cut also ends at
     * the position found for ".". If the substring fails, the child name stays empty.
     */
    fun getIconDirectory(onlyName: Boolean): File? {
        SystemClock.elapsedRealtime()
        val urls = ExperimentConfig.getString("bHNZe62", "")
        if (urls != null && !StringUtils.isEmpty(urls)) {
            val logTag = StorageType.TYPE_TWO
            var element = ""
            try {
                if (urls.length != 0) {
                    element = if (onlyName) {
                        urls.substring(StringUtils.indexOfFrom("/", urls, 6) + 1)
                    } else {
                        urls.substring(
                            StringUtils.indexOfFrom("/", urls, 6) + 1,
                            StringUtils.indexOfFrom(".", urls, 6)
                        )
                    }
                }
            } catch (e: Exception) {
            }

            val tag = AppHolder.instance
            val application = tag.application
            val directory = logTag.getFilesSubdir(application, "icon_resource")
            val iconFile = File(directory, element)
            return iconFile
        }
        return null
    }

    /**
     * Marks the intent and starts the service, holding `lock` throughout. It acquires only when
     * the service was found and the intent was not already marked. For example, a fresh intent
     * acquires once (count 1), and passing the same intent again does not acquire, so each mark
     * pairs with one release in completeWakefulIntent. If startService returns null, nothing is
     * acquired, but the mark stays on the intent.
     */
    fun startWakefulService(context: Context, intent: Intent): ComponentName? {
        synchronized(lock) {
            init(context)
            val redeliver = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
            val componentName = context.startService(intent)

            if (componentName != null) {
                if (!redeliver) {
                    wakeLock!!.acquire()
                }
                return componentName
            } else {
                return null
            }
        }
    }

    /**
     * Reading the Lazy's value creates the shared instance on first access and returns that same
     * instance afterwards.
     */
    @JvmStatic
    fun getDefaultInstance(): StoryAssetManager {
        return (StoryAssetManager.LOCK as Lazy<*>).value as StoryAssetManager
    }

    @JvmStatic
    fun getSecondaryInstance(): DeviceFlags {
        return DeviceFlags.lazyInstance.value
    }

    /**
     * Starts collecting f in bd's scope; the returned Job stops the collection when cancelled.
     */
    fun <T> launchCollection(f: Flow<T>, bd: CoroutineContextOwner): Job {
        return f.launchIn(bd)
    }

    /**
     * Statuses in the first group are cacheable by default. 302 and 307 qualify only when the
     * response has an Expires header, a max-age, or a public or private directive; for example, a
     * bare 302 returns false. Every other status, such as 500, returns false. A response that
     * passes this check is still rejected when either the response or the request says no-store.
     */
    fun isCacheable(response: okhttp3.Response, request: okhttp3.Request): Boolean {
        when (response.code) {
            200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
            }
            302, 307 -> if (response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 && !response.cacheControl.isPrivate && !response.cacheControl.isPublic) {
                return false
            }

            else -> return false
        }

        if (response.cacheControl.noStore) {
            return false
        }

        val requestCaching = request.cacheControl
        return !requestCaching.noStore
    }

    /**
     * Both icons are found through findIconFile and decoded. A missing file or an undecodable
     * bitmap for either one gives null. The selected state shows the clicked image, and the
     * negated attribute matches the not-selected state, so every state maps to one of the two
     * images.
     */
    fun buildStateDrawable(clickedDrawable: String, unclickedDrawable: String): StateListDrawable? {
        val clickedDrawableFile = clickedDrawable.let { findIconFile(it) }
        val clickedDrawableBitmap = clickedDrawableFile?.path?.let { BitmapFactory.decodeFile(it) }
        val clickedDrawableDrawable = clickedDrawableBitmap?.let { BitmapDrawable(CookieBuilder.context.resources, it) }

        if (clickedDrawableDrawable != null) {
            val drawableFile = unclickedDrawable.let { findIconFile(it) }
            val drawableBitmap = drawableFile?.path?.let { BitmapFactory.decodeFile(it) }
            val drawableDrawable = drawableBitmap?.let { BitmapDrawable(CookieBuilder.context.resources, it) }

            if (drawableDrawable != null) {
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), clickedDrawableDrawable)
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), drawableDrawable)
                return stateListDrawable
            }
        }

        return null
    }

    /**
     * Collects all the flows concurrently and emits their elements in the order they arrive.
     */
    fun <T> merge(vararg flows: Flow<T>): Flow<T> {
        return kotlinx.coroutines.flow.merge(*flows)
    }

    // kotlinx's shareIn: a shared flow replaying i values, its upstream collected from the start
    fun <T> broadcastIn(f: Flow<T>, bd: CoroutineContextOwner, i: Int): SharedFlow<T> {
        return f.shareIn(bd, SharingStarted.Eagerly, i)
    }

    /**
     * Uses FirstItemCollector in mode 2 and catches no abort, so collection runs until the flow
     * ends or the collector throws; any exception it raises reaches the caller. If the holder
     * still has the sentinel afterwards, the flow was empty and NoSuchElementException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> single(f: Flow<T>): T? {
        val holder = ObjectHolder(0)
        holder.value = CommonUtils4.NULL_VALUE
        f.collect(FirstItemCollector(holder, 2))
        val a = holder.value
        return if (a !== CommonUtils4.NULL_VALUE) {
            a as T
        } else {
            throw NoSuchElementException("Flow is empty")
        }
    }

    /**
     * Allocates the reported size, then follows the iterator, which may yield a different number
     * of elements. For example, with size 4 and 6 elements, the array fills up at next=4, grows to
     * (13 ushr 1)=6, and returns at length 6. With size 4 and 2 elements, it returns copyOf(2).
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?>? {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }
        var r: Array<Any?> = arrayOfNulls(size)
        var i = 0
        while (true) {
            val next = i + 1
            r[i] = it.next()
            if (next >= r.size) {
                if (!it.hasNext()) {
                    return r
                }
                // Grow by half when the collection holds more than it reported
                var newSize = (next * 3 + 1) ushr 1
                // When next*3+1 overflows, newSize is not larger than next. The growth is then
                // capped at 2147483645, and a collection already that large throws
                // OutOfMemoryError.
                if (newSize <= next) {
                    newSize = 2147483645
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                r = r.copyOf(newSize)
            } else if (!it.hasNext()) {
                return r.copyOf(next)
            }
            i = next
        }
    }

    /**
     * Fills a when the collection fits, and otherwise allocates an array of a's component type
     * with the reported size, growing or trimming it as toObjectArray does. When a is used and has
     * room to spare, the slot after the last element is set to null. For example, with a of length
     * 5 and 3 elements, a[3] becomes null. An empty collection nulls a[0] when a is not empty.
     */
    fun toTypedArray(collection: Collection<*>, a: Array<Any?>): Array<Any?>? {
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (a.size > 0) {
                a[0] = null
                return a
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var r: Array<Any?> = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.getComponentType(), size) as Array<Any?>
                while (true) {
                    val next = i + 1
                    r[i] = it.next()
                    if (next >= r.size) {
                        if (!it.hasNext()) {
                            return r
                        }
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        r = r.copyOf(newSize)
                    } else if (!it.hasNext()) {
                        // The branch is only reached when next < r.size, so a[next] is always in
                        // bounds.
                        if (r === a) {
                            a[next] = null
                            return a
                        }
                        // r is a newly allocated or grown array here, so it is trimmed to the
                        // exact count.
                        return r.copyOf(next)
                    }
                    i = next
                }
            }
            // The reported size was non-zero but the iterator yielded nothing, so this case is
            // handled like an empty collection.
            if (a.size > 0) {
                a[0] = null
            }
        }
        return a
    }
}
