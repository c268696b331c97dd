package renvolix

import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * TemplateUseManager.refreshStory's task: the template's detail is fetched again, its pay state
 * taken over from the answer, and when the user is starting to edit the payment step follows. A
 * failed fetch keeps the state that the template had.
 */
class StoryRefreshTask(
    private val template: Story,
    private val manager: TemplateUseManager,
    private val isStartToEdit: Boolean,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch {
            try {
                val fresh = withContext(Dispatchers.IO) {
                    val response = ContentFetchLambda(template.id, null, 4).invokeSuspend(Unit) as Response<*>
                    val body = response.body()?.toString() ?: return@withContext null
                    val type = TypeToken.getParameterized(NetData::class.java, Story::class.java).type
                    @Suppress("UNCHECKED_CAST")
                    (StoryHelper.parseJson(body, RecommendHelper.gson, type) as NetData<Story>?)?.takeIf { it.code == 1 }?.data
                }
                if (fresh != null) {
                    template.isPayed = fresh.isPayed
                    template.payType = fresh.payType
                    template.limitPayType = fresh.limitPayType
                    template.limitFreeTime = fresh.limitFreeTime
                }
            } catch (e: Exception) {
            }
            if (isStartToEdit) TemplateUseManager.handlePayment(manager, template)
        }
        return Unit
    }
}
