package renvolix

import android.app.Activity
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea

/**
 * The album item that the bottom area's edit popup (EditMediaPopup) acts on: the item, its bottom
 * area and activity, which ReplaceOrCropClickListener reads on the replace or crop tap.
 */
class ClipPreviewHolder(
    @JvmField val editBean: AlbumEditBean,
    @JvmField val bottomArea: MakeStoryBottomArea,
    kind: Int,
    @JvmField val activity: Activity?
)
