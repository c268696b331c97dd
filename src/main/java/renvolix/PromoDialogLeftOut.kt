// PromoDialog's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's PromoDialog.kt, with the lines that enclose them; the fields and constructors that
// they read are PromoDialog's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.garrilia.story.android.R

class PromoDialogLeftOut(context: Context, themeResId: Int, val variant: Int) : Dialog(context, themeResId), DialogInterface.OnKeyListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        when (variant) {
            0 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.layout_follow_ins_dialog)
                window?.let {
                    val attr = it.attributes
                    // 0.9 dims the screen behind to 90%. FLAG_DIM_BEHIND must also be set, or
                    // dimAmount has no effect.
                    attr.dimAmount = 0.9f
                    it.attributes = attr
                    it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // With cancel and outside touch both off, the back key is handled only by onKey.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener(this)
                // secondaryCallback runs on each onCreate, before the click listeners are set. It
                // must be assigned before the dialog is first shown.
                secondaryCallback?.invoke()
                findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(ClickDispatchListener(this, 13))
                findViewById<View?>(R.id.ll_ins_root).let {
                    ImageLoadHelper.loadBackground(context, "https://files.example/40b977df/banner/f0037a3c0c3a96bbb93ab1d2302af4e2.webp", it)
                }
                val followView = findViewById<TextView>(R.id.tv_follow_ins)
                followView.setOnClickListener(ViewClickDispatcher(3, this, followView))
            }
        }
    }
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (variant) {
            0 -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // primaryCallback runs before the dismiss.
                    primaryCallback?.invoke()
                    AdjustStatusReporter.dismissSafely(this)
                    return true
                }
                return false
            }
        }
    }
}
