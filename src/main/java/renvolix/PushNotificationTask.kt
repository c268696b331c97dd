/*
 * Runs as a suspend block on a coroutine scope: it loads a rounded thumbnail and an optional large
 * image, shows a notification through NotificationHelper, and logs a show event only when that
 * call reports success. The constructor stores its arguments in untyped fields and invoke casts
 * them back, so each field must hold the type its constructor parameter had. The thumbnail gates
 * everything: if it ends up null, nothing is shown, while a missing or failed large image only
 * leaves that image out.
 */
package renvolix

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garrilia.story.BaseApplication
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logOperation

import kotlinx.coroutines.CoroutineScope

/**
 * Shows a custom push notification (mode 0).
 */
class PushNotificationTask : suspend (CoroutineScope) -> Unit {

    /**
     * Set to 0 by the notification constructor.
     */
    val mode: Int

    var thumbUrl: Any? = null

    var bigImageUrl: Any? = null

    var notifyId: Int = 0

    var title: Any? = null

    var content: Any? = null

    /**
     * Holds the PendingIntent.
     */
    val attachment: Any?

    var statFrom: Any? = null

    var statName: Any? = null

    /**
     * Holds the statExtra string.
     */
    val payload: Any?

    constructor(
        thumbUrl: String?,
        bigImageUrl: String?,
        notifyId: Int,
        title: String?,
        content: String?,
        intent: PendingIntent?,
        statFrom: String?,
        statName: String?,
        statExtra: String?
    ) {
        this.mode = 0
        this.thumbUrl = thumbUrl
        this.bigImageUrl = bigImageUrl
        this.notifyId = notifyId
        this.title = title
        this.content = content
        this.attachment = intent
        this.statFrom = statFrom
        this.statName = statName
        this.payload = statExtra
    }

    /**
     * Only mode 0 has a branch, and the shown constructor always sets 0; any other mode would
     * return without doing anything.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0 -> {
                val thumbUrl = this.thumbUrl as String?
                val thumbBitmap: Bitmap? = try {
                    if (!thumbUrl.isNullOrBlank()) {
                        // The corner radius is 8 dp, converted to pixels before Glide applies it.
                        val corners = RoundedCorners(DensityUtils.dpToPx(8.0f))
                        val options = RequestOptions().transform(corners)
                        val application: BaseApplication = AppContext.get()
                        // submit(300, 300) requests a 300 by 300 target, and get() blocks the
                        // current thread until Glide finishes or throws.
                        Glide.with(application).asBitmap().load(thumbUrl).apply(options).submit(300, 300).get()
                    } else {
                        BitmapFactory.decodeResource(AppContext.get<BaseApplication>().resources, R.drawable.ic_notify)
                    }
                } catch (e: Exception) {
                    // Any failure here leaves the thumbnail null, which later skips the
                    // notification entirely.
                    e.printStackTrace()
                    null
                }

                // Debug logging under the notify_h tag happens only when NotificationHelper.debug
                // is set.
                if (NotificationHelper.debug) {
                    Log.d("notify_h", "thumbBitmap:" + thumbBitmap)
                }

                var bigBitmap: Bitmap? = null
                val bigImageUrl = this.bigImageUrl as String?
                if (bigImageUrl != null) {
                    try {
                        if (!bigImageUrl.isBlank()) {
                            bigBitmap = ImageLoader.loadBitmap(336, 116, bigImageUrl)
                        }
                    } catch (e: Exception) {
                        // A failed large-image load is only printed, so bigBitmap stays null and
                        // showing continues.
                        e.printStackTrace()
                    }
                }

                if (NotificationHelper.debug) {
                    Log.d("notify_h", "bigBitmap:" + bigBitmap)
                }

                if (thumbBitmap != null) {
                    val notifyId = this.notifyId
                    val title = this.title as String?
                    val content = this.content as String?
                    val intent = this.attachment as PendingIntent?
                    val statFrom = this.statFrom as String?
                    val statName = this.statName as String?
                    val statExtra = this.payload as String?

                    try {
                        // logOperation runs only when showNotification returns true, and notifyId
                        // is passed as text, so an id of 42 is logged as "42".
                        if (NotificationHelper.showNotification(notifyId, thumbBitmap, bigBitmap, title, content, intent)) {
                            // The arguments are positional: statFrom, the id, statName, the event
                            // name and statExtra each sit in a fixed slot, and reordering them
                            // would log values under the wrong fields.
                            logOperation(
                                "_push",
                                "_vk_custom",
                                null,
                                null,
                                null,
                                statFrom,
                                notifyId.toString(),
                                null,
                                null,
                                statName,
                                "push_show_message",
                                null,
                                null,
                                statExtra
                            )
                        }
                    } catch (e: Exception) {
                        // failures while showing the notification are ignored
                    }
                }
            }
        }
    }
}
