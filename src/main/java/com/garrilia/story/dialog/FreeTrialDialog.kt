/*
 * Shows a full-screen trial-subscription dialog in one of three layouts, chosen once in onCreate
 * and read by every later callback through variant. onCreateView inflates the layout for that
 * variant. onViewCreated logs the page, fills the trial texts from productDetails, which must be
 * set before the view is created, and tints the title. For variant 2 it also takes a looping video
 * player from the AppUtils6 pool, and it sets up the sell-point list. onResume and onPause start
 * and pause playback, and onDestroyView detaches the player and returns it to the pool, so player,
 * anyListener and handler are shared across these lifecycle calls.
 */
package com.garrilia.story.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.garrilia.story.BaseApplication
import com.garrilia.story.adapter.IAPSellPointAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogFreeTrial3Binding
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.IntellectItemDecoration
import renvolix.BillingUtils
import renvolix.AppUtils6
import renvolix.ExperimentConfig
import renvolix.DensityUtils
import renvolix.FreeTrialClickListener
import renvolix.FreeTrialTouchListener
import renvolix.MediaSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import renvolix.ParamFunction
import renvolix.TrialBindingCallback
import renvolix.ViewMessageHandler

class FreeTrialDialog : DialogFragment(), DialogInterface.OnKeyListener {

    companion object {
        /**
         * Compared with productDetails.productId in onViewCreated: a match selects the 7-day
         * texts, any other id selects the 3-day texts.
         */
        const val PID_FREE_YEARLY_TRIAL = "subs_49.99_yearly_new"
    }

    /**
     * Looked up by R.id.rv in onViewCreated, so it stays null when the inflated layout has no such
     * view, and then no list setup runs.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    init {
        DensityUtils.dpToPx(16f)
    }

    /**
     * Created only for variants 1 and 2 in onViewCreated. It stays null for variant 0, so the
     * message sent in onResume is skipped there. Its pending messages are cleared in
     * onDestroyView.
     */
    @JvmField
    var handler: ViewMessageHandler? = null
    /**
     * Overwritten in onViewCreated with the logged page label, for example "leave_4" for variant
     * 1.
     */
    var productId: String? = null
    var productDetails: ProductDetails? = null
    /**
     * Holds the listener added to the player for variant 2, so onDestroyView and onPause can
     * remove that same instance.
     */
    var anyListener: TrialBindingCallback? = null

    var player: SimpleExoPlayer? = null

