package renvolix

import com.google.gson.Gson
import com.garrilia.story.bean.ReportVipInfo
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import org.greenrobot.eventbus.EventBus

/**
 * kind picks one fixed action per instance. The result is Any, and each caller must cast it to
 * what its kind returns: Unit, a scope or a Long time (kinds 15 to 17, the progress ring's paints and
 * background colour, are ZennovikProgressView's own initializers).
 */
class ResultSupplier(val kind: Int) : ZeroArgFunction<Any> {

    override fun invoke(): Any {
        return when (kind) {
            10 -> {
                // A missing key reads as true.
                DeviceFlags.openAppNever = MmkvStore.getBoolean("open_app_never", true)
                DeviceFlags()
            }
            11 -> {
                logShow("flyback_dialog_two", null, null, null, null, null, null, null, null, null)
                MmkvStore.putValue("", "report_three_day_vip_info_json")
                val now = System.currentTimeMillis()
                // The start stamp and the start of the reported window use the same now value.
                MmkvStore.putValue(now, "open_three_day_no_ad_vip_start_stamp")
                EventBus.getDefault().post(MessageEvent("", 18))
                // Three days from now
                val reportVipInfo = ReportVipInfo(now, 259200000L + now)
                MmkvStore.putValue(Gson().toJson(reportVipInfo), "report_three_day_vip_info_json_no_ad")
                SubHelper.reportVipInfo(SubHelper.instance, reportVipInfo, 2)
                Unit
            }
            12 -> {
                logClick("flyback_award_two", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                Unit
            }
            13 -> {
                logClick("flyback_cancel_dialog_two", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                Unit
            }
            14 -> CoroutineScopes.createDefaultScope()
            20 -> {
                logShow("flyback_dailog", null, null, null, null, null, null, null, null, null)
                Unit
            }
            21 -> {
                logClick("flyback_execution", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                Unit
            }
            22 -> {
                logClick("flyback_cancel_dialog", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                Unit
            }
            // Kind 28, and any kind no branch above names, gives the current time.
            else -> System.currentTimeMillis()
        }
    }
}
