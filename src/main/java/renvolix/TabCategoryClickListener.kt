/*
 * Handles taps on the category page's top entries, chosen by actionType. Action 0 opens the VIP
 * tip for VIP users or the subscription page otherwise; action 1 shows a randomly picked template;
 * any other value opens search. Actions 0 and 1 log through logClick, while search does not. The
 * non-VIP subscription, random and search paths also record a ClickTracker event, through a shared
 * instance that is created lazily and only while ClickTracker.enabled is true.
 */
package renvolix

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.dialog.RewardTempalteDetailDialog
import com.garrilia.story.dialog.VipTipDialog
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.statistics.logClick

/**
 * 类别页顶部入口点击处理：
 *  - actionType = 0: VIP 入口，已 VIP 弹 VipTipDialog，否则打开订阅页；
 *  - actionType = 1: 随机抽取一个模版并弹 RewardTempalteDetailDialog；
 *  - 其他: 打开搜索。
 */
class TabCategoryClickListener(
    val fragment: TabCategoryFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // Returns silently when the fragment's context is null or not a FragmentActivity.
                val ctx = fragment.context as? FragmentActivity ?: return
                // Throttled taps return before logging, so they are neither counted nor tracked.
                if (!ClickThrottle.canTrigger()) return
                val isVip = SubHelper.INSTANCE.isVip()
                // resultCode records the VIP state at click time as "1" or "0".
                logClick("cl_vip", resultCode = if (isVip) "1" else "0")
                if (isVip) {
                    VipTipDialog().show(ctx.supportFragmentManager, VipTipDialog::class.java.name)
                } else {
                    ServiceDispatcher.startSubscriptionForResultWithDefault(ctx, "icon", null, 12)
                    // 统计开关打开时才创建单例
                    var tracker: ClickTracker? = null
                    // While tracking is disabled the tracker stays null, track is skipped, and no
                    // instance is created.
                    if (ClickTracker.enabled) {
                        if (ClickTracker.instance == null) {
                            ClickTracker.instance = ClickTracker()
                        }
                        tracker = ClickTracker.instance
                    }
                    tracker?.track("new_main_sub")
                }
            }
            1 -> {
                // When no story is picked, no dialog appears, but cl_random and the tracker event
                // are still recorded.
                val picked = RewardTemplateHelper.pickRandomStory()
                if (AppConfig.DEBUG) {
                    Log.d("StoryCategoryFragment", "抽取到的模版：$picked")
                }
                if (picked != null) {
                    // The story is assigned before show, so the dialog holds it when it is
                    // displayed.
                    RewardTempalteDetailDialog().apply {
                        story = picked
                    }.show(
                        fragment.childFragmentManager,
                        RewardTempalteDetailDialog::class.java.name
                    )
                }
                logClick("cl_random")
                // Same lazy, enabled-gated creation of the shared tracker as in the VIP branch.
                var tracker: ClickTracker? = null
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    tracker = ClickTracker.instance
                }
                tracker?.track("category_random")
            }

            else -> {
                // The search path records no logClick event, only the tracker event below.
                StoryHelper2.openSearch(fragment, -1)
                var tracker: ClickTracker? = null
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    tracker = ClickTracker.instance
                }
                tracker?.track("category_search")
            }
        }
    }

}
