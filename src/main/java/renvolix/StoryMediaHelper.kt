package renvolix

import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story

/**
 * What the "watch an ad" prompt (PromoDialog variant 2) acts on: TemplateUseManager hands it in as
 * the dialog's listener, and DialogVideoClickListener reads it for the log and the StoryTask.
 */
class StoryMediaHelper(
    @JvmField val tracker: TemplateUseManager,
    @JvmField val source: String,
    @JvmField val story: Story?,
    @JvmField val data: MyStoryData?,
    @JvmField val mode: ExportMode
)
