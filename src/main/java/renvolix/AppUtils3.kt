/*
 * Top-level helpers, reached from Java through the AppUtils3 facade, for tagged logging, package
 * and signature queries, guarded reflection lookups, story template download setup, image
 * downscaling and turning a Uri into a local File. The Application is found once by reflection on
 * ActivityThread and cached in the application field, and Uri.file and getFileFromUri read it for
 * the content resolver and the app directories. Uri.file tries fixed path prefixes first, then
 * file, document and content Uris, and as a last step copies the stream into the cache directory.
 * The reflective helpers return null instead of throwing once ExceptionGuard lists this facade as
 * crashing.
 */
@file:JvmName("AppUtils3")

package renvolix

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Story
import com.garrilia.story.permission.PermissionChecker

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Matcher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Created on the first call to prepare and reused by later calls; as a JvmField it is also a
 * static field any Java caller can replace.
 */
@JvmField
var storyGate: PermissionChecker? = null

/**
 * Cache read and filled by getApplication; once it is non-null, no reflection runs. Callers may
 * also assign it directly.
 */
@JvmField
var application: Application? = null

/**
 * Gives Java callers a static handle on the coroutine intrinsics marker, the value a suspend
 * function returns when it suspends instead of completing.
 */
@JvmField
val coroutineSuspended: Any = COROUTINE_SUSPENDED

/**
 * Both this array and firebaseReservedParams hold twenty entries in matching order, so a long name
 * and its short code share an index, for example first_open_time and _fot at index 1.
 */
@JvmField
val firebaseReservedEvents = arrayOf(
    "firebase_last_notification",
    "first_open_time",
    "first_visit_time",
    "last_deep_link_referrer",
    "user_id",
    "last_advertising_id_reset",
    "first_open_after_install",
    "lifetime_user_engagement",
    "session_user_engagement",
    "non_personalized_ads",
    "ga_session_number",
    "ga_session_id",
    "last_gclid",
    "deep_link_gclid",
    "market_referrer_gclid",
    "gbraid",
    "deep_link_gbraid",
    "market_referrer_gbraid",
    "session_number",
    "session_id"
)

/**
 * Lookups by contains do not depend on order, but any code pairing entries with
 * firebaseReservedEvents by index relies on both arrays keeping the same order.
 */
@JvmField
val firebaseReservedParams = arrayOf(
    "_ln",
    "_fot",
    "_fvt",
    "_ldl",
    "_id",
    "_lair",
    "_fi",
    "_lte",
    "_se",
    "_npa",
    "_sno",
    "_sid",
    "_lgclid",
    "_dl_gclid",
    "_mr_gclid",
    "_gbraid",
    "_dl_gbraid",
    "_mr_gbraid",
    "_sno",
    "_sid"
)

// Facade class of this file, used as the key for the exception guard
private val selfClass: Class<*> = object {}.javaClass.enclosingClass

/**
 * Passes a fixed label and the tag to CommonUtils.concat, so every line written through errorLog
 * and infoLog carries the same searchable tag prefix.
 */
fun securityTag(tag: String): String {
    return CommonUtils.concat("SecurityComp10200309: ", tag)
}

/**
 * The receiver string is used as the tag and the argument as the message, logged at error level.
 */
fun String.errorLog(logSign: String) {
    Log.e(securityTag(this), logSign)
}

/**
 * Same tag handling as errorLog, logged at info level.
 */
fun String.infoLog(logSign: String) {
    Log.i(securityTag(this), logSign)
}

/** The name that the Java callers use for [isInstalled]. */
fun isPackageInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

/**
 * Returns false for a null context, a null or empty package name, or any exception from the
 * package manager, and true only when getPackageInfo returns normally.
 */
