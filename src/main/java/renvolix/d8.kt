package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.statistics.logClick
import kotlinx.coroutines.CancellableContinuation

public class AlbumNextClickListener public constructor(
    public val activity: AlbumSelectActivity,
    source: CancellableContinuation<Any?>,
    public val albumId: Long,
) : ParamFunction<Boolean, Unit> {
    /**
     * True logs the album click and starts the story task for albumId. False only fetches the
     * story page again.
     */
    override fun invoke(result: Boolean) {
        var type: Any?
        var tag: Any?

        if (result) {
            // The selection pair is logged as "first/second" under the templates field.
            val selection = activity.mSelectedCollection.currentSelection()
            type = selection.first
            tag = selection.second

            logClick(
                "cl_next_album", text = activity.storyId.toString(), flag = "templates",
                container = "$type/$tag",
            )

            CoroutineLauncher.launch(DispatcherProvider.io(), null, StoryTaskCoroutine(activity, albumId, null, 0), 3)
        } else {
            CoroutineLauncher.launch(DispatcherProvider.io(), null, FetchStoryPage(activity, null, 0), 3)
        }
    }
}
