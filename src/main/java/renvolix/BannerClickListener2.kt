/*
 * Handles a click on a promotion banner item. The type given at construction picks one event name,
 * which is used twice: it is logged as the click event along with the banner's activity id and
 * title, and it is passed to the item's gotoAction as its source. Type 1 also reports
 * "profile_banner" to a ClickTracker, and any type other than 0 or 1 uses "banner_promotion".
 */
package renvolix

import androidx.fragment.app.FragmentActivity
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.statistics.logClick
import com.youth.banner.listener.OnBannerListener

class BannerClickListener2(fragmentActivity: FragmentActivity, int: Int) : OnBannerListener<PromotionInfo> {
    @JvmField
    val type: Int = int

    @JvmField
    val activity: FragmentActivity = fragmentActivity

    /**
     * A null item fails the type check in each branch, so the click is then neither logged nor
     * acted on.
     */
    override fun OnBannerClick(currentData: PromotionInfo?, position: Int) {
        when (type) {
            0 -> {
                val item = currentData

                if (item is PromotionInfo) {
                    val text = item.title
                    logClick(
                        "cl_run",
                        null,
                        null,
                        null,
                        item.bannerActivityId.toString(),
                        null,
                        text
                    )
                    item.gotoAction(activity, "cl_run")
                }
            }
            1 -> {
                val item = currentData

                if (item is PromotionInfo) {
                    val text = item.title
                    logClick(
                        "cl_editor_banner",
                        null,
                        null,
                        null,
                        item.bannerActivityId.toString(),
                        null,
                        text
                    )
                    item.gotoAction(activity, "cl_editor_banner")
                    // ClickTracker.instance is created on first use only while
                    // ClickTracker.enabled is true. When tracking is disabled, tracker stays null
                    // and the safe call below skips tracking, while any instance made earlier is
                    // left in place.
                    val tracker: ClickTracker? = if (!ClickTracker.enabled) {
                        null
                    } else {
                        if (ClickTracker.instance == null) {
                            ClickTracker.instance = ClickTracker()
                        }
                        ClickTracker.instance
                    }
                    tracker?.track("profile_banner")
                }
            }
            else -> {
                val item = currentData

                if (item is PromotionInfo) {
                    val text = item.title
                    logClick(
                        "banner_promotion",
                        null,
                        null,
                        null,
                        item.bannerActivityId.toString(),
                        null,
                        text
                    )
                    item.gotoAction(activity, "banner_promotion")
                }
            }
        }
    }

}
