/*
 * Shows a bottom-anchored share sheet and performs the share for a chosen SocialApp. The host
 * fills the public fields (text, media path, media flag, template flag, statistics source,
 * listeners) before show. onCreate sets the style, onActivityCreated pins the window to the bottom
 * and installs the back-key handler, and onViewCreated builds the title and wires the five option
 * views with indexes 0 to 4. shareToChannel resolves the target app, checks that it is installed,
 * shares media or text, and reports success to onCompleteListener.
 */
package com.garrilia.story.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogShareBottomBinding
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import renvolix.DialogShareBottomBindingFactory
import renvolix.MediaUtil
import renvolix.OnCompleteListener
import renvolix.ParamFunction
import renvolix.LogTag
import renvolix.ShareAppInfo
import renvolix.ShareDialogClickListener
import renvolix.SocialApp
import renvolix.ToastUtils
import renvolix.ViewBindingDelegate
import renvolix.isInstalled

/**
 * onCompleteListener is called only after a share reports success, never on failure or for an
 * unmatched channel.
 */
class ShareBottomDialog(val onCompleteListener: OnCompleteListener? = null) : DialogFragment(),
    DialogInterface.OnKeyListener {

    /**
     * When true, the sheet shows the template title, skips the hashtag copy and sends no show or
     * back-key statistics.
     */
    var fromTemplate = false
    private val hashtag = "#Zennovik"
    var statSource = ""
    var shareText: String = ""
    /**
     * Read only when shareWithMedia is true; a null path makes the media share fail and shows the
     * failure toast.
     */
    var mediaPath : String? = null
    var shareWithMedia: Boolean = false

    /**
     * Receives the resolved ShareAppInfo before the install check, or null for an unmatched
     * SocialApp.
     */
    var shareTargetListener: ParamFunction<Any?, Any?>? = null

    /** The listener that the template detail's share sets for the sheet's closing. */
    var onDismissListener: renvolix.TriFunction<*, *, *, *>? = null

    private val binding: DialogShareBottomBinding by ViewBindingDelegate(this, DialogShareBottomBindingFactory.INSTANCE as (View) -> DialogShareBottomBinding)

    /**
     * Returns false with no context, with the target package not installed, or when the share call
     * returns false. Any SocialApp outside the three matched values is passed to
     * shareTargetListener as null and returns true without sharing. For example, WHATSAPP with
     * shareWithMedia true and a non-null mediaPath shares with the two-line title, while the same
     * call with mediaPath null fails.
     */
    fun shareToChannel(pq: SocialApp): Boolean {
        val context = context ?: return false
        val oq = when (pq) {
            SocialApp.WHATSAPP -> ShareAppInfo("WhatsApp",
                "com.whatsapp",
                "com.whatsapp.ContactPicker")
            SocialApp.FACEBOOK -> ShareAppInfo("Facebook",
                "com.facebook.katana",
                "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")

            SocialApp.SNAPCHAT -> ShareAppInfo("Snapchat",
                "com.snapchat.android",
                "com.snap.mushroom.MainActivity")
            else -> null
        }

        // This runs before the null check, so the listener hears about every call that has a
        // context, including unmatched ones.
        shareTargetListener?.invoke(oq)

        if (oq == null) {
            return true
        }

        val installed = isInstalled(context, oq.packageName)
        if (!installed) {
            ToastUtils.show(context, R.string.tips_share_app_not_install, Toast.LENGTH_SHORT)
            return false
        }

        val result = if (shareWithMedia) {
            // Only WHATSAPP gets a title, made of two MediaUtil values joined by a newline; other
            // apps pass null.
            val title: String? = if (pq == SocialApp.WHATSAPP) {
                "${MediaUtil.getWhatsappShareTitle()}\n${MediaUtil.getWhatsappShareSite()}"
            } else {
                null
            }

            //没有图片，直接显示分享失败
            val realImagePath = mediaPath
            val imageResult = if (realImagePath != null) {
                LogTag.shareVideo(context, oq, title, realImagePath, false)
            } else {
                false
            }
            imageResult
        } else {
            val textResult = LogTag.shareText(context,
                oq, shareText)
            textResult
        }

        // Each call ends in at most one of these two: a failure toast or the completion callback.
        if (!result) {
            ToastUtils.show(context, R.string.share_failed, Toast.LENGTH_SHORT)
        }
        if (result) {
            onCompleteListener?.onComplete()
        }
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no window there is nothing to position, so the sheet closes itself instead.
        val window = dialog?.window ?: return dismissAllowingStateLoss()
        // The transparent background, bottom gravity, full width and wrap-content height together
        // make the layout sit as a sheet along the bottom edge.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        dialog?.setOnKeyListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs here and not in a later
        // callback.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_share_bottom, container, false)
    }

    /**
     * Only the back key is handled: it is logged unless fromTemplate, the sheet is dismissed and
     * the key is consumed. Every other key returns false, so default handling applies.
     */
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!fromTemplate) {
                logClick("dialog_h5_share",
                    type = "dialog_physics_back",
                    from = statSource)
            }
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)


        if (!fromTemplate) {
            logShow("dialog_h5_share", from = statSource)
        }

        binding.root.context

        if (fromTemplate) {
            binding.tvTitle.setText(R.string.template_share_title)
        } else {
            // Both spans cover the first hashtag.length characters of hashtag + text. With the
            // nine-character hashtag that is characters 0 to 8, so only the prefix is colored and
            // bold.
            val style = ForegroundColorSpan(Color.parseColor("#EA35FF"))
            val boldStyle = StyleSpan(Typeface.DEFAULT_BOLD.style)

            val text = getString(R.string.tips_share_ins_tag_copied)
            val text2 = hashtag + text
            val spannableString = SpannableString(text2)
            spannableString.setSpan(style, 0, hashtag.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(boldStyle,
                0,
                hashtag.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvTitle.setText(spannableString)

            //自动复制 #Zennovik
            context?.let {
                // The hashtag string serves as both the clip label and the copied text.
                val cm = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(hashtag, hashtag)
                cm.setPrimaryClip(clipData)
            }
        }

        // Each of the five options gets its own listener, bound to this sheet, with index 0 for
        // the first option through 4 for the fifth.
        binding.firstOption.setOnClickListener(ShareDialogClickListener(this, 0))

        binding.secondOption.setOnClickListener(ShareDialogClickListener(this, 1))

        binding.thirdOption.setOnClickListener(ShareDialogClickListener(this, 2))

        binding.fourthOption.setOnClickListener(ShareDialogClickListener(this, 3))

        binding.fifthOption.setOnClickListener(ShareDialogClickListener(this, 4))
    }

    /**
     * Does nothing for an already-added fragment. If the normal show throws IllegalStateException,
     * the fragment is added through commitAllowingStateLoss instead, unless the manager is already
     * destroyed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (ise: IllegalStateException) {
                if (!manager.isDestroyed) {
                    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
                }
            }

        }
    }

    companion object
}
