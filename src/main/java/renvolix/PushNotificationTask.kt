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
 * Mode 0 shows a custom push notification, mode 1 logs a session start event.
 */
class PushNotificationTask : suspend (CoroutineScope) -> Unit {

    /**
     * Set to 0 by the notification constructor and to 1 by the session constructor. It decides how
     * attachment and payload are cast.
     */
    val mode: Int

    var thumbUrl: Any? = null

    var bigImageUrl: Any? = null

    var notifyId: Int = 0

    var title: Any? = null

    var content: Any? = null

    /**
     * Holds a PendingIntent in mode 0 and a SessionDetails2 in mode 1.
     */
    val attachment: Any?

    var statFrom: Any? = null

    var statName: Any? = null

    /**
     * Holds the statExtra string in mode 0 and a KeyIvPair in mode 1.
     */
    val payload: Any?

    constructor(
        publisher: KeyIvPair,
        details: SessionDetails2
    ) {
        this.mode = 1
        this.payload = publisher
        this.attachment = details
    }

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

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0 -> {
                val thumbUrl = this.thumbUrl as String?
                val thumbBitmap: Bitmap? = try {
                    // A null or blank URL falls back to the bundled icon. A load failure gives
                    // null, which later suppresses the notification.
                    if (!thumbUrl.isNullOrBlank()) {
                        val corners = RoundedCorners(DensityUtils.dpToPx(8.0f))
                        val options = RequestOptions().transform(corners)
                        val application: BaseApplication = AppContext.get()
                        // submit().get() blocks until Glide finishes, so this must run off the
                        // main thread. The result is 300x300 px with 8dp rounded corners.
                        Glide.with(application).asBitmap().load(thumbUrl).apply(options).submit(300, 300).get()
                    } else {
                        BitmapFactory.decodeResource(AppContext.get().resources, R.drawable.ic_notify)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (NotificationHelper.debug) {
                    Log.d("notify_h", "thumbBitmap:" + thumbBitmap)
                }

                var bigBitmap: Bitmap? = null
                val bigImageUrl = this.bigImageUrl as String?
                if (bigImageUrl != null) {
                    try {
                        if (!bigImageUrl.isBlank()) {
                            // The big image is optional. A failure leaves it null and the
                            // notification is still shown without it.
                            bigBitmap = AnalyticsState.loadBitmap(336, 116, bigImageUrl)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (NotificationHelper.debug) {
                    Log.d("notify_h", "bigBitmap:" + bigBitmap)
                }

                // Without a thumbnail nothing is shown and nothing is logged.
                if (thumbBitmap != null) {
                    val notifyId = this.notifyId
                    val title = this.title as String?
                    val content = this.content as String?
                    val intent = this.attachment as PendingIntent?
                    val statFrom = this.statFrom as String?
                    val statName = this.statName as String?
                    val statExtra = this.payload as String?

                    try {
                        // The show event is logged only when showNotification reports success.
                        if (NotificationHelper.showNotification(notifyId, thumbBitmap, bigBitmap, title, content, intent)) {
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
            else -> {
                val publisher = this.payload as KeyIvPair
                // Returns early, before any subscriber lookup, when the publisher declines to log.
                if (!publisher.shouldLog()) {
                    return
                }
                val installation = InstallationInfo.create(publisher.installations)
                val app = publisher.app
                val details = this.attachment as SessionDetails2
                val settings = publisher.settings
                val subscribers = SubscriberRegistry.getSubscribers()

                val performance = subscribers[MonitorType.PERFORMANCE]
                // A missing subscriber means the SDK is not installed. Otherwise its data
                // collection flag chooses enabled or disabled.
                val performanceState = if (performance == null) {
                    CollectionState.COLLECTION_SDK_NOT_INSTALLED
                } else if (performance.isDataCollectionEnabled()) {
                    CollectionState.COLLECTION_ENABLED
                } else {
                    CollectionState.COLLECTION_DISABLED
                }

                val crashlytics = subscribers[MonitorType.CRASHLYTICS]
                val crashlyticsState = if (crashlytics == null) {
                    CollectionState.COLLECTION_SDK_NOT_INSTALLED
                } else if (crashlytics.isDataCollectionEnabled()) {
                    CollectionState.COLLECTION_ENABLED
                } else {
                    CollectionState.COLLECTION_DISABLED
                }

                val status = SessionDetails(performanceState, crashlyticsState, settings.samplingRate)
                val info = SessionFirelog(
                    details.sessionId,
                    details.firstSessionId,
                    details.sessionIndex,
                    details.startTimestampUs,
                    status,
                    installation.id,
                    installation.token
                )
                val event = SessionStartEvent(info, SessionEventFactory.applicationInfo(app))

                // A RuntimeException from the logger is logged and not rethrown, so a failed send
                // does not reach the caller.
                try {
                    publisher.eventLogger.log(event)
                    Log.d("SessionFirelogPublisher", "Successfully logged Session Start event: " + details.sessionId)
                } catch (e: RuntimeException) {
                    Log.e("SessionFirelogPublisher", "Error logging Session Start event to DataTransport: ", e)
                }
            }
        }
    }
}
