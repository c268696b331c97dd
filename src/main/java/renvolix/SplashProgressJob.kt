/*
 * Advances the splash progress on the main thread step by step, then tells the activity that
 * loading finished.
 */
package renvolix

import com.garrilia.story.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun splashProgressJob(startDelay: Int, activity: SplashActivity) {
    // 100 progress steps spread evenly over startDelay
    repeat(100) {
        withContext(Dispatchers.Main) {
            activity.progressJob(it)
        }
        // Integer division: a startDelay of 2500 waits 25 ms per step, and anything below 100
        // waits zero.
        delay(startDelay / 100L)
    }
    withContext(Dispatchers.Main) {
        activity.onLoadFinished()
    }
}
