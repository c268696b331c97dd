package renvolix

import android.view.View
import com.garrilia.story.adapter.NewMainSetAdapter
import com.garrilia.story.bean.Story

/**
 * A home feed row's story taps, handed to NewMainSetAdapter.bannerCallback (the home feed click)
 * as story id, index in the row and the row's position: a story row's (BinaryCallback: id, index)
 * and the for-you feed's (ExposureListener: view, index, story).
 */
class NewMainRowCallback(val adapter: NewMainSetAdapter, val position: Int) :
    BinaryCallback<Any?, Any?, Any?>, ExposureListener<Story> {

    override fun invoke(storyId: Any?, index: Any?): Any? {
        adapter.bannerCallback?.invoke(storyId, index, position)
        return Unit
    }

    override fun onItemClick(view: View?, position: Int, item: Story?) {
        if (item != null) {
            adapter.bannerCallback?.invoke(item.id, position, this.position)
        }
    }
}