    var hbHelper: ParamFunction<Any?, Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen)

        SystemClock.elapsedRealtime()

        // The default of -1 is returned when no value is configured, and it falls to the random
        // branch below.
        val uiVariant = ExperimentConfig.getInt("MaJJZYd", -1)

        // Use the configured layout variant if valid, otherwise pick one at random
        variant = when (uiVariant) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> (0..2).random()
        }
    }

    /**
     * Stays -1 until onCreate runs. In onCreateView, 0 inflates dialog_free_trial_1, 1 inflates
     * dialog_free_trial_4, and 2 or any other value inflates dialog_free_trial_3.
     */
    var variant = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        BaseApplication.instance
        return when (variant) {
            0 -> {
                LayoutInflater.from(context).inflate(
                    R.layout.dialog_free_trial_1,
                    container,
                    false
                )
            }
            1 -> {
                LayoutInflater.from(context).inflate(
                    R.layout.dialog_free_trial_4,
                    container,
                    false
                )
            }
            else -> {
                LayoutInflater.from(context).inflate(
                    R.layout.dialog_free_trial_3,
                    container,
                    false
                )
            }
        }
    }

    /**
     * The PlayerView is detached and the listener removed before the player is recycled into the
     * pool. The fields are then nulled so that later onPause or onResume calls do nothing to a
     * pooled player.
     */
    override fun onDestroyView() {

        view?.findViewById<PlayerView>(R.id.player_view)?.player = null
        anyListener?.let { player?.removeListener(it) }
        player?.let { AppUtils6.getInstance().recycle(it) }

        player = null
        anyListener = null

        super.onDestroyView()

        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Consumes the back key for every event action and dismisses with state loss allowed, so the
     * event is never passed on to the default cancel handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dismissAllowingStateLoss()
                return true
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()

        player?.setPlayWhenReady(false)

        // For variant 2, when the host activity is finishing, the player is released here as well.
        // player becomes null, so the release in onDestroyView then finds nothing to recycle.
        if (variant == 2 && context is Activity) {
            if ((context as Activity).isFinishing) {
                val bind = DialogFreeTrial3Binding.bind(requireView())
                bind.playerView.player = null

                anyListener?.let { player?.removeListener(it) }
                player?.let { AppUtils6.getInstance().recycle(it) }

                player = null

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Message 0 is sent on every resume, including after the dialog returns from the
        // background.
        handler?.sendEmptyMessage(0)
        player?.setPlayWhenReady(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(this)
        dialog?.setCanceledOnTouchOutside(false)

       // The label depends on the variant (0 gives "leave_1", 1 gives "leave_4", anything else
       // gives "leave_5") and is also stored in productId through also.
       logOperation("iap", when (variant) {
            0 -> "leave_1"
            1 -> "leave_4"
            else -> "leave_5"
        }.also { productId = it }, action = "pg_payment")

        val viewMainContent = view?.findViewById<View>(R.id.view_main_content)
        val ivClose = view?.findViewById<View>(R.id.iv_close)
        recyclerView = view?.findViewById(R.id.rv)

        val tvFreeTime = view?.findViewById<TextView>(R.id.tv_free_time)
        val tvPrice = view?.findViewById<TextView>(R.id.tv_price)
        val tvTitle = view?.findViewById<TextView>(R.id.tv_dialog_4_title)


        productDetails?.let {
            if (it.productId == PID_FREE_YEARLY_TRIAL) {
                tvFreeTime?.text = context?.getString(R.string.txt_home_pro_free_trial_7)
                tvPrice?.text =
                    context?.getString(R.string.tip_7_days_trial)
            } else {
                tvFreeTime?.text = context?.getString(R.string.txt_home_pro_free_trial)
                tvPrice?.text =
                    context?.getString(R.string.tip_3_days_trial)
            }

            // Variant 1 replaces the price text chosen above with the formatted price from
            // BillingUtils.buildOfferDetails. When that returns null, the string is formatted with
            // null.
            if (variant == 1) {
                tvPrice?.let { tv ->
                    tv.text = context?.run {
                        getString(
                            R.string.desc_3_days_free,
                            BillingUtils.buildOfferDetails(it)?.formattedPrice
                        )
                    }
                }
            }
        }


        // The gradient width is estimated as text size times character count. For example, 40px
        // text with 10 characters gives 400px: the first colour at x=0 blends into the second by
        // 200px, the second holds to 400px, and with REPEAT the pattern starts again.
        if (tvTitle != null) {
            val colors =
                intArrayOf(Color.parseColor("#65FDCD"), Color.parseColor("#F34FFF"))
            val positions = floatArrayOf(0f, 0.5f)
            val textShader = LinearGradient(0f, 0f,
                tvTitle.paint.textSize * tvTitle.text.length, 0f,
                colors, positions,
                Shader.TileMode.REPEAT)
            tvTitle.paint.shader = textShader
            tvTitle.invalidate()
        }


        if (variant == 2) {
            // DialogFreeTrial3Binding matches only the dialog_free_trial_3 layout, which is why
            // this runs only for variant 2.
            val bind = DialogFreeTrial3Binding.bind(requireView())
            val playerView = bind.playerView

            context?.let {
                // The player comes from the shared AppUtils6 pool and must go back through
                // recycle, as onDestroyView and onPause do.
                player = AppUtils6.getInstance().obtain()

                val source =
                    "https://cdn.example/40b977df/zip/51d2be94f5f4c7d443271ba3afd8e956.mp4"
                val src = Uri.parse(source)
                player?.setPlayWhenReady(true)
                player?.setRepeatMode(Player.REPEAT_MODE_ALL)
                val mediaSource = MediaSourceFactory.createMediaSource(it, src)
                // Passing true resets the position, so playback starts from the beginning of the
                // looped clip.
                player?.setMediaSource(mediaSource, true)
                playerView.player = player

                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                val callback = TrialBindingCallback(bind)
                player?.addListener(callback)
                anyListener = callback
            }
        }

        context?.let { ct ->
            recyclerView?.let { rv ->
                when (variant) {
                    // Variant 0 shows the sell points in a three-column grid, with touch mode 0.
                    0 -> {
                        rv.adapter = IAPSellPointAdapter(ct, 0, 12, false)
                        rv.layoutManager = GridLayoutManager(ct, 3)

                        rv.setOnTouchListener(FreeTrialTouchListener(this, 0))
                    }
                    // Variants 1 and 2 share a horizontal list with spacing of 14dp and 5dp, and
                    // touch mode 1.
                    1, 2 -> {
                        handler = ViewMessageHandler(this)
                        rv.adapter = IAPSellPointAdapter(ct, 0, 12, true)
                        rv.layoutManager = LinearLayoutManager(ct, RecyclerView.HORIZONTAL, false)
                        rv.addItemDecoration(
                            IntellectItemDecoration(
                                DensityUtils.dpToPx(14f),
                                DensityUtils.dpToPx(5f),
                                DensityUtils.dpToPx(5f)
                            )
                        )

                        rv.setOnTouchListener(FreeTrialTouchListener(this, 1))
                    }
                }
            }
        }


        // Mode 0 is attached to the main content and mode 1 to the close icon.
        viewMainContent?.setOnClickListener(FreeTrialClickListener(this, 0))
        ivClose?.setOnClickListener(FreeTrialClickListener(this, 1))
    }

    /**
     * Does nothing if the dialog is already added. If super.show throws IllegalStateException, the
     * dialog is added through a transaction committed with state loss allowed, unless the manager
     * is already destroyed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                if (!manager.isDestroyed) {
                    val ft: FragmentTransaction = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }


}
