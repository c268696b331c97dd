package renvolix

import androidx.fragment.app.FragmentActivity
import com.veltatix.engine.bean.TimelineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the newest editor draft, as a tap on the first row of the drafts list does
 * (DraftItemClickListener). MainActivity runs it for a "video_draft" link of type EDITOR_DRAFT;
 * its MY_STORY twin opens the first story draft. With no draft nothing opens.
 */
object EditorDraftHelper {
    suspend fun openDraft(activity: FragmentActivity) {
        // getDraftData lists the drafts newest first.
        val draft = withContext(Dispatchers.IO) { TaskHolder.getDraftData() }?.firstOrNull() as DraftItem? ?: return
        val timelineData = TimelineData.getInstance().fromJson(draft.jsonData) as? TimelineData ?: return
        val progressDialog = CompoundProgressDialog(activity)
        DialogUtils.showSafely(progressDialog)
        openDraftEditor(draft, activity, timelineData, progressDialog)
    }
}
