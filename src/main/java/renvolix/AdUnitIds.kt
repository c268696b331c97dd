package renvolix

import com.garrilia.story.bean.PromotionInfo

/** The category list's ad slots. The promotion slot's name is not in the first commit, so it is "". */
object AdUnitIds {
    const val PROMOTION = ""
}

/**
 * The promotion row that the category list inserts where its ad positions ask for one (type "1"):
 * the local subscription promotion, whose link isLinkAvailable hides from VIP users.
 */
fun PromotionInfo.Companion.createAdNativeCache(adUnit: String, forList: Boolean, view: Any?): PromotionInfo? =
    PromotionManager.createSubsPromotion()
