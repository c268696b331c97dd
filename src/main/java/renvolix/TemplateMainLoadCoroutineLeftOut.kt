// TemplateMainLoadCoroutine's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TemplateMainLoadCoroutine.kt, with the lines that enclose them; the fields and constructors that
// they read are TemplateMainLoadCoroutine's, which keeps its other roles. Left out of the build.
package renvolix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TemplateMainLoadCoroutineLeftOut(private val presenter: StoryRepository,
                                         private val isRefresh: Boolean) {
        val subjectCategoryId = withContext(Dispatchers.IO) { loadSubjectId() }
        val cacheSubjectData = withContext(Dispatchers.IO) {
            loadCacheSubjects(configRecommendUrl, presenter)
        }
        val cacheCategoryOrEpgData = withContext(Dispatchers.IO) {
            loadCacheCategories(subjectCategoryId, isRefresh, presenter)
    }
}
