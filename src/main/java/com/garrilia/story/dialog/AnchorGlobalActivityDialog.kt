/*
 * Shows a promotional anchor dialog as an activity: it picks one of three layouts from the from
 * extra, fills the title, badge and thumbnail from intent extras, and logs the popup. The action
 * button and the thumbnail each get an AnchorDialogClickListener built with this activity, the
 * deeplink path and from; the two differ only in the last argument, 0 and 1. The thumbnail is
 * rounded and loaded only after its first layout, when its size is known. openDeepLink sends a
 * link to DeepLinkActivity, falling back to the home route, records the click and closes the
 * dialog.
 */
package com.garrilia.story.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilia.story.android.R
import com.garrilia.story.deeplink.DeepLinkActivity
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.widget.VkFlowImageView
import renvolix.AnchorDialogClickListener
import com.bumptech.glide.load.DecodeFormat
import renvolix.EqualityBase
import renvolix.LambdaDispatcher
import renvolix.TemplateUsageStore
import renvolix.RoundOutlineProvider
import renvolix.AppDebugFlags
import renvolix.CoroutineLauncher
import renvolix.MmkvStore
import renvolix.DensityUtils

class AnchorGlobalActivityDialog : AppCompatActivity() {
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    var cancelView: View? = null
    var titleView: TextView? = null
    var actionButton: View? = null
    var newBadge: View? = null
    var thumbView: VkFlowImageView? = null
    var placeholderView: View? = null
    val cornerRadius = DensityUtils.dpToPx(8F)
    /**
     * Assigned as the thumbnail's outline provider once the thumbnail is laid out.
     */
    val clickListener =
        RoundOutlineProvider(this, 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = intent?.getStringExtra("from") ?: ""
        // Only anchor_open_6 and anchor_open_14 get their own layouts; any other or missing from
        // uses the default layout.
        val resourceId = when (from) {
            "anchor_open_6" -> R.layout.activity_anchor_open_day_6_dialog
            "anchor_open_14" -> R.layout.activity_anchor_open_day_14_dialog
            else -> R.layout.activity_anchor_dialog
        }
        setContentView(resourceId)
        // The views are nullable and only used through ?., so a layout without one of these ids
        // skips that view instead of crashing.
        cancelView = findViewById(R.id.iv_anchor_g_cancel)
        titleView = findViewById(R.id.tv_anchor_g_title)
        actionButton = findViewById(R.id.tv_anchor_g_btn)
        newBadge = findViewById(R.id.iv_anchor_g_new)
        thumbView = findViewById(R.id.iv_anchor_g_thumb)
        placeholderView = findViewById(R.id.iv_anchor_g_place)
        cancelView?.setOnClickListener {
            finish()
        }
        if ("anchor_open_6" == from) {
            // INVISIBLE keeps the title's space in the layout, and the text is still set below.
            titleView?.visibility = View.INVISIBLE

        }
        val title = intent?.getStringExtra("title") ?: ""
        titleView?.text = title
        val templateId = intent.getLongExtra("templateId", -1L)
        val deeplink = intent.getStringExtra("path") ?: ""
        if (AppDebugFlags.debug) {
            Log.d("Anchor_G_D", "from:$from,templateId:$templateId,deeplink:$deeplink")
        }
        // templateId defaults to -1 when absent, so the new badge shows only for a positive id.
        if (templateId > 0) {
            newBadge?.visibility = View.VISIBLE
        }
        logOperation("anchor_popup", from)
        if ("anchor_new_template" == from) {
            // Runs whenever from is anchor_new_template, passing -1 if no templateId extra was
            // given.
            TemplateUsageStore.markTemplateUsed(templateId, "new_templates")
        }
        actionButton?.setOnClickListener(
            AnchorDialogClickListener(
                this,
                deeplink,
                from,
                0
            )
        )
        thumbView?.setOnClickListener(
            AnchorDialogClickListener(
                this,
                deeplink,
                from,
                1
            )
        )
        val url = intent?.getStringExtra("url") ?: ""
        // Waits for layout so the thumbnail's real width and height can size the image request.
        thumbView?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // once laid out, the thumb is rounded and loads at its own size
                    thumbView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // The listener removed itself just above, so this body runs for the first
                    // layout only; a null thumb ends it.
                    val thumb = thumbView ?: return
                    thumb.outlineProvider = clickListener
                    thumb.clipToOutline = true
                    // Decodes at RGB_565 and at the laid-out size, using the same drawable for the
                    // placeholder and the error image.
                    val options = EqualityBase().format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.layer_anchor_dialog_icon_bg)
                        .error(R.drawable.layer_anchor_dialog_icon_bg)
                        .override(thumb.width, thumb.height)
                    VkFlowImageView.loadImage(thumb, url, options, LambdaDispatcher(this@AnchorGlobalActivityDialog, 3), null, null, 24)
                }
            }
        )
    }

    fun openDeepLink(deepLink: String, fromVia: String) {
        val intent = Intent(this, DeepLinkActivity::class.java)
        // An empty deepLink becomes the home route with from=anchor_dialog_default, which
        // DeepLinkActivity handles as action 0.
        val uri = if (deepLink.isEmpty()) {
            // fall back to the home deep link
            val builder = StringBuilder()
            builder.append("xapplink://com.garrilia.story.android/home?")
            CoroutineLauncher.appendParam("from", "anchor_dialog_default", builder)
            Uri.parse(builder.toString())
        } else {
            Uri.parse(deepLink)
        }
        intent.data = uri
        startActivity(intent)
        // Only the popup_unstart source sets this MMKV flag.
        if ("popup_unstart" == fromVia) {
            MmkvStore.putValue(true, "sp_key_has_open_an_today_n")
        }
        logOperation("cl_anchor_popup", fromVia)
        // Closes the dialog after the target has been started.
        finish()
    }


}
