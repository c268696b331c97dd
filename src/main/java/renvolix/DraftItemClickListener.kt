/*
 * Handles a tap on a draft in the list. It turns the draft's stored JSON into timeline data, shows
 * a progress dialog and opens the editor from a main-thread coroutine, then logs a click.
 */
package renvolix

import com.veltatix.engine.bean.TimelineData
import com.garrilia.story.base.adapter.BaseAdapter
import com.garrilia.story.fragment.DraftEditFragment
import com.garrilia.story.statistics.logClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DraftItemClickListener(@JvmField val fragment: DraftEditFragment) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        (fragment.adapter?.getItem(position) as DraftItem?)?.let {
            if (DraftEditFragment.debugEnabled) LogHelper.logWithPrefix("data.lastModifyTime:", it.lastModifiedTime, "Draft_e")
            fragment.activity?.run {
                (TimelineData.getInstance().fromJson(it.jsonData) as? TimelineData)?.let { timelineData ->
                    val progressDialog = CompoundProgressDialog(this)
                    DialogUtils.showSafely(progressDialog)
                    MainScope().launch {
                        // The draft's effects are fixed up first; the dialog closes after the
                        // editor starts.
                        openDraftEditor(it, this@run, timelineData, progressDialog)
                    }
                }
            }
            logClick("cl_clipping")
        }
    }
}
