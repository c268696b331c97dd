/*
 * Handles taps on the guide screen, switching on action. Action 1 moves to the next page, or on
 * the last page either starts a purchase or closes the guide. Actions 0 and 2 close the guide, and
 * 3 and 4 open the user agreement or privacy policy in a browser. Any other value asks
 * dataPresenter to recheck, logged as a restore. Each path that acts also records analytics
 * through logClick, logNewGuide or logOperation.
 */
package renvolix

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import cloud.RemoteConfig
import com.garrilia.story.android.R
import com.garrilia.story.guide.GuideMainFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logOperation

class GuideClickListener(val fragment: GuideMainFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                // A tap that the throttle refuses is dropped before any logging or paging happens.
                if (!ClickThrottle.canTrigger()) {
                    return
                }

                val viewPager = fragment.binding.j
                val count = fragment.fragments.size
                // With three fragments, currentItem 1 gives next 2, which only pages forward,
                // while currentItem 2 gives next 3, equal to count, so the final-page branch runs.
                val next = if (viewPager.currentItem < count) {
                    fragment.binding.j.currentItem + 1
                } else {
                    0
                }

                // The page is logged before it changes, and pages past index 2 are not logged.
                when (fragment.binding.j.currentItem) {
                    0 -> logNewGuide("video_guide1", "next")
                    1 -> logNewGuide("video_guide2", "next")
                    2 -> logNewGuide("video_guide3", "start_now")
                }

                if (next == count) {
                    SystemClock.elapsedRealtime()

                    // The purchase flow runs only when the remote value is 1 and productDetails is
                    // loaded; the default of 0 means a missing config closes the guide instead.
                    if (RemoteConfig.getInt("WaZhS5h", 0) == 1 && fragment.productDetails != null) {
                        logClick("cl_lead_pay")
                        val productDetails = fragment.productDetails
                        productDetails?.let {
                            // With no attached activity, billing is not launched and the iap
                            // operation is not logged.
                            val activity = fragment.activity ?: return@let
                            fragment.subscribePresenter?.launchBillingFlow(activity, it)
                            logOperation("iap", fragment.source, category = it.productId, type = "new", action = "cl_pay")
                        }
                    } else {
                        logClick("next")
                        fragment.showFreeLottie(false)
                    }

                } else {
                    fragment.binding.j.setCurrentItem(next, true)
                }
            }
            2 -> {
                logClick("cl_lead_shut")
                fragment.showFreeLottie(false)
            }
            3 -> {
                fragment.context?.let {
                    val url = MediaUtil.getUserAgreementUrl()
                    // Any exception from parsing the URL or starting the activity is swallowed, so
                    // the tap simply does nothing.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // Checking resolveActivity first shows the no-browser toast instead of
                        // trying to start an intent that no app handles.
                        if (intent.resolveActivity(it.packageManager) != null) {
                            it.startActivity(intent)
                        } else {
                            ToastUtils.show(it, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                        // Failing to open the page is ignored
                    }
                }
            }
            4 -> {
                fragment.context?.let {
                    // Same flow as action 3, but for the privacy policy URL.
                    val url = MediaUtil.getPrivacyPolicyUrl()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(it.packageManager) != null) {
                            it.startActivity(intent)
                        } else {
                            ToastUtils.show(it, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                        // Failing to open the page is ignored
                    }
                }
            }
            0 -> {
                logClick("skip")
                // Logs which page was skipped before closing.
                when (fragment.binding.j.currentItem) {
                    0 -> logNewGuide("video_guide1", "skip")
                    1 -> logNewGuide("video_guide2", "skip")
                    2 -> logNewGuide("video_guide3", "skip")
                }
                fragment.showFreeLottie(false)
            }
            else -> {
                // When dataPresenter is null, no recheck runs but the restore is still logged.
                fragment.dataPresenter?.recheck(fragment.context)
                logOperation("iap", fragment.source, action = "cl_pay", type = "restore")
            }
        }
    }
}
