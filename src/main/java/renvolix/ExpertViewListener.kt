package renvolix

import com.garrilia.story.zennovik.MakeStoryActivity
import com.garrilia.story.zennovik.widget.StoryExpertView

/**
 * MakeStoryActivity's export-view listener. When the export view closes, the exporting ad is
 * loaded again into the view's ad container, as ClipActivityListener does for MakeClipActivity.
 * A stop the user confirms needs nothing here: the export's own interrupt listener handles it.
 */
class ExpertViewListener(private val activity: MakeStoryActivity) : StoryExpertView.ExpertListener {

    override fun onExpertEnd() {
        activity.loadExportingAd(activity.binding.expertView.flAdContainer)
    }

    override fun onBack() {
    }
}