fun isInstalled(context: Context?, packageName: String?): Boolean {
    if (context == null)
        return false

    var installed = false
    try {
        if (AppConfig.DEBUG){
            Log.d("appinstall", "packageName:$packageName")
        }
        if (packageName == null || packageName.isEmpty()){
            return installed
        }
        // getPackageInfo throws NameNotFoundException for an unknown package rather than returning
        // null, so the catch below is the usual route to false.
        val install2 =
            context.packageManager.getPackageInfo(packageName, 0) != null
        installed = install2
    } catch (e: Exception) {
        if (AppConfig.DEBUG){
            e.printStackTrace()
        }
        installed = false
    }
    return installed
}

/**
 * For an ImageView, redraws its drawable into a new bitmap capped at the screen size times the
 * configured imageScale, keeping the aspect ratio, and sets that bitmap back; for a ViewGroup only
 * the first child is visited, recursively; other views are left alone.
 */
fun View?.scaleImageDrawable() {
    if (this == null) return
    if (this is ImageView) {
        Log.d("Nova-ImageUtils", String.format("#checkResize,scaleDrawable(%1\$s)", this))
        val drawable: Drawable = this.drawable ?: return
        var height = drawable.intrinsicHeight
        var width = drawable.intrinsicWidth
        val screenWidth: Int = SdkContext.getContext().resources.displayMetrics.widthPixels
        val screenHeight: Int = SdkContext.getContext().resources.displayMetrics.heightPixels
        val scale: Double = AppStrategyConfig.getInstance().imageScale
        Log.d("Nova-ImageUtils", String.format("image scale:%1\$s", scale))
        // One shared factor keeps the aspect ratio: with a 1080x1920 screen, scale 1.0 and a
        // 2160x1920 drawable, the factor is max(2160/1080, 1920/1920) = 2, giving 1080x960.
        // Drawables already inside the limit keep their intrinsic size.
        if (width.toDouble() > screenWidth * scale || height.toDouble() > screenHeight * scale) {
            val w = width / (max(
                width.toDouble() / scale / screenWidth, height.toDouble() / scale / screenHeight
            ))
            val h = height / (max(
                width.toDouble() / scale / screenWidth, height.toDouble() / scale / screenHeight
            ))
            height = h.toInt()
            width = w.toInt()
        }
        // Requires a positive intrinsic size, since createBitmap rejects non-positive dimensions.
        // Opaque drawables use RGB_565 at two bytes per pixel; anything with transparency needs
        // ARGB_8888 to keep its alpha.
        val bitmap: Bitmap = Bitmap.createBitmap(
            width.toInt(),
            height.toInt(),
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        val mw = width
        val mh = height
        // Bounds set to the target size make draw stretch the drawable over the whole bitmap
        // instead of drawing it at its old bounds.
        drawable.setBounds(0, 0, mw, mh)
        drawable.draw(canvas)
        this.setImageBitmap(bitmap)
        return
    }
    if (this is ViewGroup) {
        // Only the first child is searched, so an ImageView at any other child index is not
        // scaled.
        getChildAt(0)?.scaleImageDrawable()
    }
}

/**
 * Gives an empty string for a missing or unreadable file and for any read exception, so callers
 * cannot tell an empty file from a failed read.
 */
fun readText(file: File): String {
    if (!file.exists() || !file.canRead()) {
        return ""
    }
    return try {
        FileUtils.readText(file)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Stops silently without the permissions the checker requires or without a template URL. Otherwise
 * derives the zip path, the extraction base directory and its config.json, then enqueues the
 * download with a listener that wraps the caller's ProgressListener3 together with a
 * DispatchCallback and a ConfigWriter built on the same files.
 */
fun prepare(context: Context, story: Story, rl: ProgressListener3) {
    if (storyGate == null) {
        storyGate = PermissionChecker()
    }
    if (!storyGate!!.hasPermissions(context)) {
        return
    }
    val url = story.templateUrl
    if (url == null || url.isEmpty()) {
        return
    }
    // The zip sits next to the template directory under the same name plus ".zip", e.g. a
    // directory "/x/tpl" gives "/x/tpl.zip".
    val path = AdUtils.getStoryTemplateDir(url) + ".zip"
    val zipFile = File(path)
    val baseFile = FileUnzipper.getBaseFile(zipFile)
    val configFile = File(baseFile, "config.json")
    val task = DispatchCallback(20, baseFile, configFile)
    val listener = ConfigWriter(configFile, 2)
    val callback = UnzipDownloadListener(rl, task, listener)
    FileUnzipper.enqueueDownload(url, zipFile, callback)
}


/**
 * toMediaType throws IllegalArgumentException for a malformed value such as "text" with no slash;
 * "text/plain; charset=utf-8" yields type text and subtype plain. parseSubtypeSafely turns the
 * exception into null.
 */
fun String.parseSubtypeInfo(): MediaType {
    // OkHttp's own parser: its MediaType constructor is internal to the library
    return toMediaType()
}

/*使用系统反射获取到ActivityThread，方法等*/
@SuppressLint("PrivateApi")
fun getActivityThread(): Any? {
    // Tries three reflective routes in order and returns the first non-null result: the static
    // sCurrentActivityThread field, the static currentActivityThread method, then
    // Application.mLoadedApk.mActivityThread. Each failure is logged through BufferUtils and the
    // next route is tried; null comes back only if all three fail.
    var activityThread: Any? = null
    try {
        val sCurrentActivityThreadField = Class.forName("android.app.ActivityThread")
            .getDeclaredField("sCurrentActivityThread")
        sCurrentActivityThreadField.isAccessible = true
        activityThread = sCurrentActivityThreadField.get(null)
    } catch (e: java.lang.Exception) {
        BufferUtils.logErrorMessage(
            e,
            StringBuilder("getActivityThreadInActivityThreadStaticField: "),
            "UtilsActivityLifecycle"
        )
    }

    if (activityThread != null) return activityThread

    try {
        activityThread = Class.forName("android.app.ActivityThread")
            .getMethod("currentActivityThread")
            .invoke(null)
    } catch (e: java.lang.Exception) {
        BufferUtils.logErrorMessage(
            e,
            StringBuilder("getActivityThreadInActivityThreadStaticMethod: "),
            "UtilsActivityLifecycle"
        )
    }

    if (activityThread != null) return activityThread

    // This route reads through the Application object, so it works only when getApplication can
    // supply one.
    try {
        val mLoadedApkField = Application::class.java.getDeclaredField("mLoadedApk")
        mLoadedApkField.isAccessible = true
        val mLoadedApk = mLoadedApkField[getApplication()]
        val mActivityThreadField = mLoadedApk.javaClass.getDeclaredField("mActivityThread")
        mActivityThreadField.isAccessible = true
        activityThread = mActivityThreadField[mLoadedApk]
    } catch (e: java.lang.Exception) {
        BufferUtils.logErrorMessage(
            e,
            StringBuilder("getActivityThreadInLoadedApkField: "),
            "UtilsActivityLifecycle"
        )
    }

    return activityThread
}

/*反射获取app application的方法*/
fun getApplication(): Application {
    // Returns the cached Application or fetches it through ActivityThread.getApplication and
    // caches it. It never returns null: when nothing is found it throws
    // NullPointerException("reflect failed."), which reaches callers such as Uri.file.
    application?.let { return it }

    try {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val activityThread = getActivityThread()
        // getApplication is an instance method, so the receiver from getActivityThread is required
        // for the call.
        val app = activityThreadClass.getMethod("getApplication").invoke(activityThread)
        // The nullable cast leaves the cache empty, not failing, when the reflective call returns
        // null.
        application = app as Application?
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
    if (application == null) {
        Log.e("Utils", "app is null.")
    }
    application?.let { return it }
    throw NullPointerException("reflect failed.")
}

/**
 * Builds a colon-separated list with one Base64 SHA-1 digest per signing certificate of the
 * calling app; returns an empty string when the package or algorithm cannot be found.
 */
fun fetchSignatureHash(context: Context): String {
    try {
        val info = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        val signatures = info.signatures
        val sb = StringBuilder()
        // digest() resets the MessageDigest, so each entry hashes only its own signature; two
        // signatures give "A:B" once the trailing colon is trimmed. Base64.DEFAULT ends each
        // encoded piece with a newline.
        val md = MessageDigest.getInstance("SHA1")
        for (signature in signatures!!) {
            md.update(signature.toByteArray())
            val digest = md.digest()
            sb.append(Base64.encodeToString(digest, Base64.DEFAULT))
            sb.append(":")
        }
        // Removes only the final separator; with no signatures the builder stays empty and "" is
        // returned.
        if (sb.isNotEmpty()) {
            sb.setLength(sb.length - 1)
        }
        return sb.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}

/**
 * Loads and initialises a class by name. Returns null when the guard already lists this facade or
 * the class does not exist, without reporting; any other Throwable, such as an error from a static
 * initialiser, goes to ExceptionGuard.handleThrowable with this facade's class before null is
 * returned.
 */
fun String.loadClassSafely(): Class<*>? {
    if (ExceptionGuard.crashingObjects.contains(selfClass)) {
        return null
    }
    return try {
        Class.forName(this)
    } catch (_: ClassNotFoundException) {
        null
    } catch (e: Throwable) {
        ExceptionGuard.handleThrowable(selfClass, e)
        null
    }
}

/**
 * Same guard pattern as loadClassSafely; getDeclaredMethod finds methods of any visibility
 * declared on this class itself, but not inherited ones.
 */
fun Class<*>.getDeclaredMethodSafely(
    name: String,
    vararg params: Class<*>,
): Method? {
    if (ExceptionGuard.crashingObjects.contains(selfClass)) return null
    return try {
        getDeclaredMethod(
            name,
            *params
        )
    } catch (_: NoSuchMethodException) {
        null
    } catch (e: Throwable) {
        ExceptionGuard.handleThrowable(selfClass, e)
        null
    }
}

/**
 * Same guard pattern; getMethod finds only public methods, including those inherited from
 * superclasses and interfaces.
 */
fun Class<*>.getMethodSafely(
    name: String,
    vararg params: Class<*>,
): Method? {
    if (ExceptionGuard.crashingObjects.contains(selfClass)) return null
    return try {
        getMethod(
            name,
            *params
        )
    } catch (_: NoSuchMethodException) {
        null
    } catch (e: Throwable) {
        ExceptionGuard.handleThrowable(selfClass, e)
        null
    }
}

/**
 * Skipped once the preference flag is true, though this function never writes it. Reads the
 * manifest meta-data boolean, which defaults to true when the key, package manager or application
 * info is missing. NotificationTask runs synchronously on the calling thread, and only on Android
 * 10 and later.
 */
fun initProxyNotification(context: Context) {
    if (NotificationPrefs.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    // Delegation is enabled unless the manifest meta-data turns it off
    val delegationEnabled: Boolean = try {
        val applicationContext = context.applicationContext
        val packageManager: PackageManager? = applicationContext.packageManager
        if (packageManager != null) {
            val applicationInfo = packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
            if (applicationInfo != null) {
                val metaData: BaseBundle? = applicationInfo.metaData
                if (metaData != null
                    && metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                ) {
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    // Below Android 10 only an already-completed task is created, and neither branch's task leaves
    // this function.
    if (!PlatformVersion.isAtLeastQ()) {
        Tasks.forResult<Void?>(null)
    } else {
        val source = TaskCompletionSource<Void>()
        NotificationTask(context, delegationEnabled, source, 1).run()
        source.task
    }
}

/**
 * A non-null receiver is cast to owner first, so a receiver of the wrong type raises
 * ClassCastException, which is reported through handleThrowable; a null receiver is passed as is
 * for static methods. Access errors and exceptions thrown by the target itself return null without
 * reporting, as do void methods, so null does not signal failure alone.
 */
fun Method.invokeMethodSafely(
    owner: Class<*>,
    receiver: Any?,
    vararg args: Any?,
): Any? {
    if (ExceptionGuard.crashingObjects.contains(selfClass)) return null
    return try {
        val instance = if (receiver != null) owner.cast(receiver)
        else receiver
        invoke(
            instance,
            *args
        )
    } catch (_: IllegalAccessException) {
        null
    } catch (_: InvocationTargetException) {
        null
    } catch (e: Throwable) {
        ExceptionGuard.handleThrowable(selfClass, e)
        null
    }
}

/**
 * Wraps parseSubtypeInfo so a malformed media type string gives null; only
 * IllegalArgumentException is caught.
 */
fun String.parseSubtypeSafely(): MediaType? {
    return try {
        parseSubtypeInfo()
    } catch (_: IllegalArgumentException) {
        null
    }
}

/**
 * Canonical paths resolve ".." and symbolic links, so "base/../etc" counts as outside. Appending
 * the separator keeps "/data/files2" from matching "/data/files". An IOException while resolving
 * counts as outside.
 */
private fun isInsideDir(base: File, file: File): Boolean {
    return try {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        filePath == basePath || filePath.startsWith(basePath + File.separator)
    } catch (e: IOException) {
        false
    }
}

/**
 * uri文件 -> File
 */
@SuppressLint("Recycle")
fun Uri.file(): File? {
    // Returns a File for this Uri or null. It first maps known path prefixes onto real
    // directories, then handles file Uris, storage, downloads and media documents, and other
    // content Uris through getFileFromUri. When none yields a File it copies the content into the
    // cache directory.
    Log.d("Utils", this.toString())
    var file: File? = null
    var `is`: InputStream? = null
    val authority = this.authority
    val scheme = this.scheme
    val path = this.path
    run {
        if (path != null) {
            // A path such as "/external/DCIM/a.jpg" becomes "<external storage>/DCIM/a.jpg" and is
            // used only if it exists and resolves inside that directory.
            val externals = arrayOf("/external/", "/external_path/")
            for (e in externals) {
                if (path.startsWith(e)) {
                    val externalDir = Environment.getExternalStorageDirectory()
                    val tempFile = File(
                        externalDir.absolutePath
                                + path.replace(e, "/")
                    )
                    if (tempFile.exists() && isInsideDir(externalDir, tempFile)) {
                        Log.d("Utils", "$this -> $e")
                        file = tempFile
                        return@run
                    }
                }
            }
            // The same prefix mapping onto app-private directories; the !! on the two external
            // directories makes a missing one throw instead of falling through to the next step.
            val tempFile: File? = if (path.startsWith("/files_path/")) {
                getApplication().filesDir.let { dir ->
                    File(
                        dir.absolutePath + path
                            .replace("/files_path/", "/")
                    ).takeIf { isInsideDir(dir, it) }
                }
            } else if (path.startsWith("/cache_path/")) {
                getApplication().cacheDir.let { dir ->
                    File(
                        dir.absolutePath + path.replace("/cache_path/", "/")
                    ).takeIf { isInsideDir(dir, it) }
                }
            } else if (path.startsWith("/external_files_path/")) {
                getApplication().getExternalFilesDir(null)!!.let { dir ->
                    File(
                        dir.absolutePath
                                + path.replace("/external_files_path/", "/")
                    ).takeIf { isInsideDir(dir, it) }
                }
            } else if (path.startsWith("/external_cache_path/")) {
                getApplication().externalCacheDir!!.let { dir ->
                    File(
                        dir.absolutePath
                                + path.replace("/external_cache_path/", "/")
                    ).takeIf { isInsideDir(dir, it) }
                }
            } else {
                null
            }
            if (tempFile != null && tempFile.exists()) {
                Log.d("Utils", "$this -> $path")
                file = tempFile
                return@run
            }
        }
        // A file Uri maps straight to its path, and existence is not checked here.
        if ("file" == scheme) {
            if (path != null) {
                file = File(path)
            } else {
                Log.d("Utils", "$this parse failed. -> 0")
                file = null
            }
        } else if (DocumentsContract.isDocumentUri(
                getApplication(),
                this
            )
        ) {
            // A document id such as "primary:DCIM/a.jpg" maps to "<external storage>/DCIM/a.jpg";
            // any other prefix is treated as a volume UUID and looked up below.
            if ("com.android.externalstorage.documents" == authority) {
                val docId = DocumentsContract.getDocumentId(this)
                val split =
                    docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    file = File(
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    )
                } else {
                    //非primary
                    val storageManager: StorageManager? =
                        getApplication()
                            .getSystemService(Context.STORAGE_SERVICE) as StorageManager?
                    try {
                        // Walks the mounted volumes by reflection, skipping the emulated primary
                        // one, and builds the file from the volume whose UUID equals the id
                        // prefix; any failure is logged and leaves file null so the copy step
                        // runs.
                        val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
                        val getVolumeList: Method =
                            storageManager!!.javaClass.getMethod("getVolumeList")
                        val getUuid: Method = storageVolumeClazz.getMethod("getUuid")
                        val getState: Method = storageVolumeClazz.getMethod("getState")
                        val getPath: Method = storageVolumeClazz.getMethod("getPath")
                        val isPrimary: Method = storageVolumeClazz.getMethod("isPrimary")
                        val isEmulated: Method = storageVolumeClazz.getMethod("isEmulated")
                        val result: Any = getVolumeList.invoke(storageManager)
                        val length: Int = java.lang.reflect.Array.getLength(result)
                        for (i in 0 until length) {
                            val storageVolumeElement: Any = java.lang.reflect.Array.get(result, i)
                            val mounted = (("mounted" == getState.invoke(storageVolumeElement)) ||
                                    ("mounted_ro" == getState.invoke(storageVolumeElement)))

                            // if the media is not mounted, we need not get the volume details
                            if (!mounted) continue

                            // Primary storage is already handled.
                            if (isPrimary.invoke(storageVolumeElement) as Boolean && isEmulated.invoke(
                                    storageVolumeElement
                                ) as Boolean
                            ) {
                                continue
                            }
                            val uuid = getUuid.invoke(storageVolumeElement) as String?
                            if (uuid != null && uuid == type) {
                                file = File(
                                    "${getPath.invoke(storageVolumeElement)}/${split[1]}"
                                )
                                return@run
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d(
                            "Utils",
                            "$this parse failed. $e -> 1_0"
                        )
                    }
                    Log.d("Utils", "$this parse failed. -> 1_0")
                    file = null
                }
            } else if ("com.android.providers.downloads.documents" == authority) {
                val id = DocumentsContract.getDocumentId(this)
                if (TextUtils.isEmpty(id)) {
                    Log.d("Utils", "$this parse failed(id is null). -> 1_1")
                    file = null
                } else {
                    // A "raw:" id carries an absolute path after its four-character prefix, e.g.
                    // "raw:/storage/x/a.pdf" gives "/storage/x/a.pdf".
                    if (id.startsWith("raw:")) {
                        file = File(id.substring(4))
                    } else {
                        val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/all_downloads",
                            "content://downloads/my_downloads"
                        )
                        // A numeric id is appended to each prefix in turn; a non-numeric id makes
                        // Long.valueOf throw, which skips to the next prefix. The first hit is
                        // returned directly, bypassing the copy step.
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            try {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix),
                                    java.lang.Long.valueOf(id)
                                )
                                val f = getFileFromUri(contentUri, null, null, "1_1")
                                if (f != null) {
                                    return f
                                }
                            } catch (e: java.lang.Exception) {
                                continue
                            }
                        }
                        Log.d("Utils", "$this parse failed. -> 1_1")
                        file = null
                    }
                }
            } else if ("com.android.providers.media.documents" == authority) {
                // A document id such as "image:42" queries the images table for _id 42; unknown
                // types give null and fall through to the copy step.
                val docId = DocumentsContract.getDocumentId(this)
                val split =
                    docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                file = if ("image" == type) {
                    getFileFromUri(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_id=?",
                        arrayOf(split[1]),
                        "1_2"
                    )
                } else if ("video" == type) {
                    getFileFromUri(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?",
                        arrayOf(split[1]),
                        "1_2"
                    )
                } else if ("audio" == type) {
                    getFileFromUri(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=?",
                        arrayOf(split[1]),
                        "1_2"
                    )
                } else {
                    Log.d("Utils", "$this parse failed. -> 1_2")
                    null
                }
            } else if ("content" == scheme) {
                file = getFileFromUri(this, null, null, "1_3")
            } else {
                Log.d("Utils", "$this parse failed. -> 1_4")
                file = null
            }
        } else if ("content" == scheme) {
            file = getFileFromUri(this, null, null, "2")
        } else {
            Log.d("Utils", "$this parse failed. -> 3")
            file = null
        }
    }
    // Reached only when no route produced a File: the content is copied into a cache file named
    // after the current time in milliseconds. A FileNotFoundException gives null, and the stream
    // is closed in every case.
    if (file != null) {
        return file
    }

    Log.d("Utils", "copyUri2Cache() called")
    return try {
        `is` =
            getApplication().contentResolver.openInputStream(this)
        val temp = File(getApplication().cacheDir, "" + System.currentTimeMillis())
        AdTracker.copyToFile(`is`, temp.absolutePath)
        temp
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    } finally {
        if (`is` != null) {
            try {
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Three provider authorities are mapped from the Uri path alone, without a query; every other Uri
 * is queried for the _data column and only the first row is used. logCode only marks which caller
 * route failed in the log lines, and the cursor is closed on every path past the query.
 */
fun getFileFromUri(
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?,
    logCode: String,
): File? {
    // For this authority the last path segment is itself taken as the file path.
    if ("com.google.android.apps.photos.content" == uri.authority) {
        if (!TextUtils.isEmpty(uri.lastPathSegment)) {
            return File(uri.lastPathSegment)
        }
    } else if ("com.tencent.mtt.fileprovider" == uri.authority) {
        val path = uri.path
        if (!TextUtils.isEmpty(path)) {
            // Drops the first ten characters of the path and resolves the rest under external
            // storage.
            return File(
                Environment.getExternalStorageDirectory(), path!!.substring(10, path.length)
            )
        }
    } else if ("com.huawei.hidisk.fileprovider" == uri.authority) {
        val path = uri.path
        if (!TextUtils.isEmpty(path)) {
            // Removes every "/root" occurrence from the path and uses the result as an absolute
            // path.
            return File(path!!.replace("/root", ""))
        }
    }
    val cursor: Cursor?
    try {
        cursor = getApplication().contentResolver
            .query(uri, arrayOf("_data"), selection, selectionArgs, null)
    } catch (e: java.lang.Exception) {
        Log.d("Utils", "$uri parse failed. -> $logCode")
        return null
    }
    if (cursor == null) {
        Log.d("Utils", "$uri parse failed(cursor is null). -> $logCode")
        return null
    }
    try {
        if (cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getColumnIndex("_data")
            // getColumnIndex returns -1 when the provider has no _data column.
            if (columnIndex > -1) {
                return File(cursor.getString(columnIndex))
            }
            Log.d("Utils", "$uri parse failed(columnIndex: $columnIndex is wrong). -> $logCode")
            return null
        }
        Log.d("Utils", "$uri parse failed(moveToFirst return false). -> $logCode")
        return null
    } catch (e: java.lang.Exception) {
        Log.d("Utils", "$uri parse failed. -> $logCode")
        return null
    } finally {
        try {
            cursor.close()
        } catch (e: java.lang.Exception) {
        }
    }
}
