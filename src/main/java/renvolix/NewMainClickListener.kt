/*
 * Handles taps on two entries of the new main screen, and kind selects the entry. Kind 0 opens
 * search with request code 1000 and records "new_main_search". Any other kind needs a
 * FragmentActivity host and a throttle pass. It logs a VIP click, then shows the VIP tip dialog to
 * subscribers or starts the subscription flow for everyone else. The shared ClickTracker is
 * created lazily and used only while tracking is enabled.
 */
package renvolix

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.dialog.VipTipDialog
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logClick

class NewMainClickListener(val fragment: NewMainFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
    when (kind) {
        0 -> {
        StoryHelper2.openSearch(fragment, 1000)
        // tracker stays null when ClickTracker.enabled is false, so no event is recorded and no
        // instance is created.
        var tracker: ClickTracker? = null
        if (ClickTracker.enabled) {
            if (ClickTracker.instance == null) {
                ClickTracker.instance = ClickTracker()
            }
            tracker = ClickTracker.instance
        }
        tracker?.track("new_main_search")
    }
        else -> {
        val context = fragment.context
        val activity = if (context is FragmentActivity) context else null
        // A detached fragment or a throttled repeat tap does nothing at all, not even the click
        // log.
        if (activity != null && ClickThrottle.canTrigger()) {
            // The last argument records the VIP state as "1" or "0" at the moment of the tap.
            logClick("cl_vip", null, null, null, null, null, null, null, null, null, null, if (SubHelper.INSTANCE.isVip()) "1" else "0")
            if (SubHelper.INSTANCE.isVip()) {
                VipTipDialog().show(activity.supportFragmentManager, VipTipDialog::class.java.name)
            } else {
                // Only non-VIP taps are tracked as "new_main_sub"; the VIP dialog path records
                // nothing to ClickTracker.
                ServiceDispatcher.startSubscriptionForResultWithDefault(activity, "icon", null, 12)
                var tracker: ClickTracker? = null
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    tracker = ClickTracker.instance
                }
                tracker?.track("new_main_sub")
            }
        }
    }
    }
    }
}
