package renvolix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.lifecycle.Lifecycle
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.ironsource.zb
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * TaskRunnable3 - 按 taskType 分派执行的任务
 *
 * taskType 为 2 时从 URL 读取 JSON，把 key 对应的字段写入 holder，
 * 结束后通过 condition 唤醒等待的线程。
 */
class TaskRunnable3(
    @JvmField val target: Any?,
    @JvmField val key: Any?,
    @JvmField val holder: Any?,
    @JvmField val lock: Any?,
    @JvmField val condition: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * This constructor fixes taskType to 2. Note that key and holder swap positions relative to
     * the primary constructor.
     */
    constructor(url: URL, holder: ObjectHolder, key: String, lock: ReentrantLock, condition: Condition) :
        this(url, key, holder, lock, condition, 2)

    /**
     * Each taskType casts the five fields to the parameter types of one static call, and a
     * mismatched type throws ClassCastException when run. Type 2 uses non-null casts, so null
     * fields throw there, while the other branches accept null. Any taskType outside 0–7 takes the
     * else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                target as EventServiceImpl?
                key as String?
                holder as Map<String, String>?
                lock as Map<String, String>?
                condition as Map<String, String>?
                EventServiceImpl.b(target, key, holder, lock, condition)
            }
            1 -> {
                target as MediationServiceImpl?
                key as com.applovin.impl.g3?
                holder as Map<String, Any>?
                lock as Map<String, Any>?
                condition as Activity?
                MediationServiceImpl.c(target, key, holder, lock, condition)
            }
            2 -> {
                target as URL
                holder as ObjectHolder
                key as String
                lock as ReentrantLock
                condition as Condition
                val httpConn = target.openConnection() as HttpURLConnection
                try {
                    val responseText = httpConn.inputStream.reader(Charsets.UTF_8)
                        .buffered().readText()
                    httpConn.inputStream.close()
                    val jsonObject = JSONObject(responseText)
                    holder.value = jsonObject.optString(key)
                } catch (e: Exception) {
                    // Failures are only logged. holder.value keeps its previous value, and the
                    // finally block still wakes the waiter.
                    Log.d(Encryptor::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // The connection is released before the waiter is woken.
                    httpConn.disconnect()
                    // Condition.signal must be called while holding its lock. A ReentrantLock
                    // throws IllegalMonitorStateException otherwise. signal wakes a single waiter
                    // only.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            3 -> {
                target as VideoCapture<*>?
                key as SurfaceEdge?
                holder as CameraInternal?
                lock as VideoCaptureConfig<*>?
                condition as Timebase?
                VideoCapture.g(target, key, holder, lock, condition)
            }
            4 -> {
                target as com.applovin.impl.f1?
                key as View?
                holder as FrameLayout?
                lock as ViewTreeObserver?
                condition as GlobalLayoutHandler?
                com.applovin.impl.f1.a(target, key, holder, lock, condition)
            }
            5 -> {
                target as com.applovin.impl.l6?
                key as String?
                holder as com.applovin.impl.c3?
                lock as Activity?
                condition as MaxAdFormat?
                com.applovin.impl.l6.e(target, key, holder, lock, condition)
            }
            6 -> {
                target as com.applovin.impl.r2?
                key as Lifecycle?
                holder as AppLovinAd?
                lock as ViewGroup?
                condition as Activity?
                com.applovin.impl.r2.f(target, key, holder, lock, condition)
            }
            7 -> {
                target as com.vungle.ads.internal.ui.view.n?
                key as String?
                holder as com.vungle.ads.internal.ui.x?
                lock as WebView?
                condition as Uri?
                com.vungle.ads.internal.ui.x.a(target, key, holder, lock, condition)
            }
            else -> {
                target as LevelPlayInitRequest?
                key as com.ironsource.ye?
                holder as Context?
                lock as com.ironsource.o5?
                condition as LevelPlayInitListener?
                zb.a.c(target, key, holder, lock, condition)
            }
        }
    }
}
