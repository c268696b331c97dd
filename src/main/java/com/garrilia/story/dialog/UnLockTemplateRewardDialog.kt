/*
 * Shows a full-screen reward dialog without a title around a picture icon and logs its show event.
 * Once the view exists, the dialog becomes its own back-key handler, posts TaskRunnable2 on the
 * icon to run 3000 ms later and sends icon clicks to ClickDispatcher with index 13. A back press
 * sets closedByBack, runs onDismissCallback and then dismisses.
 */
package com.garrilia.story.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutWelcomeBackRewardBinding
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.dialog.BaseDialogFragment
import renvolix.ClickDispatcher
import renvolix.TaskRunnable2
import renvolix.ViewBindingDelegate
import renvolix.ZeroArgFunction

class UnLockTemplateRewardDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    private val binding: LayoutWelcomeBackRewardBinding by ViewBindingDelegate(this,
        LayoutWelcomeBackRewardBinding::bind)

    @JvmField
    var onDismissCallback: ZeroArgFunction<*>? = null

    /**
     * This is set only by the back key. It is set before onDismissCallback runs, so it is already
     * true when the callback is invoked.
     */
    @JvmField
    var closedByBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_welcome_back_reward, container, false)
    }

    /**
     * Back is consumed here; all other keys return false.
     */
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closedByBack = true
            onDismissCallback?.invoke()
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnKeyListener(this)

        binding.pictureIcon.postDelayed(TaskRunnable2(this, 1), 3000L)

        binding.pictureIcon.setOnClickListener(ClickDispatcher(this, 13))

        logShow("pg_ad_up")
    }

    /**
     * Does nothing for an already-added fragment. If the normal show throws IllegalStateException,
     * the fragment is added with a state-loss commit, unless the manager is destroyed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                changeManager(manager, this)
                super.show(manager, tag)
            } catch (ise: IllegalStateException) {
                if (!manager.isDestroyed) {
                    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
                }
            }

        }
    }

}
