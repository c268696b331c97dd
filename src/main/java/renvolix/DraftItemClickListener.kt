package renvolix

import android.content.Intent
import com.veltatix.engine.bean.TimelineData
import com.garrilia.story.base.adapter.BaseAdapter
import com.garrilia.story.fragment.DraftEditFragment
import com.garrilia.story.statistics.logClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DraftItemClickListener(@JvmField val fragment: DraftEditFragment) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // A missing adapter or item does nothing and logs no click.
        (fragment.adapter?.getItem(position) as DraftItem?)?.let {
            if (DraftEditFragment.debugEnabled) LogHelper.logWithPrefix("data.lastModifyTime:", it.lastModifiedTime, "Draft_e")
            fragment.activity?.run {
                (TimelineData.getInstance().fromJson(it.jsonData) as? TimelineData)?.let { timelineData ->
                    val progressDialog = CompoundProgressDialog(this)
                    DialogUtils.showSafely(progressDialog)
                    MainScope().launch {
                        StoryTimelineService.bindService(applicationContext)
                        // If no service instance is available, setVideoData is skipped yet the
                        // editor still starts. The dialog closes only after this step.
                        StoryTimelineService.getInstance()
                            ?.setVideoData(timelineData)
                        progressDialog.cancel()
                        startActivity(Intent(applicationContext, VideoStoryKeyEditActivity::class.java))
                    }
                }
            }
            logClick("cl_clipping")
        }
    }
}
