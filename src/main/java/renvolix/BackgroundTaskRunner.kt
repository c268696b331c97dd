/*
 * Runs one of four background jobs, chosen by the index given at construction: chaining media
 * preloads, recording the foreground activity and broadcasting a start action, or loading bitmaps
 * for the resident notification. Jobs 18 and 19 share ResidentNotifyManager's storyList and
 * pendingList, act only while its showing flag is set, and end by calling showNotification.
 */
package renvolix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.garrilia.story.player.ExoSourcePreload

/**
 * Runs one of a fixed set of jobs chosen by index (8, 13, 18, 19); any other index does nothing.
 * The outside SDKs' jobs that the decompiler merged in are their served libraries' own work.
 */
class BackgroundTaskRunner(val index: Int) : Runnable {

    /**
     * The source argument is ignored, and only index decides which job runs.
     */
    constructor(source: Any?, index: Int) : this(index)

    override fun run() {
        when (index) {
            8 -> {
                // Whatever the outcome, the next queued preload starts, as in MediaPreloader.
                ExoSourceManager.currentTask.startPreload(object : ExoSourcePreload.PreloadCallback {
                    override fun onSuccess() = startNext()
                    override fun onFinish() = startNext()
                    override fun onError() = startNext()
                    fun startNext() {
                        // Once the queue is empty no message is sent, so the chain of preloads
                        // stops there.
                        if (ExoSourceManager.preloadQueue.isNotEmpty()) {
                            ExoSourceManager.handler.sendEmptyMessage(10000)
                        }
                    }
                })
            }
            13 -> {
                var activityName = ""
                // The activity is read only while the counter is positive. Otherwise activityName
                // stays empty and nothing is registered, but the broadcast below is still sent.
                if (ActivityTracker2.counter.get() > 0) {
                    val activity = ActivityTracker2.activityRef.get() as Activity?
                    if (activity != null) {
                        activityName = activity.javaClass.name
                    }
                }
                if (!TextUtils.isEmpty(activityName)) {
                    ActivityStartRegistry.startedActivities.put(activityName, 1)
                }
                val appContext = AppContextHolder.getContext()
                val intent = Intent("org.neptune.act.mainactivity.start")
                // Setting the package limits delivery to receivers in this app's own package.
                intent.setPackage(appContext.packageName)
                appContext.sendBroadcast(intent)
            }
            18 -> {
                val adGifList = ResidentNotifyManager.pendingList
                if (ResidentNotifyManager.showing) {
                    for (i in adGifList.indices) {
                        // Only null slots are filled, so bitmaps already loaded are kept. A slot
                        // stays null if loading throws or storyList is shorter. For example, a
                        // pendingList of 3 with 2 stories leaves slot 2 null.
                        if (adGifList.get(i) == null) {
                            var gifBitmap: Bitmap? = null
                            try {
                                if (i < ResidentNotifyManager.storyList.size) {
                                    gifBitmap = ImageLoader.loadBitmap(
                                        224,
                                        94,
                                        ResidentNotifyManager.storyList[i].staticUrl
                                    )
                                }
                            } catch (ignored: Exception) {
                            }
                            adGifList[i] = gifBitmap
                        }
                    }
                    ResidentNotifyManager.showNotification()
                }
            }
            19 -> {
                val stories = ResidentNotifyManager.storyList
                if (ResidentNotifyManager.showing) {
                    val adGifList = ArrayList<Bitmap?>()
                    for (i in stories.indices) {
                        var gifBitmap: Bitmap? = null
                        try {
                            if (i < ResidentNotifyManager.storyList.size) {
                                gifBitmap = ImageLoader.loadBitmap(
                                    Integer.MIN_VALUE,
                                    Int.MIN_VALUE,
                                    ResidentNotifyManager.storyList[i].staticUrl
                                )
                            }
                        } catch (ignored: Exception) {
                        }
                        // A null is added for each failed load, so each position still matches its
                        // storyList index.
                        adGifList.add(gifBitmap)
                    }
                    // The new bitmaps are appended and earlier entries are not replaced. Running
                    // this job twice leaves pendingList twice as long as storyList.
                    ResidentNotifyManager.pendingList.addAll(adGifList)
                    ResidentNotifyManager.showNotification()
                }
            }
        }
    }
}
