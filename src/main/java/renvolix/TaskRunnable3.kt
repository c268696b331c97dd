package renvolix

import android.util.Log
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
     * Type 2 casts the five fields with non-null casts, so null or mismatched fields throw when
     * run. Any other taskType does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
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
        }
    }
}
