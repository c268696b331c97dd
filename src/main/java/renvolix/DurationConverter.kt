package renvolix

import android.app.Activity
import android.content.Intent
import com.garrilia.story.android.StringDecoder
import com.garrilia.story.zennovik.StoryCropActivity
import com.garrilia.story.bean.CropMedia

/**
 * Opens StoryCropActivity for a clip with the extras it reads (path, duration, ratio, id and the
 * crop media, under the hidden keys that the activity reads them by); its result comes back to MakeStoryBottomArea.handleActivityResult as request 102.
 */
object DurationConverter {

    @JvmStatic
    fun startCropActivity(activity: Activity?, path: String?, duration: Float, ratio: Float, contentId: String?, cropMedia: CropMedia?) {
        if (activity == null) return
        val intent = Intent(activity, StoryCropActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), path)
        intent.putExtra(StringDecoder.decode(""), duration)
        intent.putExtra(StringDecoder.decode(""), ratio)
        intent.putExtra(StringDecoder.decode(""), contentId)
        intent.putExtra(StringDecoder.decode(""), cropMedia)
        activity.startActivityForResult(intent, 102)
    }
}
