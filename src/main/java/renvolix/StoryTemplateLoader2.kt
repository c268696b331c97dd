package renvolix

import android.content.Context
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.zennovik.util.AncestralBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryTemplateLoader2(
    private val repository: StoryEditor,
    private val template: StoryTemplate,
    private val story: Story,
    private val context: Context,
    private val ancestralBean: AncestralBean?
) {
    /**
     * 先在 IO 线程处理模板，再在应用作用域中通知结果
     */
    suspend fun load() {
        // LoadSuspendBlock kind 2 binds the template to the editor and keeps its album list in
        // CutoutCacheUtil.pendingPaths; kind 3 opens the album with that list.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, LoadSuspendBlock(repository, template, story, null, 2) as suspend CoroutineScope.() -> Any?)

        // The editor is ready before this launch. The album opens in CutoutCacheUtil.scope, so load()
        // does not wait for it.
        CoroutineLauncher.launch(CutoutCacheUtil.scope, null, LoadSuspendBlock(context, story, ancestralBean, null, 3), 1)
    }
}
