/*
 * Handles NewMainFragment callbacks by type. Types 0 and 1 open TopicActivity for a topic id, each
 * with its own "from" tag, and track a click. Any other type resumes the banner and marks the
 * template guide as dismissed. The flag set in that last branch is what lets the first two
 * branches create and use the shared ClickTracker.
 */
package renvolix

import android.content.Intent
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logClick

class NewMainClickHandler(private val mView: NewMainFragment,private val type:Int):ParamFunction<Any?, Any?> {
     override fun invoke(param: Any?): Any? = when(type){
         0->{
             // param must be a Long topic id, or the cast throws ClassCastException.
             val id = param as Long
             logClick("cl_special",id.toString())
             mView.startActivity(Intent(
                 mView.activity,
                 TopicActivity::class.java).apply { putExtra("topicId",id)
                 putExtra("isPush", true)
                 putExtra("from", "special")
             })
             // The tracker is only available once the template guide was dismissed
             val tracker = if (!ClickTracker.templateGuideDismiss) null else {
                 // Creates the shared tracker lazily, on first use after the guide was dismissed.
                 if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                 ClickTracker.instance
             }
             tracker?.track("new_main_more")
         }
         1->{
             val id = param as Long
             logClick("cl_special",id.toString())
             mView.startActivity(Intent(
                 mView.activity,
                 TopicActivity::class.java).apply { putExtra("topicId",id)
                 putExtra("isPush", true)
                 putExtra("from", "push_special")
             })
             // Before the guide is dismissed, tracker is null and this branch returns null.
             val tracker = if (!ClickTracker.templateGuideDismiss) null else {
                 if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                 ClickTracker.instance
             }
             tracker?.track("new_main_topic")
         }
         else ->{
             // The cast only checks that param is a Boolean; a non-Boolean throws.
             param as Boolean
             mView.mNewMainSetAdapter.setBannerPlaying(true)
             // Item 0 of the banner adapter is refreshed so the banner redraws in its playing
             // state.
             mView.mNewMainSetAdapter.bannerAdapter?.notifyItemChanged(0)
             ClickTracker.templateGuideDismiss = true
             if (AppConfig.DEBUG)
                 TextHelper.logBool("NewUserLinkRoadManager.templateGuideDismiss:","new_main", ClickTracker.templateGuideDismiss)
             Unit
         }
     }
}
