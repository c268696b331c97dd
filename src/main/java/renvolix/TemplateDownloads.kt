package renvolix

import android.content.Context
import com.garrilia.story.bean.Story
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Downloads the story's template for the story maker (fetchTemplate), as the album's template
 * download does: the file comes back once it is there, a failed download throws.
 */
suspend fun StoryDownloadPresenter2.downloadTemplate(context: Context, story: Story): File {
    val loader = StoryDownloader<DownloadView>()
    return suspendCoroutineUninterceptedOrReturn { loader.download(context, story, it) }
}
