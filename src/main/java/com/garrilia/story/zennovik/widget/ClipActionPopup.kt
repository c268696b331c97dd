package com.garrilia.story.zennovik.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.garrilia.story.android.R
import renvolix.ScreenUtils

/**
 * The make-same screen's popup over the selected clip: replace, and cut for a video (an image has no
 * span to cut). The action chosen closes the popup and goes to the listener. Laid out as the story
 * maker's edit popup (layout_edit_story_popupwind, centred on the item's left edge, 84 dp above it).
 */
object ClipActionPopup {
    interface OnActionListener {
        fun onReplace()

        fun onCut()
    }

    private var popup: PopupWindow? = null

    fun show(activity: Activity, anchor: View, isImage: Boolean, listener: OnActionListener) {
        dismiss()
        val content = LayoutInflater.from(activity).inflate(R.layout.layout_edit_story_popupwind, null)
        val window = PopupWindow(content, ScreenUtils.dpToPx(if (isImage) 100.0f else 150.0f), ScreenUtils.dpToPx(72.0f))
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        content.findViewById<TextView>(R.id.tv_edit_replace).apply {
            setText(R.string.text_edit_replace)
            setOnClickListener {
                window.dismiss()
                listener.onReplace()
            }
        }
        content.findViewById<TextView>(R.id.tv_edit_crop).apply {
            setText(R.string.sub_menu_name_edit_cut)
            visibility = if (isImage) View.GONE else View.VISIBLE
            setOnClickListener {
                window.dismiss()
                listener.onCut()
            }
        }
        popup = window
        val location = intArrayOf(0, 0)
        anchor.getLocationInWindow(location)
        content.measure(0, 0)
        window.showAtLocation(anchor, Gravity.TOP or Gravity.START,
            location[0] - content.measuredWidth / 2, location[1] - ScreenUtils.dpToPx(84.0f))
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
