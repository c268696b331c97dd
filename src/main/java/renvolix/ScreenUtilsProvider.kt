package renvolix

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The download queue of the cached files (CacheEntry2): one FileDownloadTask per alias in tasks,
 * run on executor. StoryHelper2.updateFileStatus queues the tasks; a task removes its own entry
 * under InstanceCreator.lock when it ends.
 */
class ScreenUtilsProvider private constructor() {
    @JvmField
    val tasks = HashMap<String, FileDownloadTask>()

    // FileDownloadTask is Comparable, so the waiting tasks sit in a priority queue.
    @JvmField
    val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>())

    companion object {
        private val instance by lazy { ScreenUtilsProvider() }

        @JvmStatic
        fun get(): ScreenUtilsProvider = instance
    }
}
