/*
 * Routes a click from the profile screen to one action chosen by the type fixed at construction.
 * Types 0, 5, 6 and every other value run a permission check with their own request code before
 * starting an editor. Type 1 may hand off to the activity's task queue for permissions, types 3
 * and 4 both start the create editor, and type 2 opens settings. Every type except 2 first asks
 * ClickThrottle whether the click may fire, and every type records a key on a shared ClickTracker
 * that is created on first use while tracking is enabled.
 */
package renvolix

import android.content.Intent
import android.view.View
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.SettingsActivity
import com.garrilia.story.fragment.ProfileFragment
import com.garrilia.story.statistics.logClick

/**
 * 个人中心按钮点击监听
 *
 * @property fragment [ProfileFragment]
 * @property type Int 类型
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // When the throttle refuses, the click does nothing at all: no tracking, no logging,
            // no action.
            0 -> if (ClickThrottle.canTrigger()) {
                if (ClickTracker.enabled) {
                    // The shared tracker is created on the first tracked click, so it stays null
                    // for as long as ClickTracker.enabled is false.
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_pip")
                }
                logClick("editor", "editor_pip")
                // Only a false result starts the picture editor on this click; with true nothing
                // more happens here. 1009 is this case's own request code.
                val needSdk = fragment.checkPermission(1009)
                if (!needSdk) {
                    fragment.startEditorPip()
                }
            }

            1 -> if (ClickThrottle.canTrigger()) {
                // Unlike the editor cases, this click is logged before it is tracked.
                logClick("onetap", "quick")
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_quick")
                }
                (fragment.activity as? MainActivity)?.apply {
                    // The return sits inside the inline apply, so it exits onClick. When the
                    // permission screen opens, startAutoQuick is skipped. When the activity is not
                    // a MainActivity, startAutoQuick runs directly.
                    val dispatch = taskQueue.value?.requestPermissions(fragment, 1010)
                    if (dispatch == true) return
                }
                fragment.startAutoQuick()
            }

            // Settings skips the throttle; when the fragment has no context nothing is started,
            // but the click is still tracked.
            2 -> {
                fragment.context?.apply {
                    val intent = Intent(this, SettingsActivity::class.java)
                    startActivity(intent)
                }
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_set")
                }
            }

            3 -> if (ClickThrottle.canTrigger()) {
                // Here the editor starts before tracking, the reverse of the order in the
                // permission-checked cases.
                fragment.startEditorCreate()
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_create")
                }
            }

            4 -> if (ClickThrottle.canTrigger()) {
                // Same action and tracking key as type 3.
                fragment.startEditorCreate()
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_create")
                }
            }

            5 -> if (ClickThrottle.canTrigger()) {
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_frame")
                }
                logClick("editor", "editor_frame")
                val needSdk = fragment.checkPermission(1006)
                if (!needSdk) {
                    fragment.startFrameCrop()
                }
            }

            6 -> if (ClickThrottle.canTrigger()) {
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_video")
                }
                logClick("editor", "editor_video")
                val needSdk = fragment.checkPermission(1007)
                if (!needSdk) {
                    fragment.startVideoClip()
                }
            }

            else -> if (ClickThrottle.canTrigger()) {
                // Any type above 6, and any negative type, lands here and follows the audio editor
                // path with request code 1008.
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) ClickTracker.instance = ClickTracker()
                    ClickTracker.instance?.track("profile_audio")
                }
                logClick("editor", "editor_audio")
                val needSdk = fragment.checkPermission(1008)
                if (!needSdk) {
                    fragment.startAudioEditor()
                }
            }
        }
    }

}
