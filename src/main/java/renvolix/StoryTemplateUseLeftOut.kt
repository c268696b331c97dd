// StoryTemplateUse's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's yc2.kt, with the lines that enclose them; the fields and constructors that
// they read are StoryTemplateUse's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import com.garrilia.story.bean.Story
import kotlinx.coroutines.withTimeout

internal suspend fun StoryUseContinuation.use(c: Context, data: List<Any>?, isVip: Boolean) {
    // Applying the story data is limited to 65000 ms. On expiry a TimeoutCancellationException
    // reaches the caller.
    withTimeout(65000) {
        applyStoryData(c, data, isVip)
    }
}

internal suspend fun useTemplate(story: Story, presenter: DownloadPresenter, sourcePreview: Boolean) {
    if (DownloadPresenter.debug) {
}
}
