package renvolix

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

// Runs one of several captured actions, chosen by taskId.
class DispatchRunnable5(val target: Any?, val arg2: Any?, val arg1: Any?, val arg3: Any?, val taskId: Int) : Runnable {



    /**
     * Arguments are cast only here, when the task runs. A value of the wrong type for the chosen
     * taskId throws ClassCastException on the executing thread, not at construction. Most branches
     * pass the fields on in the order target, arg2, arg1, arg3.
     */
    override fun run() {
        // Any other taskId does nothing.
        when (taskId) {
            0xF -> {
                val dispatcher = target as MediaSourceEventDispatcher
                val callback = arg2 as ResponseCallback
                val slot = arg1 as MediaPeriodId
                val retryInfo = arg3 as MediaLoadData
                // windowIndex is read when the task runs, not when it was queued.
                callback.onRetry(dispatcher.windowIndex, slot, retryInfo)
            }
        }
    }
}
