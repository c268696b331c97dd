/*
 * Posts push notifications drawn with custom RemoteViews, and turns the data of a received push
 * into a deep-link PendingIntent. handlePushClick builds the DeepLinkActivity intent from the
 * console message and wraps it in an immutable PendingIntent. It then hands that PendingIntent,
 * with the texts and image URLs, to a PushNotificationTask on an IO coroutine. The public
 * showNotification derives a notification id from the message type and the time of day, picks a
 * channel by type and, from API 26, prepares a NotificationChannel. It then routes to the private
 * overload, which picks the big-picture or small layout, registers the channel and posts; failures
 * there return false instead of throwing.
 */
package renvolix

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.garrilia.story.android.R
import com.garrilia.story.android.StringDecoder
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.deeplink.DeepLinkActivity
import com.garrilia.story.statistics.EventLogger
import com.garrilia.story.statistics.logOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

object NotificationHelper {
    /**
     * Read from AppConfig.DEBUG when the object is first used; it gates every log call in this
     * object.
     */
    @JvmField
    val debug = AppConfig.DEBUG

    /**
     * 显示通知栏消息
     * @param bitmap 大图
     */
    @JvmStatic
    fun showNotification(
        messageType: Int,
        pushIcon: Bitmap?,
        bitmap: Bitmap?,
        titleText: String?,
        contentText: String?,
        pendingIntent: PendingIntent?,
    ): Boolean {
        // Each part of the current time of day is scaled to milliseconds, so at 01:02:03.004 the
        // four values passed are 3600000, 120000, 3000 and 4.
        val offset = CommonUtils.sumOfFour(
            Calendar.getInstance()[Calendar.HOUR_OF_DAY] * 3600 * 1000,
            Calendar.getInstance()[Calendar.MINUTE] * 60 * 1000,
            Calendar.getInstance()[Calendar.SECOND] * 1000,
            Calendar.getInstance()[Calendar.MILLISECOND]
        )
        // The id mixes the type with the time-based offset; notify replaces an earlier
        // notification only when the id is equal.
        val notificationId = messageType + offset
        // In debug builds only, the type, both texts, the offset and the resulting id are logged
        // under the tag notify_h.
        if (debug) {
            val builder = BufferUtils.buildFiveParts(
                messageType,
                "messageType:",
                "  titleText:",
                titleText,
                "  contentText:"
            )
            TextHelper.appendWithInt(offset, contentText, "offset:", "notificationId", builder)
            Log.d("notify_h", builder.append(notificationId).toString())
        }
        // Type 10000 gets its own channel id, and every other type shares c_id_main_activity.
        val channelId = if (messageType == 10000) "c_id_main_open_story" else "c_id_main_activity"
        if (channelId.isEmpty()) {
            return false
        }
        // Stays null below API 26 or when the channel classes are missing; the private overload
        // then skips channel registration.
        var channelName: NotificationChannel? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context: Context = AppContext.get()
            val title = context.resources.getString(R.string.notify_title_template)
            val description = context.resources.getString(R.string.notify_subtitle_template)
            if (channelId.isNotEmpty()) {
                try {
                    // The channel is only built here, named from notify_title_template and
                    // described by notify_subtitle_template; the private overload registers it.
                    NotificationHelper2.ensureChannelSupport()
                    val newChannel = NotificationHelper2.createDefaultChannel(channelId, title)
                    newChannel.description = description
                    channelName = newChannel
                } catch (e: NoClassDefFoundError) {
                    // 系统缺少通知渠道相关类时不创建渠道
                }
            }
        }
        //是否显示大图
        if (null != bitmap) {
            // With a picture, the bitmap goes in as the big image, and the same title and text
            // fill both the big-layout fields and the content fields.
            return showNotification(
                AppContext.get(),
                NotificationCompat.BigPictureStyle(),
                notificationId,
                bitmap,
                titleText,
                contentText,
                pushIcon,
                titleText,
                contentText,
                pendingIntent,
                channelId,
                channelName
            )
        }
        // Without a picture the style and big-layout arguments are null, so hasBigImage is false
        // and the small layout with pushIcon is used.
        return showNotification(
            AppContext.get(),
            null,
            notificationId,
            null,
            null,
            null,
            pushIcon,
            titleText,
            contentText,
            pendingIntent,
            channelId,
            channelName
        )
    }

    /**
     * Posts one notification with the push layouts as its custom views: the middle layout with the
     * big picture when the style is BigPictureStyle and there is a picture, else the small layout
     * with the icon. The channel, when given, is created first. Any failure returns false.
     */
    private fun showNotification(
        context: Context,
        style: NotificationCompat.Style?,
        notifyId: Int,
        icon: Bitmap?,
        bigTitle: String?,
        bigContent: String?,
        smallIconImage: Bitmap?,
        contentTitle: String?,
        contentMessage: String?,
        contentIntent: PendingIntent?,
        channelId: String,
        channelObj: Any?
    ): Boolean {
        try {
            // The lookup result is cast to NotificationManager; a null result or a failed cast
            // throws inside this try and ends in false.
            val notificationManager =
                SystemServices.getSystemService2(context, StringDecoder.decode("")) as NotificationManager
            val builder = NotificationCompat.Builder(context, channelId)
            // The style argument is only tested here, because the builder always gets
            // DecoratedCustomViewStyle below. For example, BigPictureStyle with a null icon still
            // counts as no big image.
            val hasBigImage = style is NotificationCompat.BigPictureStyle && icon != null
            builder.setSmallIcon(R.drawable.ic_notify)
            builder.setAutoCancel(true)
            val views = buildRemoteViews(
                context, icon, bigTitle, bigContent, smallIconImage, contentTitle, contentMessage, hasBigImage
            )
            // One RemoteViews serves both the collapsed and the expanded content, so the
            // notification looks the same either way; DecoratedCustomViewStyle keeps the system
            // header around it.
            builder.setCustomContentView(views)
            builder.setCustomBigContentView(views)
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            if (contentIntent != null) {
                builder.setContentIntent(contentIntent)
            }
            val notification = builder.build()
            // The priority field on the built Notification matters only below API 26; from API 26
            // the channel's importance decides.
            if (hasBigImage) {
                notification.priority = Notification.PRIORITY_MAX
            }
            // On API 26 and later the channel must exist before notify, or the post is not shown.
            if (Build.VERSION.SDK_INT >= 26 && channelObj is NotificationChannel) {
                channelObj.setShowBadge(true)
                notificationManager.createNotificationChannel(channelObj)
            }
            // The event is logged before notify, so it is recorded even if notify then throws.
            EventLogger.logBasicEvent(StringDecoder.decode(""))
            // Posting under an id that is already shown replaces that notification.
            notificationManager.notify(notifyId, notification)
            return true
        } catch (e: Exception) {
            // Every exception from the service lookup to notify ends here, surfacing only as false
            // plus a log line in debug builds.
            if (debug) {
                Log.e("notify_h", "showNotification", e)
            }
            return false
        }
    }

    /**
     * Picks the middle layout for a big image and the small layout otherwise, each with its own
     * variant from API 31 (S). Both layouts fill the same iv_img, tv_title and tv_content ids, so
     * the caller need not know which was used. tv_title comes from the permission module's R.
     */
    private fun buildRemoteViews(
        context: Context, bigImage: Bitmap?, bigTitle: String?, bigContent: String?,
        smallImage: Bitmap?, smallTitle: String?, smallContent: String?, hasBigImage: Boolean
    ): RemoteViews {
        val views: RemoteViews
        if (hasBigImage) {
            val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.layout.layout_push_notify_middle_s
            else R.layout.layout_push_notify_middle
            views = RemoteViews(context.packageName, layout)
            views.setImageViewBitmap(R.id.iv_img, bigImage)
            views.setTextViewText(com.garrilia.story.permission.R.id.tv_title, bigTitle)
            views.setTextViewText(R.id.tv_content, bigContent)
            // The gradient follows the reading direction.
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                views.setViewVisibility(R.id.bg_l2r, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.bg_r2l, View.VISIBLE)
            }
        } else {
            val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.layout.layout_push_notify_small_s
            else R.layout.layout_push_notify_small
            // The small branch shows smallImage, the pushIcon from the caller, and sets no
            // gradient visibility.
            views = RemoteViews(context.packageName, layout)
            views.setImageViewBitmap(R.id.iv_img, smallImage)
            views.setTextViewText(com.garrilia.story.permission.R.id.tv_title, smallTitle)
            views.setTextViewText(R.id.tv_content, smallContent)
        }
        return views
    }

    /**
     * 处理通知栏
     * @param pushDisplay 远程推送的信息
     */
    @JvmStatic
    fun handlePushClick(pushDisplay: PushMessage, fromCold: ConsolePushMessage?) {
        // Nothing happens when fromCold is null; pushDisplay supplies only the message id and
        // content id, and everything else comes from fromCold.
        if (fromCold != null) {
            val type = fromCold.messageType
            // actionMain must be set: a null value throws NullPointerException here, before any
            // intent is built.
            val deeplink = fromCold.actionMain!!
            val id = pushDisplay.remoteId
            val channel = pushDisplay.contactId
            val intent = Intent(AppContext.get(), DeepLinkActivity::class.java)
            intent.putExtra("is_push", true)
            intent.data = Uri.parse(deeplink)
            // The checks run in order and later ones overwrite from. A deeplink containing both
            // topic and h5 ends with from 4 but keeps funnel_from push_special, and one matching
            // none carries no from extra.
            if (deeplink.contains("topic")) {
                intent.putExtra("funnel_from", "push_special")
                intent.putExtra("from", 1)
            }
            if (deeplink.contains("template")) {
                intent.putExtra("from", 2)
            }
            if (deeplink.contains("h5")) {
                intent.putExtra("from", 4)
            }
            intent.putExtra("msg_id", id)
            // The type travels as a String extra, not an Int.
            intent.putExtra("type", type.toString())
            intent.putExtra("content_id", channel)
            // The request code changes with each push, so FLAG_CANCEL_CURRENT leaves earlier
            // PendingIntents with an equal intent, such as the same deeplink URI, in place.
            // FLAG_IMMUTABLE is required from API 31.
            val op = PendingIntent.getActivity(
                AppContext.get(),
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (op == null) {
                return
            }
            val title = fromCold.title
            val content = fromCold.description
            val iconUrl = fromCold.icon
            val imageUrl = fromCold.bigImage
            // Each push gets a fresh scope, and the task runs on Dispatchers.IO, so
            // handlePushClick returns before it finishes.
            val scope = CoroutineScopes.createDefaultScope()
            scope.launch(Dispatchers.IO) {
                PushNotificationTask(
                    iconUrl,
                    imageUrl,
                    type,
                    title,
                    content,
                    op,
                    deeplink,
                    id,
                    channel,
                ).invoke(this)
            }
            // Type 10000 is logged at once, whether or not the task later succeeds.
            if (type == 10000) {
                logOperation("message_push", contentId = type.toString())
            }
        }
    }
}
