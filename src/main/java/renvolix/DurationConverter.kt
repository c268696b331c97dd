package renvolix

import android.app.Activity
import android.content.Intent
import com.garrilia.story.zennovik.StoryCropActivity
import com.garrilia.story.bean.CropMedia

/**
 * Opens StoryCropActivity for a clip with the extras it reads (path, duration, ratio, id and the
 * crop media, under the keys that its restoreState reads); its result comes back to MakeStoryBottomArea.handleActivityResult as request 102.
 */
object DurationConverter {

    @JvmStatic
    fun startCropActivity(activity: Activity?, path: String?, duration: Float, ratio: Float, contentId: String?, cropMedia: CropMedia?) {
        if (activity == null) return
        val intent = Intent(activity, StoryCropActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("duration", duration)
        intent.putExtra("ratio", ratio)
        intent.putExtra("id", contentId)
        intent.putExtra("crop_media", cropMedia)
        activity.startActivityForResult(intent, 102)
    }
}
