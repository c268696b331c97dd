package renvolix

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilia.story.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The long-press menu's "favourites" on a template: the story is added to the user's collection,
 * and, as the favourite presenter does, a success posts the favourite-changed event and each
 * outcome shows its centred toast on the page that the repository serves.
 */
class FavoriteTask(
    private val storyId: Long,
    private val repository: StoryTemplateRequester,
    private val pressing: Boolean,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch {
            val ok = try {
                withContext(Dispatchers.IO) { (StoryApi.addCollect(storyId).execute() as Response<*>).isSuccessful }
            } catch (e: Exception) {
                false
            }
            if (ok) EventBus.getDefault().post(MessageEvent("", 9))
            val context = (repository.getView() as? Fragment)?.context ?: return@launch
            val toast = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null)
            toast.findViewById<TextView>(R.id.tv_text)
                .setText(if (ok) R.string.text_add_favorite_success else R.string.text_add_favorite_fail)
            ToastUtils.showViewToastForDuration(context, toast, 0)
        }
        return Unit
    }
}
