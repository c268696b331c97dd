package renvolix

import com.garrilia.story.adapter.CommonBannerAdapter
import com.garrilia.story.android.R
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.fragment.MineFragment
import com.garrilia.story.zennovik.widget.ScrollBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The job that MineFragment starts with its view (kind 7): the stored promotions that are valid
 * fill the page's banner, as the editor page fills its own; with none the banner stays empty.
 */
class FragmentJob(private val fragment: MineFragment, completion: Continuation<*>?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val items = withContext(Dispatchers.IO) { PromotionManager.loadValidPromotions() } as ArrayList<PromotionInfo>?
            val activity = fragment.activity ?: return@launch
            if (items.isNullOrEmpty()) return@launch
            @Suppress("UNCHECKED_CAST")
            val banner = fragment.view?.findViewById<ScrollBanner<PromotionInfo, CommonBannerAdapter>>(R.id.banner) ?: return@launch
            banner.addBannerLifecycleObserver(fragment)
            banner.setAdapter(CommonBannerAdapter(items, activity, 0, false))
        }
        return Unit
    }
}
