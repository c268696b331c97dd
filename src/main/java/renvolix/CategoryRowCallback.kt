package renvolix

import android.content.Intent
import com.garrilia.story.activity.AllCategoryActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.fragment.TabCategoryFragment

/**
 * The category page's click forwards. Kind 0 (the page's adapter) hands a hot word or promotion
 * tapped in the hot-word row to the adapter's clickListener. Kind 1 (the page) is the adapter's
 * category callback: a row's "more" cell or its trailing drag opens AllCategoryActivity on that
 * category id. Kind 2 (the adapter and one row's stories) hands a story tap in that row, story id
 * and position, to the adapter's itemListener with the row's stories.
 */
class CategoryRowCallback(val target: Any, val kind: Int, val stories: Any? = null) :
    ParamFunction<Any?, Any?>, BinaryCallback<Any?, Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (target as CategoryContentAdapter).clickListener?.invoke(value)
            else -> {
                val context = (target as TabCategoryFragment).context ?: return Unit
                context.startActivity(Intent(context, AllCategoryActivity::class.java).putExtra("categoryId", value as Long))
            }
        }
        return Unit
    }

    override fun invoke(storyId: Any?, position: Any?): Any? {
        (target as CategoryContentAdapter).itemListener?.invoke(stories, position, storyId)
        return Unit
    }
}
