package renvolix

import android.app.Activity
import android.view.View
import com.garrilia.story.album.select.AlbumSelectActivity

/**
 * The guide layer that a GuideLayerHelper shows, by kind; 13 is the album screen's: the guide tip that
 * its media list inflates from the screen's guide stub (none until the list has shown it).
 */
class GuideLayerFactory(private val kind: Int) : (Activity) -> View? {
    override fun invoke(activity: Activity): View? = when (kind) {
        13 -> (activity as? AlbumSelectActivity)?.guideTextView
        else -> null
    }
}
