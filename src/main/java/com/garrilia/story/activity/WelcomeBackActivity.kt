/*
 * Shows a welcome-back screen whose title and image pass clicks to WelcomeBackClickListener. On
 * every resume it starts a three-day VIP window from the current time: it saves the start stamp,
 * the ReportVipInfo as JSON and a reward flag to MmkvStore, posts type 18 on EventBus, and reports
 * the info through SubHelper.
 */
package com.garrilia.story.activity

import android.os.Bundle
import android.view.ViewGroup
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityWelcomeBackBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.bean.ReportVipInfo
import com.garrilia.story.statistics.logShow
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.SubHelper
import renvolix.WelcomeBackClickListener

class WelcomeBackActivity :BaseActivity(){
    /**
     * Binds to the first child of the content view, so it must not be read before setContentView
     * in onCreate.
     */
    val binding : Any = lazy { ActivityWelcomeBackBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_back)
        val binding = this.binding
        ((binding as Lazy<*>).value as ActivityWelcomeBackBinding).titleText.setOnClickListener(WelcomeBackClickListener(this, 0))
        (binding.value as ActivityWelcomeBackBinding).imageView.setOnClickListener(WelcomeBackClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen restarts the window from the new
        // time.
        logShow("flyback",null,"1")
        val now = System.currentTimeMillis()
        MmkvStore.putValue(now, "open_three_day_vip_start_stamp")
        EventBus.getDefault().post(MessageEvent("", 18))
        // The end is the start plus 3 × 86,400,000 = 259,200,000 ms.
        val reportVipInfo = ReportVipInfo(now,now + 1000L * 60 * 60 * 24 * 3)
        MmkvStore.putValue(
            Gson().toJson(reportVipInfo), "report_three_day_vip_info_json"
        )
        SubHelper.reportVipInfo(SubHelper.INSTANCE, reportVipInfo, 10)
        MmkvStore.putValue(true,"sp_key_need_show_three_day_vip_reward")
    }
}
