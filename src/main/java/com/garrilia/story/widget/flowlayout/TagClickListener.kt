/*
 * Handles a tap on one tag in a TagFlowLayout by toggling that tag's checked state within the
 * layout's selection limit and keeping the layout's selectedSet of positions in step. When a
 * select listener is set, it then logs the click, moves the fragment's view pager to the tapped
 * position and resets the popup adapter's selection. The listener is cast to SwitchDelegate, whose
 * two arguments must be the fragment and a category list indexed like the tags.
 */
package com.garrilia.story.widget.flowlayout

import android.view.View
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logClick
import renvolix.SwitchDelegate
import renvolix.TagView

class TagClickListener(
    private val flowLayout: TagFlowLayout,
    private val tagView: TagView,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectedSet: HashSet<Int> = flowLayout.selectedSet
        if (!tagView.checked) {
            val maxSelectCount = flowLayout.maxSelectCount
            // With a limit of one and a tag already checked, a tap swaps the selection instead of
            // being ignored.
            if (maxSelectCount == 1 && selectedSet.size == 1) {
                // Single selection: move the check from the previous tag to this one
                val p = selectedSet.iterator().next()
                val current = flowLayout.getChildAt(p) as TagView
                current.setChecked(false)
                flowLayout.tagAdapter.onTagUnselected(current.tagView)
                flowLayout.selectTag(tagView)
                selectedSet.remove(p)
                selectedSet.add(position)
            } else if (maxSelectCount <= 0 || selectedSet.size < maxSelectCount) {
                // A limit of zero or less means no limit; with a limit of 3 and 3 positions
                // selected, the tap leaves the selection unchanged.
                flowLayout.selectTag(tagView)
                selectedSet.add(position)
            }
        } else {
            // A checked tag is always unchecked on tap, whatever the limit.
            tagView.setChecked(false)
            flowLayout.tagAdapter.onTagUnselected(tagView.tagView)
            selectedSet.remove(position)
        }
        // This part runs even when the selection did not change.
        val listener = flowLayout.onSelectListener
        if (listener != null) {
            val selectListener = listener as SwitchDelegate
            val fragment = selectListener.firstArg as TemplateMainFragment
            val categories = selectListener.secondArg as ArrayList<*>
            logClick(
                "channel",
                type = (categories[position] as StoryCategory).classifyId.toString()
            )
            // Jumping more than one page away disables the smooth scroll
            if (Math.abs(position - fragment.currentPosition) > 1) {
                fragment.canHandleScroll = false
            }
            fragment.binding.viewPager.setCurrentItem(position)
            val popup = fragment.tagAdapter
            if (popup != null) {
                // The popup's selected position follows the pager, and its layout's own set is
                // emptied before the tags are redrawn.
                popup.selectedPosition = position
                val popupLayout = popup.layout
                if (popupLayout != null) {
                    popupLayout.selectedSet.clear()
                    popupLayout.refreshTags()
                }
            }
        }
    }
}
