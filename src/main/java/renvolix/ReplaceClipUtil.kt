/*
 * Replaces a clip's material path and reports the resulting path through a PathListener. For
 * action 0, replaceClipMaterial suspends until a transcode block launched on the IO dispatcher
 * resumes its continuation. For other actions, it keeps the result in an ObjectHolder seeded with
 * selectedPath, which action 2 or actions 3 and 4 may overwrite before the holder's value is
 * passed on. continuationResume resumes a string continuation, swallows any exception the resume
 * throws, and logs only in debug builds.
 */
package renvolix

import android.content.Context
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.ClipSourceType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

object ReplaceClipUtil {

    /**
     * Copied from AppConfig.DEBUG once, when the object initialises; every log call and stack
     * trace in this object is gated on it.
     */
    @JvmField val DEBUG = AppConfig.DEBUG

    @JvmStatic fun continuationResume(continuation: CancellableContinuation<String>, message: String) {
        try {
            if (DEBUG) {
                Log.d("ReplaceClipUtil", "continuationResume message:${message}")
            }
            // Resuming a continuation that was already resumed throws IllegalStateException, so
            // the catch turns a second call into a silent no-op instead of a crash.
            continuation.resume(message)
        } catch (e: Exception) {
            if (DEBUG) {
                e.printStackTrace()
                Log.d("ReplaceClipUtil", "-continuation?.resume--${Unit}")
            }
        }
    }

    /**
     * Hands the resulting path to callback.onPath for every action (as the Java copy's handleReplace
     * does): 0 transcodes, 2 runs ReplaceClipTask, 3 and 4 create material; any other value keeps
     * selectedPath.
     */
    suspend fun replaceClipMaterial(activity: Context, selectedPath: String, item: MediaItem, replaceAction: Int,
                            fromMode: ClipSourceType?, videoDuration: Float, callback: PathListener) {

        when (replaceAction) {
            0 -> {
                if (DEBUG) {
                    Log.d("ReplaceClipUtil","handleCutOutOrCrop for normal")
                }

                // No invokeOnCancellation handler is registered, so cancelling the caller ends
                // this wait without cancelling scopeNor or its launched job.
                val resultPathNor = suspendCancellableCoroutine<String> { continuation ->
                    val scopeNor = CoroutineScopes.createDefaultScope()
                    // Passing the continuation into the launched block is what lets work on the IO
                    // dispatcher resume the suspended caller with the transcoded path.
                    scopeNor.launch(Dispatchers.IO, block = ClipTranscodeCoroutine(selectedPath, continuation, scopeNor, null) as suspend CoroutineScope.() -> Unit)
                }

                if (DEBUG) {
                    Log.d("ReplaceClipUtil", "dealAfterPath:$resultPathNor")
                }
                callback.onPath(resultPathNor)
            }

            else -> {
                // The holder is built with 0 and then overwritten with selectedPath at once, so
                // the String cast at the callback holds even when no branch below writes to it.
                val pathHolder = ObjectHolder(0)
                pathHolder.value = selectedPath
                when (replaceAction) {
                    2 -> {
                        if (DEBUG) {
                            Log.d("ReplaceClipUtil","替换的素材是--画中画中的抠图")
                        }
                        // On expiry a TimeoutCancellationException reaches the caller.
                        withTimeout(65000L) {
                            // replaceClipTask receives pathHolder, the same object whose value is
                            // reported afterwards, and the whole call is bounded by 65 seconds.
                            replaceClipTask(selectedPath, activity, item, replaceAction, videoDuration, pathHolder)
                        }
                    }

                    3, 4 -> {
                        if (DEBUG) {
                            Log.d("ReplaceClipUtil", "替换的素材是:$replaceAction")
                        }
                        // StoryContainer.lock is read as a Lazy and its value cast to
                        // StoryContainer, which initialises it on first access; the upload result
                        // replaces the selected path.
                        pathHolder.value = CutoutCacheUtil.uploadFaceImage(selectedPath, fromMode, (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
                    }
                }
                callback.onPath(pathHolder.value as String)
            }
        }
    }
}
