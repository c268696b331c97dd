/*
 * Routes one of several editor callbacks to the MakeStoryActivity it holds. The action fixed at
 * construction picks a branch in invoke, and the untyped param is cast to whatever that branch
 * expects: an Int, a Boolean, a dialog or an album adapter. Branches reach into the activity's
 * binding, bottom area, guide controller and presenter, so those must be set up before invoke
 * runs. Some branches also change process-wide state: the activity stack, the shared edit state
 * holder and a debounce timestamp. invoke returns null only when branch 1 receives a null dialog,
 * and Unit otherwise.
 */
package renvolix

import android.app.Activity
import android.view.View
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog
import com.garrilia.story.fragment.TemplateEditFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.zennovik.MakeStoryActivity
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter
import com.garrilia.story.zennovik.util.EditStateHolder
import com.garrilia.story.zennovik.widget.StoryEditBottomView
import java.util.Stack
import kotlin.math.abs

/**
 *@Description 同MakeStoryActivity中多个action合并逻辑
 */
class MakeStoryActionHandler(
    val activity: MakeStoryActivity,
    val action: Int
) :
    ParamFunction<Any?, Any?> {

    /**
     * Each branch casts param with as, so a param of the wrong type throws ClassCastException; for
     * example, action 0 with a Boolean param fails at its first line.
     */
    override fun invoke(param: Any?): Any? {
        when (action) {
            0 -> {
                val intValue = param as Int
                // Only values 1 to 4 do anything; any other value skips straight to returning
                // Unit, and nothing is logged.
                when (intValue) {
                    1 -> {
                        logClick(name = "cl_options", action = "0")
                        val area = activity.binding.bottomArea
                        val vb = area.binding
                        // Both paths trigger 64 on the bottom view, but only the path with an
                        // existing template view enables the guide and shows it.
                        if (area.templateView == null) {
                            area.isReady = true
                            (vb.storyBottomView as StoryEditBottomView).triggerAction(64)
                        } else {
                            (vb.storyBottomView as StoryEditBottomView).triggerAction(64)
                            area.templateView?.canGuide = true
                            // The selected tab position indexes fragments, so there must be a
                            // TemplateEditFragment at that position, or the index or the cast
                            // fails.
                            area.templateView?.let { templateView ->
                                // Refresh the fragment of the currently selected tab
                                (templateView.fragments[templateView.binding.tablayoutEdit.selectedTabPosition]
                                        as TemplateEditFragment).showGuide()
                            }
                        }
                    }
                    2 -> {
                        logClick(name = "cl_options", action = "1")
                        val area = activity.binding.bottomArea
                        area.checkMaterialGuide()
                    }
                    3 -> {
                        logClick(name = "cl_options", action = "2")
                        ActivityStack.getInstance()
                        // Iterate over a copy so the original stack can be modified
                        val activities = Stack<Activity>()
                        activities.addAll(ActivityStack.stack)
                        for (item in activities) {
                            // The class must match exactly, so subclasses of TemplateListActivity
                            // are not removed or finished.
                            if (item.javaClass == TemplateListActivity::class.java) {
                                ActivityStack.stack.remove(item)
                                item.finish()
                            }
                        }
                        // Editor resources are released and the shared edit state is reset before
                        // this activity finishes, so the next editor session starts at zero.
                        activity.releaseEditorResources()
                        //在退出编辑界面的时候 重置进度
                        EditStateHolder.INSTANCE.rotation = 0f
                        // These writes go to a shared singleton, so they outlive this activity and
                        // are seen by the next editor session.
                        EditStateHolder.INSTANCE.offsetX = 0f
                        EditStateHolder.INSTANCE.offsetY = 0f
                        EditStateHolder.INSTANCE.isLocked = false
                        EditStateHolder.INSTANCE.selectedSticker = null
                        activity.finish()
                    }
                    4 -> {
                        logClick(name = "cl_options", action = "3")
                        val area = activity.binding.bottomArea
                        val vb = area.binding
                        // Follows the same shape as option 1, using trigger value 16. With an
                        // existing music view, isReady is cleared and a layout listener in mode 2
                        // is attached, so the follow-up work waits for the next layout pass of the
                        // replace-music view.
                        if (area.musicView == null) {
                            area.isReady = true
                            (vb.storyBottomView as StoryEditBottomView).triggerAction(16)
                        } else {
                            (vb.storyBottomView as StoryEditBottomView).triggerAction(16)
                            val musicView = area.musicView?.replaceMusicView
                            area.isReady = false
                            if (musicView != null && musicView.viewTreeObserver != null) {
                                musicView.viewTreeObserver.addOnGlobalLayoutListener (
                                    GlobalLayoutAction(musicView, area, 2)
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // A null param returns null at once; a non-null param that is not this dialog type
                // throws.
                val guide = param as DownloadIntellectTemplateDialog? ?: return null
                val manager = activity.supportFragmentManager
                val time = System.currentTimeMillis()
                // The dialog is shown only if more than 500 ms have passed since the shared
                // timestamp. For example, last 10,000 and now 10,400 gives 400, so the call is
                // dropped and the timestamp is left unchanged. abs also lets the dialog show after
                // the clock moves back by more than 500.
                if (abs(time - DialogDebounce.timestampF) > 500L) {
                    DialogDebounce.timestampF = time
                    guide.show(manager, DownloadIntellectTemplateDialog::class.java.name)
                }
            }
            2 -> {
                val albumAdapter = param as EditAlbumAdapter
                activity.apply {
                    // The dialog is stored in swapDialog and shown before its listener is
                    // assigned, so the listener is set after showDialog has been called.
                    val dialog = CompoundProgressDialog(this)
                    swapDialog = dialog
                    DialogUtils.showDialog(dialog)
                    swapDialog?.apply {
                        listener = AdOptions(this@MakeStoryActionHandler.activity, 14)
                    }
                    val presenter = pagePresenter
                    // Without a presenter the dialog stays shown and no coroutine is launched.
                    presenter?.apply {
                        launch(
                            StoryMakeCoroutine(
                                albumAdapter.beforeBeans,
                                albumAdapter.data,
                                presenter,
                                (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer,
                                this@MakeStoryActionHandler.activity,
                                null,
                                1
                            )
                        )
                    }
                }
            }
            3 -> {
                val booleanValue = param as Boolean
                // This debug logging does not change the branch's result.
                if (MakeStoryActivity.isDebug) {
                    TextHelper.logBool("isShowTimeOrVolumeView:", "make_story", booleanValue)
                }
                activity.guideController?.apply {
                    overlay?.run {
                        // true hides the overlay; INVISIBLE keeps its layout space. false shows it
                        // again. Nothing happens if there is no guide controller or no overlay.
                        if (booleanValue) {
                            visibility = View.INVISIBLE
                        } else {
                            visibility = View.VISIBLE
                        }
                        null
                    }
                    null
                }
            }
            4 -> {
                val action = param as Int
                // The remark is logged only while loadingAD is true. For example, param 3 logs
                // "filter", while 0 or 6 fall through to "edit".
                val guideShown = activity.loadingAD
                if (guideShown) {
                    var remark = when (action) {
                        1 -> "music"
                        2 -> "template"
                        3 -> "filter"
                        4 -> "text"
                        5 -> "sticker"
                        else -> "edit"
                    }
                    logNewGuide("template_edit_guide", remark)
                }
            }
            // Branches 5 and 6 run the same code. The ad is requested, and the export starts right
            // after that call returns, with 0 and the param as arguments.
            5 -> {
                val remark = param as Int
                (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                    activity,
                    "ZennovikAn_ExportComplete_InterReward_01",
                    null,
                    activity
                )
                activity.exportVideo(0, remark)
            }
            6 -> {
                val remark = param as Int
                (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                    activity,
                    "ZennovikAn_ExportComplete_InterReward_01",
                    null,
                    activity
                )
                activity.exportVideo(0, remark)
            }
            else -> {
                // Any action outside 0 to 6 treats param as a progress value for the template
                // download dialog, and it is ignored when no such dialog exists.
                val value = param as Int
                activity.templateDownloadDialog?.apply {
                    updateProgress(value)
                }
            }
        }
        return Unit
    }
}
