/*
 * Reacts to the boolean result of a wait tied to an album selection. On true it logs the
 * next-album click and starts StoryTaskCoroutine for albumId on the background scope. On false it
 * starts StoryTaskCoroutine2 without logging.
 */
package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.statistics.logClick
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

public class AlbumNextClickListener public constructor(
    public val activity: AlbumSelectActivity,
    source: CancellableContinuation<Any?>,
    public val albumId: Long,
) : ParamFunction<Boolean, Unit> {
    /**
     * True logs the album click and starts the story task for albumId. False (the job was
     * cancelled) only closes the waiting dialog.
     */
    override fun invoke(result: Boolean) {
        var type: Any?
        var tag: Any?

        if (result) {
            // typeCounts yields a pair whose first and second parts are joined as "type/tag" in
            // the log container.
            val selection = activity.mSelectedCollection.typeCounts()
            type = selection.first
            tag = selection.second

            logClick(
                "cl_next_album", text = activity.storyId.toString(), flag = "templates",
                container = "$type/$tag",
            )

            // Both branches pass the same scope, null and 3 to launch and differ only in the
            // coroutine body.
            CoroutineLauncher.launch(CoroutineScopes.background(), null, StoryTaskCoroutine(activity, albumId, null, 0), 3)
        } else {
            // The cast lets StoryTaskCoroutine2 match the two-argument coroutine body type that
            // launch takes.
            CoroutineLauncher.launch(CoroutineScopes.background(), null, StoryTaskCoroutine2(activity, null, 0) as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3)
        }
    }
}
