// PushNotificationTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's PushNotificationTask.kt, with the lines that enclose them; the fields and constructors that
// they read are PushNotificationTask's, which keeps its other roles. Left out of the build.
package renvolix

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class PushNotificationTaskLeftOut : suspend (CoroutineScope) -> Unit {
    constructor(
        publisher: KeyIvPair,
        details: SessionDetails2
    ) {
        this.mode = 1
        this.payload = publisher
        this.attachment = details
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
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
