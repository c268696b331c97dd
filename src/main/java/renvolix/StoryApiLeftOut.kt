// StoryApi's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's StoryApi.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryApi's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.shuzilm.core.Listener
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpd
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import retrofit2.Call

class StoryApiLeftOut(@JvmField val mode: Int) : FadeEvaluator, JsonValueParser, PayloadCodec, ResponseConverter,
    ByteBufferFactory, MetadataParserFactory, LoadRetryPolicy, RequestManagerCreator, InstanceConstructor,
    Listener, FlagDefault {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun addVipInfo(vipDateStart: Long, vipDateEnd: Long): Call<*> {
            return request("/user/api/info/addInfo", body.toString(), true, true)
        }

        @JvmStatic
        fun buildBroadcast(
            context: Context,
            action: String,
            requestCode: Int,
            item: NotifyItem,
            showId: Long,
            source: String,
        ): PendingIntent {
            val intent = Intent(action)
            // The item's extras go in first; the show id and source are added after them.
            item.putInto(intent)
            intent.putExtra("extra_show_id", showId)
            intent.putExtra("extra_source", source)
            // Limits the broadcast to receivers in this app's package.
            intent.setPackage(context.packageName)
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            return PendingIntent.getBroadcast(context, requestCode, intent, 201326592)
        @JvmStatic
        fun reportNotificationEvent(context: Context, intent: Intent, action: String, requestCode: Int, item: NotifyItem) {
            val flags = item.flags
            var file: File? = null
            try {
                // If the lookup throws, file stays null and the item's own target is reported.
                file = DownloadCache.get(context).findFile(item.id)
            } catch (e: Exception) {
            }
            val isStore = item.isStoreLink()
            var target = item.target
            val source: String
            // The source is decided in this order: store link, web link, deep link, then flags 1
            // and 64.
            if (isStore) {
                source = if (ChannelInfo.isOfficial(context)) "official" else "gp"
            } else if (item.isWebLink()) {
                source = "webview"
            } else if (item.isDeepLink()) {
                source = "dp"
            } else if (!NotifyItem.hasFlag(flags, 1) && !NotifyItem.hasFlag(flags, 64)) {
                source = "unknown"
                if (file != null) {
                    target = file.absolutePath
                }
            } else {
                val installed = InstallChecker.isInstalled(context)
                val label = ENCODED_LABEL
                // The same label is used in both branches, with a "non_" prefix when not
                // installed.
                source = if (installed) ObfuscatedText.decode(label) else "non_" + ObfuscatedText.decode(label)
                if (file != null) {
                    target = file.absolutePath
                }
            }
            val stringExtra = intent.getStringExtra("extra_source")
            Analytics.log(
                67305333,
                NotifyEvents.build(
                    intent.getLongExtra("extra_show_id", -1L), stringExtra, source, "notify", action, requestCode,
                    target, item.title, item.id, NotifyItem.appState(context)
                )
            )
        }


        @JvmStatic
        fun collectViewLabels(view: View): ArrayList<String>? {
            // Returns null, not an empty list, while the class is marked as crashing.
            if (CrashGuard.crashingObjects.contains(StoryApi::class.java)) {
                return null
            }
            try {
                val labels = ArrayList<String>()
                labels.add(ViewTree.classNameOf(view))
                val tag = view.tag
                if (tag != null) {
                    labels.add(tag.toString())
                }
                val contentDescription = view.contentDescription
                if (contentDescription != null) {
                    labels.add(contentDescription.toString())
                }
                try {
                    if (view.id != -1) {
                        val resourceName = view.resources.getResourceName(view.id)
                        // A resource name such as "app:id/title" splits into two parts, and
                        // "title" is kept.
                        val parts = resourceName.split(Pattern.compile("/")).toTypedArray()
                        if (parts.size == 2) {
                            labels.add(parts[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                }
                val result = ArrayList<String>()
                for (label in labels) {
                    // Labels are kept only if they are 1 to 100 characters long, inclusive.
                    if (label.length > 0 && label.length <= 100) {
                        result.add(label.lowercase(Locale.getDefault()))
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(StoryApi::class.java, e)
                return null
            }
        }
    }

    fun collectTexts(view: View): ArrayList<String>? {
        // Returns null while this instance is marked as crashing.
        if (CrashGuard.crashingObjects.contains(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            // This check comes before the TextView check because EditText is a TextView, so
            // editable text is never collected.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Only text of 1 to 99 characters is kept. Longer or empty text gives an empty
                // list, and the view's children are not read.
                if (text.length > 0 && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                    return texts
                }
            } else {
                val children = ViewTree.childrenOf(view)
                for (child in children) {
                    // A null from a child fails the !! here; the catch below then reports it, and
                    // the whole result becomes null.
                    texts.addAll(collectTexts(child as View)!!)
                }
            }
            return texts
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return null
        }
    override fun parse(reader: JsonTokenReader, scale: Float): Any {
        return JsonValueReader.readFloat(reader) * scale
    }

    suspend fun fetchInstallationInfo(provider: InstallationIdProvider): InstallationInfo {
        // The token and the id are fetched separately. A failure in one, including a failed cast
        // of the provider, leaves that value as "" without skipping the other.
        var id = ""
        var token: String
        try {
            val service = provider as InstallationIdService
            token = service.fetchToken().await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            token = ""
        }
        try {
            id = (provider as InstallationIdService).fetchId().await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        return InstallationInfo(id, token)
    }

    override fun evaluate(progress: Float, fadeStart: Float, fadeEnd: Float): FadeResult {
        // Alpha is interpolated from 0 to 255 across fadeStart..fadeEnd. The first value is always
        // 255.
        val alpha = TransitionMath.lerp(0, 255, fadeStart, fadeEnd, progress)
        return FadeResult(255, alpha, true)
    }

    override fun createDecoder(format: TrackFormat): MetadataParser {
    override fun getFallbackSelection(availability: FallbackAvailability, failure: LoadFailure): FallbackResult? {
        // The failure must carry an IOException; any other type makes this cast throw.
        val exception = failure.exception as IOException
        if (exception is BadResponseCodeException) {
            val code = exception.responseCode
            // Only these response codes allow a fallback. Type 1 is preferred for 300000 ms (5
            // min), then type 2 for 60000 ms (1 min).
            if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                if (availability.isAvailable(1)) {
                    return FallbackResult(1, 300000L)
                }
                if (availability.isAvailable(2)) {
                    return FallbackResult(2, 60000L)
                }
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun searchRecommend(startFrom: Int): Call<*> {
        return request("/api/search/recommendList", body.toString())
    }

    // The mode picks which measurement flag default is returned
    override fun get(): Any {
        // Modes 6 to 11 each pick one value. Every other mode, including 0, 1, 3 and 4 used by the
        // companion instances, takes the else branch.
        return when (mode) {
            6 -> zzna.zzx()
            7 -> zzna.zzak().toInt()
            8 -> zzna.zzc().toInt()
            9 -> zzna.zzap()
            10 -> zzoe.zza()
            11 -> zzpd.zzg()
            else -> zzok.zzb()
        }
}
}
}
}
}
