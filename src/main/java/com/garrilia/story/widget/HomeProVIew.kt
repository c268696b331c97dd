/*
 * Shows either the subscribed state or an upgrade entry on the home screen, and handles taps on
 * it. updateProView reads SubHelper's VIP status to choose which views are visible. For non-VIP
 * users it also picks the entry's text, icon, background, text color and the iconName value.
 * onProClick later passes that iconName to ServiceDispatcher.startSubscription, so the most recent
 * refresh decides what is sent. VIP users get a VipTipDialog instead of the subscription flow.
 */
package com.garrilia.story.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutHomeProViewBinding
import com.garrilia.story.dialog.VipTipDialog
import com.garrilia.story.statistics.logClick
import renvolix.ClickThrottle
import renvolix.ClickTracker
import renvolix.HomeClickListener
import renvolix.ServiceDispatcher
import renvolix.SubHelper

class HomeProVIew @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet, 0) {

    companion object {
        const val sourceType = 0
    }

    /**
     * Binds to the children added by the inflate call in init. It must not be read before that
     * inflate runs, which is why init inflates first and only then touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHomeProViewBinding.bind(this)
    }

    /**
     * Sent with the subscription request in onProClick. It starts as "icon" and is reassigned only
     * by the cachedVipFlag and new-user branches of updateProView. The free-trial branch leaves
     * whatever value was assigned last.
     */
    var iconName = "icon"

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_pro_view, this)
        // Each of the three tappable areas gets its own HomeClickListener, told apart by the
        // second argument: 0, 1 or 2.
        binding.vipBadge.setOnClickListener(HomeClickListener(this, sourceType))
        binding.ivProLogo.setOnClickListener(HomeClickListener(this, 1))
        binding.layoutProEntry.setOnClickListener(HomeClickListener(this, 2))
    }

    fun onProClick() {
        // A FragmentActivity is needed both for the dialog's fragment manager and for
        // startSubscription. Any other context makes the tap do nothing, and so does a tap
        // rejected by ClickThrottle.
        val activity = context as? FragmentActivity ?: return
        if (!ClickThrottle.canTrigger()) return
        val subHelper = SubHelper.instance
        // Logged before branching, with flag "1" for VIP users and "0" otherwise.
        logClick("cl_vip", flag = if (subHelper.isVip()) "1" else "0")
        if (subHelper.isVip()) {
            VipTipDialog().show(activity.supportFragmentManager, VipTipDialog::class.java.name)
            return
        }
        ServiceDispatcher.startSubscription(activity, iconName, null, null)
        // The shared ClickTracker is created lazily and only while ClickTracker.enabled is true.
        // Otherwise tracker stays null and no "new_main_sub" event is recorded.
        var tracker: ClickTracker? = null
        if (ClickTracker.enabled) {
            if (ClickTracker.instance == null) {
                ClickTracker.instance = ClickTracker()
            }
            tracker = ClickTracker.instance
        }
        tracker?.track("new_main_sub")
    }

    /**
     * Call this after the subscription state changes. VIP users see the logo and badge with the
     * entry hidden; everyone else sees only the entry.
     */
    fun updateProView() {
        if (SubHelper.instance.isVip()) {
            binding.ivProLogo.visibility = VISIBLE
            binding.vipBadge.visibility = VISIBLE
            binding.ivProLogo.setImageResource(R.drawable.ic_main_logo_pro)
            binding.layoutProEntry.visibility = GONE
        } else {
            binding.ivProLogo.visibility = GONE
            binding.vipBadge.visibility = GONE
            binding.layoutProEntry.visibility = VISIBLE
            var iconId: Int
            var backgroundId: Int
            var stringId: Int
            // White by default; only the cachedVipFlag branch switches it to black.
            var color = Color.parseColor("#ffffff")
            // Branches are checked in order, so cachedVipFlag wins over an active new-user
            // discount. For example, with both true the renew icon, the discount text, black text
            // and iconName "icon_past" are used.
            when {
                SubHelper.cachedVipFlag -> {
                    color = Color.parseColor("#000000")
                    iconName = "icon_past"
                    iconId = R.drawable.ic_pro_renew
                    backgroundId = R.drawable.shape_gradient_pro_renew
                    stringId = R.string.txt_home_pro_discount
                }
                SubHelper.isNewUserDiscountActive() -> {
                    iconName = "icon_new_user"
                    iconId = R.drawable.ic_pro_clock
                    backgroundId = R.drawable.common_round_solid_stroke_914afe
                    stringId = R.string.txt_home_pro_half_price
                }
                else -> {
                    iconId = R.drawable.ic_pro_free_trial
                    backgroundId = R.drawable.shape_gradient_pro_free_trial
                    stringId = R.string.txt_home_pro_free_trial
                }
            }
            binding.tvProTip.setText(stringId)
            binding.tvProTip.setTextColor(color)
            binding.ivProIcon.setImageResource(iconId)
            binding.layoutProBackground.setBackgroundResource(backgroundId)
        }

    }

}
