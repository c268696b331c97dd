package renvolix

import android.view.View
import com.garrilia.story.adapter.NewMainSetAdapter
import com.garrilia.story.bean.NewMainSet

/**
 * The "more" link of a home row (kind 0 the for-you grid, 1 a story row): it opens the row's set
 * through the adapter's set callback, with the set's id.
 */
class SetClickListener(val kind: Int, val adapter: NewMainSetAdapter, val item: NewMainSet) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.storyClickCallback?.invoke(item.id)
    }
}
