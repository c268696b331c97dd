package renvolix

import com.garrilia.story.bean.PromotionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The home promotion popup's callbacks: kind 0 (shown) records the promotion's display time, as
 * the promotion store reads it back (StoryTaskCoroutine2 kind 9); kinds 1
 * (back) and 2 (dismissed) leave the closing to the dialog.
 */
class PromotionEventListener(private val promotion: PromotionInfo, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        MainScope().launch(Dispatchers.IO) { StoryTaskCoroutine2(9, promotion).invokeSuspend() }
    }
}
