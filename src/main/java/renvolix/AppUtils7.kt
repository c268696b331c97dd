/*
 * Collects unrelated Android helpers in one singleton: APK install routing, null checks, stream
 * copying, guards around showing and dismissing dialogs, color blending, analytics logging and a
 * reflective bridge to Unity. installApk is the only stateful path. It reads and increments a
 * per-package, per-version attempt counter in DownloadQuery before opening the file, and later
 * calls use that same counter to decide whether to send the user to the unknown-sources settings
 * screen first. All three logging methods read the stored fb_app_link and map the same
 * AncestralBean fields into the statistics calls.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object AppUtils7 {

    @Volatile
    var sharedBitmap: Bitmap? = null
    val lock = Any()

    // Cached Unity API
    lateinit var unityPlayer: Class<*>

    val emptyBytes = ByteArray(0)

    /**
     * Install APP
     */
    fun installApk(context: Context, item: ApkInfo, mobile: Boolean): Boolean {
        // Downloads are looked up by package name, so a missing or deleted file returns false
        // before any counter or intent is touched.
        val key = item.packageName
        val localFile = DownloadTaskManager.getInstance(context).getDownloadFile(key)
        if (localFile == null || !localFile.exists()) {
            return false
        }
        // When mobile is false the permission check is skipped entirely and the file is opened
        // directly.
        if (mobile) {
            val canInstall = InstallUtils.canRequestInstall(context)
            // The unknown-sources settings screen opens only when the app may not install yet, the
            // brand is not in otherVendorBrands, and the brand is either outside vendorBrands or
            // already has 2 or more recorded attempts. Otherwise it falls through to the direct
            // install.
            if (!canInstall && !(DeviceBrands.otherVendorBrands.contains(Build.BRAND.lowercase(Locale.getDefault())) || (DeviceBrands.vendorBrands.contains(
                    Build.BRAND.lowercase(Locale.getDefault())
                ) && DownloadQuery.getIntCrossProcess(
                    context,
                    "nox",
                    TextUtils.join("_", listOf("T_I_L", item.packageName, item.versionCode)),
                    0
                ) < 2))
            ) {
                try {
                    val data: Intent
                    // API 26 and up has a per-app unknown-sources screen addressed by this app's
                    // package URI; older versions only offer the general security settings.
                    if (Build.VERSION.SDK_INT >= 26) {
                        data = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        data.data = Uri.parse("package:" + context.packageName)
                    } else {
                        data = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    }
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                    if (context !is Activity) {
                        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(data)
                } catch (ignored: Exception) {
                    // If the settings screen cannot be opened, the direct install path runs
                    // instead, yet this call still returns false.
                    installApk(context, item, false)
                    return false
                }
                // The countdown screen starts 350 ms later on the main thread, after the settings
                // intent has been sent; false is returned because installation has not begun.
                Handler(Looper.getMainLooper()).postDelayed({ CountdownActivity.start(context, item) }, 350)
                return false
            }
        }
        // The counter key is T_I_L_<packageName>_<versionCode>, for example T_I_L_com.x_12.
        // Reading and writing it under one lock on DownloadQuery's class stops two threads in this
        // process from both reading 1 and writing 2. Each direct install adds one, and once the
        // count reaches 2 a vendorBrands device without install permission is sent to settings
        // instead.
        synchronized(DownloadQuery::class.java) {
            DownloadQuery.putIntCrossProcess(
                context,
                "nox",
                TextUtils.join("_", listOf("T_I_L", item.packageName, item.versionCode)),
                DownloadQuery.getIntCrossProcess(
                    context,
                    "nox",
                    TextUtils.join("_", listOf("T_I_L", item.packageName, item.versionCode)),
                    0
                ) + 1
            )
        }
        AdViewUtils.openFileWithIntent(context, localFile)
        AdUtils.runOnMain(
            InstallStartedTask(context.applicationContext.applicationContext, item)
        )
        return true
    }

    @JvmStatic
    fun logWarning(message: String, condition: Boolean) {
        // Logs only when condition is false, so the message describes the expectation that failed.
        if (!condition) {
            Logger2.warn(message)
        }
    }

    fun requireNonNull(obj: Any?) {
        checkNotNull(obj, "Argument must not be null")
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String) {
        // ErrorReporter.throwNullPointer is reached only when reference is null; a non-null
        // reference makes this call do nothing.
        reference ?: ErrorReporter.throwNullPointer(errorMessage)
    }

    fun copyStream(src: InputStream, dest: OutputStream): Long {
        var count: Long = 0
        var len = 0
        // Copies in chunks of up to 8 KiB until read returns a negative value. For example, 20000
        // bytes might arrive as 8192, 8192 and 3616, and 20000 is returned. Neither stream is
        // flushed or closed here.
        val buffer = ByteArray(8 * 1024)
        len = src.read(buffer)
        while (len >= 0) {
            dest.write(buffer, 0, len)
            count += len.toLong()
            len = src.read(buffer)
        }
        return count
    }

    fun dismissSafely(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        try {
            val context = dialog.context
            // A finishing Activity is skipped, and any Throwable from dismiss is swallowed, so
            // callers get no signal that dismissal failed.
            if (context is Activity && context.isFinishing) {
                return
            }
            if (!dialog.isShowing) {
                // 已经消失了
                return
            }
            dialog.dismiss()
        } catch (th: Throwable) {
            // ignore
        }
    }

    fun resolveViewValue(i: Int, view: View): Int {
        // The attribute i and the view's canonical class name are passed through to
        // ThemeUtils.getThemeInt with the view's own context.
        return ThemeUtils.getThemeInt(view.context, i, view.javaClass.canonicalName)
    }

    fun getFbAppLink(): String {
        val preferenceValue = MmkvStore.getString("fb_app_link")
        // Returns an empty string rather than null when nothing is stored, so every logging call
        // receives a non-null link.
        return preferenceValue ?: ""
    }

    fun blendColor(ratio: Float, background: Int, color: Int): Int {
        // The color's own alpha is scaled by ratio and the result is drawn over background. For
        // example, alpha 200 with ratio 0.5 becomes alpha 100, roughly 39 percent color over the
        // background.
        val c = ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * ratio))
        return ColorUtils.compositeColors(c, background)
    }

    fun logClickEvent(
        context: Context,
        @StringRes template: Int,
        rd: AncestralBean,
        @androidx.annotation.Nullable target: String? = null,
        @androidx.annotation.Nullable targetName: String? = null,
        @androidx.annotation.Nullable text: String? = null
    ) {
        // The template receives rd.name as its only format argument.
        val desc = context.getString(template, rd.name)
        val link = getFbAppLink()
        // Every logging method maps AncestralBean the same way: path as page name, label as type,
        // url as category and height as a string.
        val pageName = rd.path
        val type = rd.label
        val category = rd.url
        logClick(desc, type, null, target, pageName, null, link, rd.height.toString(), null, category, targetName, text, null, null, null)
    }

    @JvmStatic
    fun logShowEvent(
        context: Context,
        @StringRes template: Int,
        rd: AncestralBean,
        @androidx.annotation.Nullable target: String? = null,
        @androidx.annotation.Nullable text: String? = null,
        @androidx.annotation.Nullable duration: Long? = null
    ) {
        val desc = context.getString(template, rd.name)
        val link = getFbAppLink()
        val pageName = rd.path
        val type = rd.label
        val category = rd.url
        // logShow takes its arguments in a different order from logClick, so the same fields sit
        // at other positions; duration is passed through and may be null.
        logShow(desc, type, target, pageName, rd.height.toString(), link, null, text, category, duration)
    }

    fun logWatermarkRemoveExporting(
        rd: AncestralBean,
        @androidx.annotation.Nullable target: String?,
        @androidx.annotation.Nullable text: String?
    ) {
        // Uses a fixed event name instead of a string resource, which is why no Context is needed.
        val link = getFbAppLink()
        val pageName = rd.path
        val type = rd.label
        val category = rd.url
        logShow(
            "watermark_remove_exporting", type, target,
            pageName, rd.height.toString(), link, null, text, category, null
        )
    }

    fun hasRequestBody(method: String): Boolean {
        // The comparison is case-sensitive: GET and HEAD return false, but get, head, POST and
        // every other value return true.
        return method != "GET" && method != "HEAD"
    }

    fun sendUnityMessage(method: String, data: String?) {

        try {

            // The class is looked up once and cached; if Class.forName throws, the field stays
            // uninitialized and the next call tries again.
            if (!::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            // The method is resolved by reflection on every call with three String parameters; the
            // first argument is always UnityFacebookSDKPlugin and data may be null.
            val sendMessageMethod =
                unityPlayer.getMethod("UnitySendMessage", String::class.java,  String::class.java, String::class.java)
            sendMessageMethod.invoke(
                unityPlayer,
                "UnityFacebookSDKPlugin",
                method,
                data
            )
        } catch (ex: Exception) {
            // Any failure, including the Unity class being absent, is logged and swallowed, so
            // callers cannot tell whether the message was delivered.
            Log.e("renvolix.v30", "Failed to send message to Unity", ex)
        }
    }

    fun showSafely(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        try {
            val context = dialog.context
            // Mirrors dismissSafely: nothing happens for a finishing Activity or an already
            // showing dialog, and thrown errors are swallowed.
            if (context is Activity && context.isFinishing) {
                return
            }
            if (dialog.isShowing) {
                // 已经显示了
                return
            }
            dialog.show()
        } catch (th: Throwable) {
            // ignore
        }
    }
}
