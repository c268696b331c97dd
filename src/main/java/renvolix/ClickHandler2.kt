/*
 * Handles clicks with one listener type whose action is fixed by the integer code chosen at
 * construction. The dialog constructor always selects 0, the adapter constructor always selects 2,
 * and the Int constructor takes any code directly. onClick switches on that code to open the
 * settings screen, open social pages, open in-app web pages with a tag, or open a short video
 * link.
 */
package renvolix

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.activity.SettingsActivity
import com.garrilia.story.android.R
import com.garrilia.story.dialog.FlowRewardDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.adapter.MemoryAlbumAdapter

class ClickHandler2 : View.OnClickListener {

    /**
     * Holds the branch code read by onClick. It is a val, so a listener keeps one behavior for its
     * whole life, and the dialog and adapter arguments are not stored.
     */
    @JvmField
    val intArray: Int

    constructor(dialog: FlowRewardDialog) {
        intArray = 0
    }

    constructor(intArray: Int) {
        this.intArray = intArray
    }

    constructor(adapter: MemoryAlbumAdapter, position: Int) {
        intArray = 2
    }

    private fun handleClick(v: View) {}

    override fun onClick(v: View) {
        // Codes 0, 1, 2 and 4 do nothing on click. Any code not listed, such as 9 or -1, falls to
        // else and opens the invite page.
        when (intArray) {
            0, 1, 2, 4 -> {
            }
            3 -> {
                logClick("cl_install_story")
                val context: Context = v.context
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            5 -> {
                StoryUtils.openInstagramPage(v.context, null)
            }
            6 -> {
                StoryUtils.openFacebookPage(v.context, null)
            }
            7 -> {
                AppContextHolder.openH5(v.context, "https://act.app.example/act/creater-2021/index.html#/", "creator")
                logClick("cl_write")
            }
            8 -> {
                val context: Context = v.context
                // The first attempt pins the intent to one app package. If that app is not
                // installed, startActivity throws and the catch retries without the package.
                try {
                    val uri = Uri.parse("https://vt.tiktok.com/EXAMPLE01/")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.ss.android.ugc.trill")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // fall back to any app that can open the link
                    try {
                        val uri = Uri.parse("https://vt.tiktok.com/EXAMPLE01/")
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e2: Exception) {
                        // This is reached only when neither the pinned nor the open intent finds
                        // an activity.
                        ToastUtils.show(context, R.string.no_browser, 0)
                    }
                }
            }
            else -> {
                AppContextHolder.openH5(v.context, "https://act.app.example/act/share-template/index.html", "invite")
            }
        }
    }

}
