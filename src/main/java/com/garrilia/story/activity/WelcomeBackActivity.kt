package com.garrilia.story.activity

import android.os.Bundle
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityWelcomeBackBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.bean.ReportVipInfo
import com.garrilia.story.statistics.logShow
import renvolix.AppEventBus
import renvolix.BindingLazy
import renvolix.JsonConverter
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.SubHelper
import renvolix.ViewBindingLazy
import renvolix.WelcomeBackBindingInflater
import renvolix.WelcomeBackClickListener

class WelcomeBackActivity :BaseActivity(){
    val binding : Any = ViewBindingLazy.create(this, WelcomeBackBindingInflater.INSTANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_back)
        val binding = this.binding
        ((binding as BindingLazy<*>).value as ActivityWelcomeBackBinding).titleText.setOnClickListener(WelcomeBackClickListener(this, 0))
        (binding.value as ActivityWelcomeBackBinding).imageView.setOnClickListener(WelcomeBackClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        logShow("flyback",null,"1")
        val now = System.currentTimeMillis()
        MmkvStore.putValue(now, "open_three_day_vip_start_stamp")
        AppEventBus.getDefault().post(MessageEvent("", 18))
        val reportVipInfo = ReportVipInfo(now,now + 1000L * 60 * 60 * 24 * 3)
        MmkvStore.putValue(
            JsonConverter().toJson(reportVipInfo), "report_three_day_vip_info_json"
        )
        SubHelper.reportVipInfo(SubHelper.instance, reportVipInfo, 10)
        MmkvStore.putValue(true,"sp_key_need_show_three_day_vip_reward")
    }
}
