/*
 * Keeps notification state in companion fields that every instance shares: the chosen subject,
 * status flags, notification objects, up to nine stories and pending bitmaps. Selecting a subject
 * stores it and hands a story load coroutine to dataHolder. A clip reload fills storyList and
 * starts a background thread. showNotification goes on only when pendingList and storyList both
 * hold entries, logs a show with the first story's id and then refreshes ResidentNotification.
 */
package renvolix

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.statistics.logShow
import java.util.ArrayList

class ResidentNotifyManager : ClipEditListener, StorySubjectListener {

    /**
     * Uses the application context from AppContextHolder, not any screen's.
     */
    override fun getViewContext(): Context = AppContextHolder.getContext()

    /**
     * The lifecycle hooks do nothing.
     */
    fun onAttach() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit

    val dataHolder = StoryEventBus()
    val helper = CountHolder(1)

    companion object {
        @JvmField var currentSubject: StorySubject? = null
        @JvmField var showing: Boolean = false
        @JvmField var started: Boolean = false
        @JvmField var resumed: Boolean = false

        @JvmField var notifyBuilder: NotificationCompat.Builder? = null
        @JvmField var notifyManager: NotificationManagerCompat? = null
        @JvmField var notification: Notification? = null
        @JvmField var remoteViews: RemoteViews? = null

        @JvmField val subjectViews = SparseArray<Any>()
        @JvmField val storyList = ArrayList<Story>()
        @JvmField val pendingList = ArrayList<Bitmap?>()

        @JvmField var currentIndex: Int = -1

        @JvmField val lock: Any = Lazies.create(LazyMode.SYNCHRONIZED, LockSupplier(11))

        @JvmStatic fun showNotification() {
            // Returns when either list is empty, so both must be filled first.
            if (pendingList.size <= 0 || storyList.size <= 0) return
            if (storyList.size > 0) {
                logShow("resident_notify", null, storyList[0].id.toString(), null, null, null, null, null, null, null)
            }
            ResidentNotification.refreshNotification(false, true)
        }
    }

    override fun onClipsReloaded(items: ArrayList<*>, isRefresh: Boolean, added: List<*>, removed: List<*>, hasMore: Boolean) {
        showing = true
        // Keeps at most nine stories
        for (k in 0 until items.size) {
            // Example: with seven stories stored and five items arriving, the first two are added
            // and the rest are dropped; each added item is cast to Story.
            if (storyList.size < 9) {
                storyList.add(items[k] as Story)
            }
        }
        Thread(BackgroundTaskRunner(this, 19)).start()
    }

    override fun onSubjectSelected(subject: StorySubject) {
        currentSubject = subject
        val subjectId = subject.id
        dataHolder.execute(StoryLoadCoroutine(dataHolder, subjectId, 1))
    }
}
