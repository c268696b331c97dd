// ClickDispatchListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ClickDispatchListener.kt, with the lines that enclose them; the fields and constructors that
// they read are ClickDispatchListener's, which keeps its other roles. Left out of the build.
package renvolix

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog
import com.garrilia.story.statistics.logClick
import com.vungle.ads.NativeAd
import android.view.View.OnClickListener

class ClickDispatchListenerLeftOut(
    val target: Any,
    val type: Int
) : OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            7 -> {
                (target as DownloadIntellectTemplateDialog).apply {
                    // The listener is told first, then the dialog is dismissed.
                    // dismissAllowingStateLoss does not throw after the host state is saved.
                    this.cancelListener?.onCancel()
                    dismissAllowingStateLoss()
                }
            }
            8 -> {
                val popupHolder = target as PopupOwner
                popupHolder.listener?.onVisibilityChanged(true)
            }
            13 -> {
                // With no host, neither the close click is logged nor the report is sent.
                val insCtx = (target as PromoDialog).host as PromoDialogHost?
                insCtx?.let {
                    //点击取消的时候上报点击事件
                    logClick("dialog_ins",
                        ptype = "dialog_close",
                        action = "use",
                        path = (it.config as PromoConfig).pageName)
                    // The close click is logged before the report is sent.
                    AdjustStatusReporter.report(it.dialog as PromoDialog)
                }
            }
            15 -> {
                val holder = target as Wrapper
                (holder.action as ActionDispatcher?)?.invoke()
            }
            20 -> {
                MaxNativeAdView.b(target as MaxNativeAd, v)
            }
            22 -> {
                NativeAd.a(target as NativeAd, v)
            }
            24 -> {
                val holder = target as CallbackHolder
                val callback = holder.callback
                callback?.invoke()
            }
            25 -> {
                val holder = target as Wrapper
                val owner = holder.action as StoryTaskRunnable?
                owner?.invoke()
            }
        }
    }
}
