package renvolix

import java.util.concurrent.ConcurrentHashMap

/**
 * The names of the activities that were in front when the main screen announced its start
 * (BackgroundTaskRunner kind 13).
 */
object ActivityStartRegistry {
    @JvmField
    val startedActivities = ConcurrentHashMap<String, Int>()
}
