/*
 * Shows a promotional dialog in one of two forms, chosen by variant in both onCreate and onKey.
 * Each form inflates its own layout, dims the window, blocks cancelling, runs secondaryCallback
 * and wires its views to click listeners that receive an index. The dialog is its own key
 * listener, so Back is handled in onKey.
 */
package renvolix

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilia.story.android.R
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logShow

/**
 * variant picks the layout and handlers: 1, or any other value.
 */
class PromoDialog(context: Context, themeResId: Int, val variant: Int) : Dialog(context, themeResId), DialogInterface.OnKeyListener {
    var listener: Any? = null
    var primaryCallback: (() -> Any?)? = null
    /**
     * secondaryCallback runs once in each onCreate, while primaryCallback runs on Back only in the
     * non-1 form.
     */
    var secondaryCallback: (() -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        when (variant) {
            1 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.layout_new_user_recommend)
                window?.let {
                    val attr = it.attributes
                    // A dim amount of 0.9 darkens almost everything behind the dialog;
                    // FLAG_DIM_BEHIND is what makes the dim amount apply.
                    attr.dimAmount = 0.9f
                    it.attributes = attr
                    it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Because the dialog cannot be cancelled, Back does not close it by default; onKey
                // dismisses it instead.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener(this)
                secondaryCallback?.invoke()
                logShow("pg_new_user_window")
                // The index lets one listener class tell the three clickable views apart.
                findViewById<ImageView>(R.id.iv_cancel)!!.setOnClickListener(NewUserClickListener(this, 0))
                findViewById<ImageView>(R.id.ll_root)!!.setOnClickListener(NewUserClickListener(this, 1))
                findViewById<TextView>(R.id.tv_view)!!.setOnClickListener(NewUserClickListener(this, 2))
            }
            else -> {
                super.onCreate(savedInstanceState)
                setOnKeyListener(this)
                // In this form secondaryCallback runs before setContentView, while the dialog has
                // no content views yet.
                secondaryCallback?.invoke()
                setContentView(R.layout.layout_reward_ad_tip_dialog)
                window?.let {
                    val attr = it.attributes
                    attr.dimAmount = 0.9f
                    it.attributes = attr
                    it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                findViewById<View?>(R.id.ll_ins_root).let {
                    // Loads a remote banner image into the ll_ins_root view through
                    // ImageLoadHelper.
                    ImageLoadHelper.loadImage(context, it, null, "https://files.example/40b977df/banner/e118463507e4c8ad71a70ed44de412f7.webp")
                }
                findViewById<ImageView>(R.id.iv_cancel)!!.setOnClickListener(DialogVideoClickListener(this, 0))
                findViewById<FrameLayout>(R.id.fl_ad_tip_btn)!!.setOnClickListener(DialogVideoClickListener(this, 1))
            }
        }
    }

    /**
     * Consumes only Back, returning true after dismissing; every other key returns false so
     * default handling continues.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (variant) {
            1 -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (primaryCallback != null) {
                        TemplateMainFragment.Companion
                    }
                    DialogUtils.dismissSafely(this)
                    return true
                }
                return false
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The callback runs before dismissSafely is called.
                    primaryCallback?.invoke()
                    DialogUtils.dismissSafely(this)
                    return true
                }
                return false
            }
        }
    }
}
