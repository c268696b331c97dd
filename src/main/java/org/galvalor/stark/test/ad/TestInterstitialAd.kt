package org.galvalor.stark.test.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.galvalor.stark.test.ui.TestInterstitialActivity

/**
 * The test network's interstitial ad: show opens [TestInterstitialActivity] with the action that the
 * screen broadcasts when the user closes it (the test adapter listens for it under the unit id).
 */
class TestInterstitialAd {

    fun show(context: Context, action: String?) {
        val intent = Intent(context, TestInterstitialActivity::class.java)
        intent.putExtra(actionKey, action)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        val actionKey = "action"
    }
}
