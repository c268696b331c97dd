// ClickDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ClickDispatcher.kt, with the lines that enclose them; the fields and constructors that
// they read are ClickDispatcher's, which keeps its other roles. Left out of the build.
package renvolix

import android.view.View
import android.view.ViewGroup
import com.garrilia.story.share.VideoShareFragment

    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val adView = target as AdShotView
                // The window registration is dropped before the view is detached. When the view is
                // already detached, only the unregister and the close callback run.
                FloatWindowRegistry.getInstance().unregister(adView.windowKey)
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeAllViews()
                }
                val closeListener = adView.closeListener
                if (closeListener != null) {
                    ((closeListener as CloseListenerAdapter).host as FloatController?)?.setShowing(false)
                }
            }
            16 -> (target as VideoShareFragment).handleShare("share_ad")
            17 -> com.applovin.impl.f1.f(target as com.applovin.impl.f1, view)
            18 -> com.vungle.ads.internal.ui.view.k.a(target as com.vungle.ads.internal.o1, view)
            19 -> com.vungle.ads.internal.ui.view.m.a(target as com.vungle.ads.internal.ui.view.m, view)
            20 -> com.applovin.impl.p1.a(target as com.applovin.impl.p1, view)
            else -> com.applovin.impl.y1.b(target as com.applovin.impl.y1, view)
        }
    }
}
