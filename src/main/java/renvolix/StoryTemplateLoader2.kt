package renvolix

import android.content.Context
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryTemplateLoader2(
    private val repository: StoryTemplateRepository,
    private val template: StoryTemplate,
    private val story: Story,
    private val context: Context,
    private val listener: StoryLoadListener
) {
    /**
     * 先在 IO 线程处理模板，再在应用作用域中通知结果
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            repository.prepare(template, story)
        }

        // prepare has finished before this launch. The callback runs in AppScopes.scope, so load()
        // does not wait for onStoryLoaded.
        AppScopes.scope.launch {
            listener.onStoryLoaded(context, story)
        }
    }
}
