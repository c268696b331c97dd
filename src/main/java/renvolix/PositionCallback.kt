package renvolix

import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment

/**
 * The detail page's use-button guide ends with this (kind 1): the page change that showed the
 * guide skipped the slide guide, so once the guide closes, by any of its ways, the slide guide
 * gets its turn at the same position.
 */
class PositionCallback(
    private val fragment: NormalStoryDetailFragment,
    private val position: Int,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (fragment.isAdded) fragment.showForYouSlideGuide(position)
    }
}
