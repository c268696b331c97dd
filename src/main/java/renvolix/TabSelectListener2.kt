/*
 * Switches the main activity's pager when the user picks a different tab, remembering the position
 * in lastSelectedTab. It also reports a click event named after the tab. Selecting the
 * already-current position does nothing, and unselect or reselect callbacks are ignored.
 */
package renvolix

import com.google.android.material.tabs.TabLayout
import com.garrilia.story.MainActivity
import com.garrilia.story.statistics.logShow

class TabSelectListener2(val activity: MainActivity) : TabLayout.OnTabSelectedListener {


    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val current = activity.lastSelectedTab
            if (it.position != current) {

                // Not logged while lastSelectedTab is still -1, so a first selection of position 2
                // does not count as an editor show.
                if (it.position == 2 && current != -1) {
                    logShow("pg_editor")
                }

                activity.lastSelectedTab = it.position
                activity.binding.value.viewPager.setCurrentItem(it.position, false)
                // For example, position 0 maps to tab_category, while position 1 or any position
                // above 2 maps to tab_new_main.
                val eventKey = when (it.position) {
                    0 -> "tab_category"
                    2 -> "tab_profile"
                    else -> "tab_new_main"
                }
                // The shared tracker is created on first use, only while tracking is enabled; when
                // disabled, no event is sent.
                val tracker = if (!ClickTracker.enabled) {
                    null
                } else {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    ClickTracker.instance
                }
                tracker?.track(eventKey)

            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
